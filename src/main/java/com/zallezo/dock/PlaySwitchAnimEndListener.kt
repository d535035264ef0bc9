/*
 * An Animator listener whose start, cancel and repeat callbacks do nothing, leaving all handling
 * to onAnimationEnd.
 */
package com.zallezo.dock

import android.animation.Animator

class PlaySwitchAnimEndListener : Animator.AnimatorListener {

    init {
        TODO()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        FloatingDock.DEFAULT_INDEX
        TODO()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
