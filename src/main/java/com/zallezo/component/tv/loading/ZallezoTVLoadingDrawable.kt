/*
 * A Drawable holding an angle and a frame counter, driven by a looping animator that runs from 0
 * to 1 over 1.333 s. Its update listener is LoadingUpdateListener with kind 1, which casts the
 * target to this class and calls invalidateSelf. A lifecycle listener steps frame once per repeat.
 */
package com.zallezo.component.tv.loading

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

open class ZallezoTVLoadingDrawable : Drawable() {
    /**
     * Public so that LoadingUpdateListener can read it.
     */
    var angle = 0f
    private var frame = 0f

    private val mRenderAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1_333L
            interpolator = LinearInterpolator()
            addUpdateListener(LoadingUpdateListener(this@ZallezoTVLoadingDrawable, 1))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Each fresh start begins the frame cycle at 0.
                    frame = 0f
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                    angle = 0f
                    // frame cycles through 0, 1, 2, 3 and 4, then wraps: from 4, (4 + 1) % 5 gives
                    // 0. angle is cleared at each loop.
                    frame = (frame + 1) % 5
                }
            })
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()

    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

    }

    companion object
}
