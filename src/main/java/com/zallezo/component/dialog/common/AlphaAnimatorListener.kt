/*
 * Drives a view's alpha from a float animator, using the animated value directly for fade-in and
 * one minus it for fade-out.
 */
package com.zallezo.component.dialog.common

import android.animation.ValueAnimator
import android.view.View

internal class AlphaAnimatorListener(
    private val view: View?,
    private val fadeIn: Boolean,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        view?.alpha = if (fadeIn) {
            fraction
        } else {
            1f - fraction
        }
    }

}
