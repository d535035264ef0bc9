package com.zallezo.zui_common.tv.ktx

import android.view.View
import android.view.ViewTreeObserver

/** Calls [viewWidth] once the view has a non-zero width, else [otherwise] on each layout pass. */
internal inline fun View.waitForWidth(
    crossinline viewWidth: (Int) -> Unit,
    crossinline otherwise: (width: Int) -> Unit,
) {
    val measuredListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val width = measuredWidth
            // A zero width keeps the listener registered, so otherwise runs on every layout pass
            // until a width appears.
            if (width == 0) {
                otherwise(width)
            } else {
                // Removed before the callback, so viewWidth runs at most once even if it triggers
                // another layout.
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                viewWidth(width)
            }
        }
    }
    viewTreeObserver?.addOnGlobalLayoutListener(measuredListener)
}
