/*
 * Animator listener that, when an animation ends, sets the dialog's root background to its blur
 * drawable; start, cancel and repeat events do nothing.
 */
package com.zallezo.dock

import android.animation.Animator

class BlurAnimEndListener(private val dialog: DockEditDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: android.animation.Animator) {

    }

    override fun onAnimationEnd(animator: android.animation.Animator) {
        dialog.binding.root.background = dialog.blurBackground
    }

    override fun onAnimationCancel(animator: android.animation.Animator) {

    }

    override fun onAnimationRepeat(animator: android.animation.Animator) {

    }
}
