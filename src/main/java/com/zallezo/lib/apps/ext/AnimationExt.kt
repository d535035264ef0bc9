/*
 * Builds, but does not start, ValueAnimators that move a float from a base value to a target value
 * and pass each frame to a ViewAnimationListener bound to the given view. The fade builder sets up
 * its animator directly, while the scale builder delegates to createFloatAnimator. The two paths
 * differ only in the integer handed to the listener, 3 for fade and 2 for the float path. Callers
 * must call start() on the result themselves.
 */
package com.zallezo.lib.apps.ext

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.zallezo.autopilot.sr.launcher.ViewAnimationListener

/**
 * 透明度改变（渐变）动画
 */
fun createAlphaAnimator(
    view: View, startDelay: Long = 0, duration: Long = 500,
    baseAlpha: Float = view.alpha, targetAlpha: Float = 1f, interpolator: DecelerateInterpolator? = null
): ValueAnimator {
    return ValueAnimator.ofFloat(baseAlpha, targetAlpha).apply {
        this.startDelay = startDelay
        this.duration = duration
        // A null interpolator makes ValueAnimator fall back to linear timing, and the same holds
        // in createFloatAnimator.
        this.interpolator = interpolator
        addUpdateListener(ViewAnimationListener(view, 3))
    }
}

/**
 * 缩放动画
 */
fun createScaleAnimator(
    view: View,
    startDelay: Long = 0,
    duration: Long = 500,
    baseScale: Float = view.scaleX,
    targetScale: Float = 1f,
    interpolator: OvershootInterpolator? = null
): ValueAnimator {
    return createFloatAnimator(
        view = view,
        startDelay = startDelay,
        duration = duration,
        baseValue = baseScale,
        targetValue = targetScale,
        interpolator = interpolator
    )
}

fun createFloatAnimator(
    view: View,
    startDelay: Long,
    duration: Long,
    baseValue: Float,
    targetValue: Float,
    interpolator: TimeInterpolator?
): ValueAnimator {
    return ValueAnimator.ofFloat(baseValue, targetValue).apply {
        this.startDelay = startDelay
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener(ViewAnimationListener(view, 2))
    }
}
