/*
 * Implements Animator.AnimatorListener so it can be attached to an animator; the start, repeat and
 * cancel callbacks do nothing.
 */
package com.zallezo.dialog.window

import android.animation.Animator

class DismissAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }

}
