/*
 * Moves the shadow to each animated value, on x for mode 0 and on y for any other mode. The
 * animator must emit Floats.
 */
package com.zallezo.apps.widgets

import android.animation.ValueAnimator

class PositionAnimator(private val target: DragShadow, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        when (mode) {
            0 -> target.x = value
            else -> target.y = value
        }
    }
}
