/*
 * A bounds-changing Animation that logs interpolatedTime at debug level on each frame before the
 * last and transforms nothing.
 */
package com.zallezo.component.spinner

import android.os.Build
import android.util.Log
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.annotation.RequiresApi

class ToggleLayoutCollapseUpAnimation : Animation() {

    override fun willChangeBounds(): Boolean {
        return true
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // This is an exact float comparison, so only a frame that reaches exactly 1f skips the
        // log.
        if (interpolatedTime != 1f) {
            Log.d("ToggleLayoutCollapseUp", "interpolatedTime $interpolatedTime")
        }
    }
}
