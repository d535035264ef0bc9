/*
 * Follows one item's move animation and keeps the AndroidDefaultItemAnim's bookkeeping in step.
 * Start and finish are reported to it, and at the end the holder leaves moveAnimations, so
 * dispatchFinishedWhenDone can tell whether every running animation is over.
 */
package com.zallezo.dock.widgets.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener of one move animation: a cancelled move puts the view back at zero translation on the
 * axes that moved; the end reports the move finished and drops the holder from the running moves.
 */
class AnimateMoveListener(
    private val animator: AndroidDefaultItemAnim,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        this.animator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(animator: Animator) {
        // Only the axes with a nonzero delta were translated, so only those are reset;
        // onAnimationEnd still follows the cancel and does the reporting.
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(animator: Animator) {
        // The view keeps one ViewPropertyAnimator, so the listener is cleared before a later
        // animation of the same view could call it again.
        animation.setListener(null)
        this.animator.dispatchMoveFinished(holder)
        this.animator.moveAnimations.remove(holder)
        this.animator.dispatchFinishedWhenDone()
    }
}
