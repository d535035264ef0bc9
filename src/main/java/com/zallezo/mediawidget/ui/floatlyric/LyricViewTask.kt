/*
 * Runnable for a LyricFloatView: kind 0 hides the close icon, and any other kind shows the
 * empty-lyric state only when lastLyric is null or empty.
 */
package com.zallezo.mediawidget.ui.floatlyric

import android.text.TextUtils
import android.view.View

internal class LyricViewTask(private val view: LyricFloatView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                view.closeIcon.visibility = View.INVISIBLE
            }

            else -> {
                if (TextUtils.isEmpty(view.lastLyric)) {
                    view.showEmptyLyric()
                }
            }
        }
    }
}
