/*
 * Rotates the expand control of a BaseMediaMiniCardView as a float animator runs. The value is
 * scaled by -180, so 0.5 gives -90 degrees and 1 gives -180.
 */
package com.zallezo.mediawidget.ui.widget

import android.animation.ValueAnimator

internal class MiniRotateListener(val miniCardView: BaseMediaMiniCardView, val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The animator must produce Float values, or this cast throws. Every type value
                // applies the same rotation.
                val floatType = animation.animatedValue as Float
                miniCardView.let {
                    it.expandClick?.rotation = -180 * floatType
                }
            }

            else -> {
                val floatType = animation.animatedValue as Float
                miniCardView.let {
                    it.expandClick?.rotation = -180 * floatType
                }
            }
        }
    }
}
