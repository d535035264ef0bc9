/*
 * Rotates the expand control of a BaseMediaCardView as a float animator runs: 0 leaves it upright,
 * 0.5 turns it to -90 degrees and 1 to -180.
 */
package com.zallezo.mediawidget.ui.widget

import android.animation.ValueAnimator

internal class RotateListener(val cardView: BaseMediaCardView, val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Both branches scale the Float animated value the same way, so type does not change the
        // result.
        when (type) {
            0 -> {
                val floatType = animation.animatedValue as Float
                cardView.let {
                    it.expandClick?.rotation = -180 * floatType
                }
            }

            else -> {
                val floatType = animation.animatedValue as Float
                cardView.let {
                    it.expandClick?.rotation = -180 * floatType
                }
            }
        }
    }
}
