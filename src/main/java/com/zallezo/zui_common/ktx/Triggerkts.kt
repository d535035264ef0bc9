package com.zallezo.zui_common.ktx

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [action] once, as soon as the view has been laid out with a non-zero width; at once when
 * it already has one.
 */
internal inline fun View.waitForWidth(crossinline action: (width: Int) -> Unit) {
    if (width > 0) {
        action(width)
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (width > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(width)
            }
        }
    })
}
