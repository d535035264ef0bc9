/*
 * Attached to the alpha animation of one added row. Start reports the add to RecyclerView, logs
 * the row and runs the animateAddImpl hook; cancel forces the row opaque and cancels the hook's
 * views. End, which Animator also delivers after a cancel, clears the listener, drops the holder
 * from addAnimations and lets the animator report idle if nothing else runs.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * One added row: as it starts to fade in, the animator's add animation runs on its views; a cancel
 * leaves it opaque; the end reports the add finished.
 */
class AnimateAddListener(
    private val animator: BaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchAddStarting(holder)
        animator.logPlaceVisibility(holder, false)
        animator.animateAddImpl(holder)
    }

    override fun onAnimationCancel(anim: Animator) {
        holder.itemView.alpha = 1f
        animator.cancelAddAnimation(holder)
    }

    override fun onAnimationEnd(anim: Animator) {
        animation.setListener(null)
        animator.dispatchAddFinished(holder)
        animator.addAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
