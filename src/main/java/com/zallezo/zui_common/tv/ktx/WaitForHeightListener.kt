package com.zallezo.zui_common.tv.ktx

import android.view.View
import android.view.ViewTreeObserver

/** Calls [viewHeight] once the view has a non-zero height, else [otherwise] on each layout pass. */
internal inline fun View.waitForHeight(
    crossinline viewHeight: (Int) -> Unit,
    crossinline otherwise: (height: Int) -> Unit,
) {
    val measuredListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val height = measuredHeight
            // A zero height keeps the listener registered, so otherwise runs on every layout pass
            // until a height appears.
            if (height == 0) {
                otherwise(height)
            } else {
                // Removed before the callback, so viewHeight runs at most once even if it triggers
                // another layout.
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                viewHeight(height)
            }
        }
    }
    viewTreeObserver?.addOnGlobalLayoutListener(measuredListener)
}
