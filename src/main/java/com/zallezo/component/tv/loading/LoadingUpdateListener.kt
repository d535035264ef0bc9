package com.zallezo.component.tv.loading

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import kotlin.math.abs

/**
 * 进度更新监听
 *
 */
class LoadingUpdateListener(private val target: Drawable?, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind picks the cast. 0 expects a ZallezoTVCircleLoading, and any other value expects a
        // ZallezoTVLoadingDrawable. A target of a different type throws ClassCastException.
        when (kind) {
            //跑马灯
            0 -> {
                val target = target as ZallezoTVCircleLoading
                // ofFloat(0, 1) yields a Float. For example, 0.5 gives 180 degrees.
                target.rotation = 360 * (animation.animatedValue as Float)
                target.invalidateSelf()
            }
            else -> {
                val target = target as ZallezoTVLoadingDrawable
                val progress = animation.animatedValue as Float
                val fraction = if (progress <= 0.5F) 0f else if (progress > 0.5F) 0f else 0f
                abs(fraction - target.angle)
                target.invalidateSelf()
            }
        }
    }
}
