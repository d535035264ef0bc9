/*
 * Bounds-changing Animation, per willChangeBounds, whose applyTransformation leaves the
 * Transformation t untouched.
 */
package com.zallezo.component.spinner

import android.view.animation.Animation
import android.view.animation.Transformation

class SpinnerLayoutExpandUpAnimation : Animation() {

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    }
}
