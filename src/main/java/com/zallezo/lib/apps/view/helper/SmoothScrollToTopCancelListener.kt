/*
 * Animator listener that sets the helper's scrollAnimator to null only on cancel; start, end and
 * repeat callbacks are empty.
 */
package com.zallezo.lib.apps.view.helper

import android.animation.Animator

class SmoothScrollToTopCancelListener(
    private val helper: NestedScrollHelper,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        helper.scrollAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
