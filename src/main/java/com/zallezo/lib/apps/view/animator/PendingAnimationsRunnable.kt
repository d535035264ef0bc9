/*
 * Starts one batch of queued item animations for BaseItemAnimator, picking moves, changes or
 * additions by kind. For each entry it registers the holder in the animator's matching running
 * list. It then builds a ViewPropertyAnimator on the item view, hands completion to a listener and
 * starts it. Afterwards the batch is emptied and dropped from the animator's pending list of that
 * kind.
 */
package com.zallezo.lib.apps.view.animator

import androidx.recyclerview.widget.RecyclerView

class PendingAnimationsRunnable(
    private val pending: ArrayList<Any>,
    private val animator: BaseItemAnimator,
    // 0：移动，1：变化，其余：添加
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                for (item in pending) {
                    val move = item as BaseItemAnimator.MoveInfo
                    val holder = move.holder
                    val view = holder.itemView
                    // Example: fromX 10 and toX 40 give dx 30 and dy 0, so only translationX is
                    // animated back to 0 from the offset the view holds.
                    val dx = move.toX - move.fromX
                    val dy = move.toY - move.fromY

                    // Recorded before start so the animator counts the holder as running from this
                    // point.
                    animator.moveAnimations.add(holder)

                    val animation = view.animate()
                    animation.setDuration(animator.moveDuration)
                    if (dx != 0) animation.translationX(0f)
                    if (dy != 0) animation.translationY(0f)

                    animation.setListener(
                        AnimateMoveImplListener(animator, holder, dx, dy, animation)
                    )
                    animation.start()
                }
                // Cleared only after the loop, so the batch is not changed while it is being
                // iterated.
                pending.clear()
                animator.movesList.remove(pending)
            }

            1 -> {
                for (item in pending) {
                    val change = item as BaseItemAnimator.ChangeInfo
                    val oldHolder = change.oldHolder
                    val newHolder = change.newHolder
                    val oldView = oldHolder?.itemView
                    val newView = newHolder?.itemView

                    // The old and new holders of a change are animated separately, each only when
                    // its view exists; the boolean passed to prepareChangeAnimation tells which
                    // side is being set up.
                    if (oldView != null) {
                        animator.changeAnimations.add(oldHolder)
                        val animation = oldView.animate()
                        animator.prepareChangeAnimation(animation, change, true)
                        animation.setListener(
                            AnimateChangeImplListener(animator, oldHolder, animation)
                        )
                        animation.start()
                    }
                    if (newView != null) {
                        animator.changeAnimations.add(change.newHolder)
                        val animation = newView.animate()
                        animator.prepareChangeAnimation(animation, change, false)
                        // The new side's listener gets both holders, while the old side's gets
                        // only its own.
                        animation.setListener(
                            AnimateChangeImplPairListener(animator, oldHolder, newHolder, animation)
                        )
                        animation.start()
                    }
                }
                pending.clear()
                animator.changesList.remove(pending)
            }

            else -> {
                // Any kind other than 0 or 1 lands here and fades each item view to alpha 1 over
                // addDuration.
                for (item in pending) {
                    val holder = item as RecyclerView.ViewHolder
                    val view = holder.itemView
                    animator.addAnimations.add(holder)

                    val animation = view.animate()
                    val duration = animator.addDuration
                    animation.setDuration(duration).alpha(1f)
                    animation.setListener(AnimateAddImplListener(animator, holder, animation))
                    animation.start()
                }
                pending.clear()
                animator.additionsList.remove(pending)
            }
        }
    }
}
