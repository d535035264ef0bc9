/*
 * Hides the map transition image (alpha 0) when its animation ends, with no check for a switch in
 * progress.
 */
package com.zallezo.carlauncher.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class MapTransitionHideListener(private val helper: LauncherHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        helper.binding.mapTransition.alpha = 0.0f
    }
}
