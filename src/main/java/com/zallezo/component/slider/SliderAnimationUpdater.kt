/*
 * Moves a slider's progress along with a running ValueAnimator. On each frame it writes the
 * animated Int into progressValue, redraws the view and, when notifyListener is set, passes the
 * new value to progressListener. The animator must produce Int values, because animatedValue is
 * cast to Int; a float animator would throw.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.view.View

/**
 * Mode 0 expects a ZallezoHorizontalSlider and any other mode a ZallezoHorizontalSliderLRIcon; a
 * mismatched target throws ClassCastException.
 */
class SliderAnimationUpdater(val target:View, val mode:Int, val notifyListener:Boolean):
ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                (target as ZallezoHorizontalSlider).progressValue = animation.animatedValue as Int
                target.invalidate()
                if (notifyListener) {
                    target.progressListener?.invoke(target.progressValue)
                }
            }

            else -> {
                (target as ZallezoHorizontalSliderLRIcon).progressValue = animation.animatedValue as Int
                target.invalidate()
                if (notifyListener) {
                    target.progressListener?.invoke(target.progressValue)
                }
            }
        }
    }

}
