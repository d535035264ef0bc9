/*
 * Drives the view's vertical scale from a spring animation, setting scaleY to each update's value
 * while leaving scaleX untouched.
 */
package com.zallezo.component.extention

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation

internal class SpringScaleUpdateListener(val view: View) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        view.apply {
            scaleY = value
        }
    }
}
