/*
 * Animator listener that sets the helper's scrollAnimator to null in onAnimationEnd, which Android
 * also calls after a cancel.
 */
package com.zallezo.lib.apps.view.helper

import android.animation.Animator

class SmoothScrollToBottomEndListener(
    private val helper: NestedScrollHelper,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        helper.scrollAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
