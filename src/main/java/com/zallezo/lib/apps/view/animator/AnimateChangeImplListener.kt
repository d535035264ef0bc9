/*
 * Tracks the outgoing side of one change animation in BaseItemAnimator; the true passed on each
 * call marks the old holder. Start reports it and runs the change hook. End resets the view,
 * reports it, drops it from changeAnimations and lets dispatchFinishedWhenDone check whether all
 * animations are over.
 */
package com.zallezo.lib.apps.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The outgoing row of a change: its views animate as it leaves; at the end the row is put back
 * (opaque, untranslated) for reuse and the change is reported finished.
 */
class AnimateChangeImplListener(
    private val animator: BaseItemAnimator,
    private val oldHolder: RecyclerView.ViewHolder?,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchChangeStarting(oldHolder, true)
        animator.changeStart(oldHolder, true)
    }

    override fun onAnimationEnd(anim: Animator) {
        animation.setListener(null)
        // oldHolder may be null; the reset is then skipped, but the reporting and the removal
        // still run.
        oldHolder?.itemView?.apply {
            alpha = 1f
            translationX = 0f
            // Resetting alpha and translation lets the view be reused without the change
            // animation's leftovers.
            translationY = 0f
        }
        animator.dispatchChangeFinished(oldHolder, true)
        animator.changeAnimations.remove(oldHolder)
        animator.dispatchFinishedWhenDone()
    }
}
