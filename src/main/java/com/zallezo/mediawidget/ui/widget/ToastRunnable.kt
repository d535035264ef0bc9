/*
 * Shows a long toast with a fixed message when run, and is meant to be posted to a view so it runs
 * on that view's thread.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.widget.Toast

internal class ToastRunnable(val type: Int, val target: Any, val msg: String) : Runnable {

    override fun run() {
        // Types 0 to 3 need target to be a BaseMediaCardView and use its context. Any other type,
        // such as the 4 that VideoCardView posts, needs target to be a Context. A mismatched
        // target makes the cast throw.
        when (type) {
            0 -> {
                val view = target as BaseMediaCardView
                Toast.makeText(view.context, msg, Toast.LENGTH_LONG).show()
            }

            1 -> {
                val view = target as BaseMediaCardView
                Toast.makeText(view.context, msg, Toast.LENGTH_LONG).show()
            }

            2 -> {
                val view = target as BaseMediaCardView
                Toast.makeText(view.context, msg, Toast.LENGTH_LONG).show()
            }

            3 -> {
                val view = target as BaseMediaCardView
                Toast.makeText(view.context, msg, Toast.LENGTH_LONG).show()
            }

            else -> {
                val cordContext = target as Context
                Toast.makeText(cordContext, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
