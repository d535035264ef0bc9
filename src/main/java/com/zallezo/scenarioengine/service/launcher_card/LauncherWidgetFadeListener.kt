/*
 * Animator listener that fades a view: type 0 sets alpha to 1 minus the animated fraction (0.25
 * gives 0.75), and any other type sets alpha to the fraction.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.animation.ValueAnimator
import android.view.View

internal class LauncherWidgetFadeListener(private val mView: View, private val mType: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mType) {
            0 -> mView.alpha = 1 - animation.animatedFraction
            else -> mView.alpha = animation.animatedFraction
        }
    }
}
