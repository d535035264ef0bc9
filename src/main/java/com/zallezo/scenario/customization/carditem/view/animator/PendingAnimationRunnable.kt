/*
 * Starts one batch of RecyclerView item animations that BaseItemAnimator queued, with kind
 * choosing whether the batch holds moves, changes or additions. For each queued entry it registers
 * the holder in the animator's matching running list, sets up a ViewPropertyAnimator on the item
 * view, attaches a listener that receives the animator and holder, and starts it. Once every entry
 * is started, the batch list is emptied and removed from the animator's pending list for that
 * kind.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * kind: 0 = pending moves, 1 = pending changes, otherwise pending additions
 */
class PendingAnimationRunnable constructor(private val items: ArrayList<Any>,
                                           private val animator: BaseItemAnimator,
                                           private val kind: Int) : Runnable {

    /**
     * Each entry is cast to the type that kind implies (MoveInfo, ChangeInfo or ViewHolder), so a
     * batch holding another type throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                for (holderObj in items) {
                    val info = holderObj as BaseItemAnimator.MoveInfo
                    val holder = info.holder
                    val view = holder.itemView
                    // The holder is recorded in moveAnimations before its animation starts, so the
                    // animator already counts it as running.
                    animator.moveAnimations.add(holder)
                    // The deltas come from the queued start and end positions, for example fromX
                    // 40 and toX 160 give deltaX 120.
                    val deltaX = info.toX - info.fromX
                    val deltaY = info.toY - info.fromY
                    val animation = view.animate()
                    animation.setDuration(animator.moveDuration)
                    // Only an axis that actually moved is animated back to zero translation; an
                    // axis with zero delta keeps its current translation.
                    if (deltaX != 0) animation.translationX(0f)
                    if (deltaY != 0) animation.translationY(0f)

                    animation.setListener(AnimateMoveListener(holder = holder, deltaX = deltaX, deltaY = deltaY, animator = animator, animation = animation))
                    animation.start()
                }
                items.clear()
                animator.movesList.remove(items)
            }

            1 -> {
                for (holderObj in items) {
                    val info = holderObj as BaseItemAnimator.ChangeInfo
                    val oldHolder = info.oldHolder
                    val newHolder = info.newHolder
                    val oldView: View? = oldHolder?.itemView
                    val newView: View? = newHolder?.itemView

                    // Old and new holders are each optional, and each non-null view gets its own
                    // animation.
                    val animations: MutableList<RecyclerView.ViewHolder?> = animator.changeAnimations
                    if (oldView != null) {
                        animations.add(oldHolder)
                        val oldViewAnim: ViewPropertyAnimator = oldView.animate()
                        // The boolean passed to setupChangeAnimator tells it which side it is
                        // configuring: true for the old view, false for the new one.
                        animator.setupChangeAnimator(oldViewAnim, info, true)
                        oldViewAnim.setListener(AnimateChangeOldListener(animator = animator, oldHolder = oldHolder, oldViewAnim = oldViewAnim))
                        oldViewAnim.start()
                    }
                    if (newView != null) {
                        animations.add(newHolder)

                        val newViewAnimation = newView.animate()
                        animator.setupChangeAnimator(newViewAnimation, info, false)
                        // The new view's listener also receives the old holder.
                        newViewAnimation.setListener(AnimateChangeNewListener(animator = animator,
                                oldHolder = oldHolder,
                                newHolder = newHolder,
                                newViewAnimation = newViewAnimation))
                        newViewAnimation.start()
                    }

                }
                items.clear()
                animator.changesList.remove(items)
            }

            else -> {
                for (holderObj in items) {
                    val holder = holderObj as RecyclerView.ViewHolder
                    val view = holder.itemView
                    animator.addAnimations.add(holder)
                    val animation = view.animate()

                    // Additions fade the view's alpha to 1 over addDuration.
                    animation.setDuration(animator.addDuration).alpha(1f)
                    animation.setListener(AnimateAddListener(animator = animator, holder = holder, animation = animation))
                    animation.start()
                }
                items.clear()
                animator.additionsList.remove(items)
            }
        }
    }
}
