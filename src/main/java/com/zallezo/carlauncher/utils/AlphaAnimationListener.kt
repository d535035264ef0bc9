/*
 * Sets the alpha of the target from each frame's Float value: types 0 and 1 treat the target as a
 * View, and any other type cross-fades the two dock bar masks reached through an
 * AnimateToMapFrameConsumer.
 */
package com.zallezo.carlauncher.utils

import android.animation.ValueAnimator
import android.view.View

class AlphaAnimationListener(private val view: Any, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = view as View
                view.alpha = animation.animatedValue as Float
            }

            1 -> {
                val view = view as View
                view.alpha = animation.animatedValue as Float
            }

            else -> {
                val animatedValue = animation.animatedValue as Float
                val launcherHelper = (view as AnimateToMapFrameConsumer).launcherHelper
                launcherHelper.binding.dockBarMaskMap.alpha = animatedValue
                // The masks move in opposite directions, so at a value of 0.3 the map mask is 0.3
                // and the other is 0.7.
                launcherHelper.binding.dockBarMask.alpha = 1.0f - animatedValue
            }
        }
    }
}
