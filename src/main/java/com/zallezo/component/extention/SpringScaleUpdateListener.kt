package com.zallezo.component.extention

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation

internal class SpringScaleUpdateListener(val view: View) : DynamicAnimation.OnAnimationUpdateListener {
    /**
     * Each update writes the value to scaleY only; scaleX is left unchanged.
     */
    override fun a(value: Float) {
        view.apply {
            scaleY = value
        }
    }
}
