/*
 * StateListDrawable that reports zero intrinsic width and height, and before each draw moves the
 * current state's bounds to a zero-size rectangle at its existing top edge, then draws through the
 * superclass.
 */
package com.zallezo.lottie.hmi35

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable

/**
 * 这里固定为零
 */
class FixedSizeStateListDrawable : StateListDrawable() {
    override fun getIntrinsicWidth(): Int {
        return 0
    }

    override fun getIntrinsicHeight(): Int {
        return 0
    }

    @Suppress("DrawAllocation")
    override fun draw(canvas: Canvas) {
        val sizedBounds =
            Rect(
                0,
                current.bounds.top,
                0,
                current.bounds.top + 0,
            )
        current.bounds = sizedBounds
        super.draw(canvas)
    }
}
