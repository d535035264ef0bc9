/*
 * Animator.AnimatorListener whose start, cancel and repeat callbacks do nothing.
 */
package com.zallezo.component.button

import android.animation.Animator

internal class PlayAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
