/*
 * Reports a row's move start and end to BaseItemAnimator. On cancel it clears only the translation
 * axes the move used and leaves the other axis as it was.
 */
package com.zallezo.lib.apps.view.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * One row's move: a cancelled move puts the row back at zero translation on the axes that moved;
 * the end reports the move finished.
 */
class AnimateMoveImplListener(
    private val animator: BaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(anim: Animator) {
        animator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(anim: Animator) {
        if (deltaX != 0) holder.itemView.translationX = 0f
        if (deltaY != 0) holder.itemView.translationY = 0f
    }

    override fun onAnimationEnd(anim: Animator) {
        // Cleared so the view's ViewPropertyAnimator does not call this listener again for its
        // next animation.
        animation.setListener(null)
        animator.dispatchMoveFinished(holder)
        // Removed before dispatchFinishedWhenDone so isRunning can see this move gone.
        animator.moveAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
