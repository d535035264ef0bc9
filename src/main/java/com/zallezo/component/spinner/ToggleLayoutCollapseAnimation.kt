/*
 * A bounds-changing Animation that calls CollapseOutline.onStep on every frame except the one
 * where interpolatedTime is exactly 1. It changes no Transformation itself.
 */
package com.zallezo.component.spinner

import android.os.Build
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.annotation.RequiresApi
import outline.CollapseOutline

class ToggleLayoutCollapseAnimation : Animation() {

    override fun willChangeBounds(): Boolean {
        return true
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime != 1f) {
            CollapseOutline.onStep()
        }
    }
}
