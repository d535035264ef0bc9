/*
 * Reports each side of a change pair to BaseItemAnimator. The start reports the change starting
 * and calls the changeStart hook. The end snaps the row to rest and reports the finish.
 */
package com.zallezo.lib.apps.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The incoming row of a change (the one that replaces oldHolder): its views animate as it comes in;
 * at the end it stands in place and the change is reported finished.
 */
class AnimateChangeImplPairListener(
    private val animator: BaseItemAnimator,
    private val oldHolder: RecyclerView.ViewHolder?,
    private val newHolder: RecyclerView.ViewHolder?,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchChangeStarting(newHolder, false)
        // inner is true only when one holder plays both parts.
        animator.changeStart(newHolder, oldHolder === newHolder)
    }

    override fun onAnimationEnd(anim: Animator) {
        // Cleared so the view's animator does not call this listener again on its next animation.
        animation.setListener(null)
        newHolder?.itemView?.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
        }
        animator.dispatchChangeFinished(newHolder, false)
        // Removed before the check so isRunning can turn false if this was the last change.
        animator.changeAnimations.remove(newHolder)
        animator.dispatchFinishedWhenDone()
    }
}
