/*
 * AnimatedStateListDrawable with zero intrinsic size whose draw handles the current child by type.
 * An Animatable child is drawn with the canvas shifted by this drawable's own left and top bounds.
 * Any other child has its bounds collapsed to zero size at its top edge. The save/restore pair
 * keeps the translation from reaching later drawing on the same canvas.
 */
package com.zallezo.lottie.hmi35

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedStateListDrawable

/**
 * 这里固定为零
 */
class FixedSizedAnimatedStateListDrawable : AnimatedStateListDrawable() {
    override fun getIntrinsicWidth(): Int {
        return 0
    }

    override fun getIntrinsicHeight(): Int {
        return 0
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(0f, 0f)

        // 动画中的Drawable按自身边界平移绘制，其他Drawable的宽度压缩为零
        if (current is Animatable) {
            canvas.translate(this@FixedSizedAnimatedStateListDrawable.bounds.left.toFloat(), this@FixedSizedAnimatedStateListDrawable.bounds.top.toFloat())
        } else {
            val sizedBounds =
                Rect(
                    0,
                    current.bounds.top,
                    0,
                    current.bounds.top + 0,
                )
            current.bounds = sizedBounds
        }

        super.draw(canvas)
        canvas.restore()
    }
}
