/*
 * Attached to the new row's animation of a change, as set up by setupChangeAnimator with isOld
 * false. End also runs after a cancel, so the row is forced opaque and untranslated either way
 * before dispatchChangeFinished, which reaches the onChangeEnd hook with false; the holder then
 * leaves changeAnimations and the animator checks whether all work is done.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The incoming row of a change: at the end the row is settled and the change is reported finished
 * (the animator then brings its action views back).
 */
class AnimateChangeNewListener(
    private val animator: BaseItemAnimator,
    private val oldHolder: RecyclerView.ViewHolder?,
    private val newHolder: RecyclerView.ViewHolder?,
    private val newViewAnimation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchChangeStarting(newHolder, false)
    }

    override fun onAnimationEnd(anim: Animator) {
        newViewAnimation.setListener(null)
        newHolder?.itemView?.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
        }
        animator.dispatchChangeFinished(newHolder, false)
        animator.changeAnimations.remove(newHolder)
        animator.dispatchFinishedWhenDone()
    }
}
