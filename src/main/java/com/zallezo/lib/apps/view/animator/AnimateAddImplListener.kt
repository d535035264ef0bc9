/*
 * Ties one added row's fade-in to BaseItemAnimator's bookkeeping. Start is reported and the add
 * hook runs; at the end the holder leaves addAnimations, so dispatchFinishedWhenDone can finish
 * once nothing else runs.
 */
package com.zallezo.lib.apps.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * One added row: as it starts to fade in, the animator's add hook runs on its views (and reports
 * the add finished when they are in place); a cancel leaves the row opaque.
 */
class AnimateAddImplListener(
    private val animator: BaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchAddStarting(holder)
        animator.addStart(holder)
    }

    override fun onAnimationCancel(anim: Animator) {
        // Full alpha keeps the row from staying half faded; onAnimationEnd still follows and does
        // the cleanup.
        holder.itemView.alpha = 1f
        animator.cancelAddAnimation(holder)
    }

    override fun onAnimationEnd(anim: Animator) {
        animation.setListener(null)
        animator.addAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
