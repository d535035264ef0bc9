/*
 * Attached to the old row's animation of a change, the one setupChangeAnimator slides and fades
 * out. Start reports the old row and runs hideActionViews on it. End, delivered after a cancel as
 * well, resets the row, reports it finished, drops it from changeAnimations, passes it to
 * onAddFinished with true, which reaches endChangeAnimation, and checks for idle.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The outgoing row of a change: its action views hide as it starts to leave; at the end the row is
 * put back (opaque, untranslated) for reuse and the change is reported finished.
 */
class AnimateChangeOldListener(
    private val animator: BaseItemAnimator,
    private val oldHolder: RecyclerView.ViewHolder?,
    private val oldViewAnim: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchChangeStarting(oldHolder, true)
        oldHolder?.let { animator.hideActionViews(it) }
    }

    override fun onAnimationEnd(anim: Animator) {
        oldViewAnim.setListener(null)
        oldHolder?.itemView?.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
        }
        animator.dispatchChangeFinished(oldHolder, true)
        animator.changeAnimations.remove(oldHolder)
        oldHolder?.let { animator.onAddFinished(it, true) }
        animator.dispatchFinishedWhenDone()
    }
}
