/*
 * Animator listener whose start, cancel and repeat callbacks are empty, so only the end callback
 * does anything.
 */
package com.zallezo.component.window

import android.animation.Animator

class DismissEndListener: Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}
