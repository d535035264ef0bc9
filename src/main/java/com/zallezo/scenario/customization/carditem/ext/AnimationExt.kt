/*
 * Builds ValueAnimators that animate a view's alpha or an ImageView's scale and hand each frame to
 * ViewAnimationListener along with the view. The animators come back unstarted, so the caller adds
 * any listeners and calls start.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.zallezo.autopilot.sr.launcher.ViewAnimationListener

/**
 * implements:
 * create an alpha animator instance for current view.
 */
fun View.createAlphaAnimator(
    delayStart: Long = 0,
    duration: Long = 500L,
    targetAlpha: Float = 1f,
    interpolator: DecelerateInterpolator? = null
): ValueAnimator {
    // The start value is the alpha read now, not when the animator starts after its delay; with
    // alpha 0.3 and the default target, values run from 0.3 to 1.0 over 500 ms.
    return ValueAnimator.ofFloat(alpha, targetAlpha).apply {
        startDelay = delayStart
        this.duration = duration
        // A null interpolator makes ValueAnimator interpolate linearly.
        this.interpolator = interpolator
        addUpdateListener(ViewAnimationListener(this@createAlphaAnimator, 6))
    }
}

/**
 * implements:
 * create an scale animator instance for current view.
 */
fun ImageView.createImageAnimator(
    delayStart: Long,
    duration: Long,
    currentScale: Float,
    targetScale: Float,
    interpolator: TimeInterpolator?
): ValueAnimator {
    return ValueAnimator.ofFloat(currentScale, targetScale).apply {
        startDelay = delayStart
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener(ViewAnimationListener(this@createImageAnimator, 5))
    }
}


fun ImageView.createOvershootAnimator(
    delayStart: Long = 0,
    duration: Long = 500L,
    targetScale: Float = 1f,
    interpolator: OvershootInterpolator? = null
): ValueAnimator {
    // Only scaleX is read as the start value; scaleY is not consulted.
    val currentScale = scaleX
    return createImageAnimator(delayStart, duration, currentScale, targetScale, interpolator)
}
