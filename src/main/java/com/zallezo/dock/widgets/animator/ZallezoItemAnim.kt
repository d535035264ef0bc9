/*
 * Animates dock items in a RecyclerView by working on sub-views picked out of each item view, not
 * on the item view alone. Four lambdas, which must be set before any animate or clear call, map an
 * itemView to its container, placeholder, content and badge views. The animateAdd, animateRemove
 * and animateChange methods put those views into a start state and queue the holder in inherited
 * pending lists. The matching Impl methods then run ViewPropertyAnimator animations, dispatch
 * start and finish events and track holders in the inherited adding, removing and changing lists.
 * The clear methods and the end listeners reset alpha, scale and translation so recycled views
 * show no leftover effects.
 */
package com.zallezo.dock.widgets.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView

class ZallezoItemAnim : AndroidDefaultItemAnim() {

    /**
     * Each callback gets a holder's itemView and returns one of its sub-views. They are lateinit,
     * so any animate or clear call made before its setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var containerViewCallback: (View) -> View
    private lateinit var placeHolderViewCallback: (View) -> View
    private lateinit var contentViewCallback: (View) -> View
    private lateinit var badgeViewCallback: (View) -> View
    /**
     * A factor of 2 makes the easing slow down more sharply than the default factor of 1. It is
     * shared by the change, add and remove animations.
     */
    private val decelerateInterpolator = DecelerateInterpolator(2f)
    /**
     * Used only for the badge's pop-in, so it briefly grows past scale 1 before settling.
     */
    private val overshootInterpolator = OvershootInterpolator(1f)

    /**
     * Read through the removeDuration property in animateRemoveImpl, so the content shrinks over
     * 500 ms.
     */
    override fun getRemoveDuration() = 500L

    fun setContainerViewCallback(cb: (View) -> View) {
        containerViewCallback = cb
    }

    fun setPlaceHolderViewCallback(cb: (View) -> View) {
        placeHolderViewCallback = cb
    }

    fun setContentViewCallback(cb: (View) -> View) {
        contentViewCallback = cb
    }

    fun setBadgeViewCallback(cb: (View) -> View) {
        badgeViewCallback = cb
    }

    /**
     * Resets content and badge to full alpha and scale 1, which undoes both start states that
     * animateAdd sets.
     */
    override fun clearAddState(item: RecyclerView.ViewHolder) {
        val contentView = getContentView(item)
        val badgeView = getBadgeView(item)
        contentView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        badgeView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * The content starts fully visible so it can shrink from full size in animateRemoveImpl. The
     * badge is hidden at once and is not animated there.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        prepareHolder(holder)
        val contentView = getContentView(holder)
        val badgeView = getBadgeView(holder)
        contentView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        badgeView.apply {
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
        }
        // Queuing the holder here defers the animation, and only animateRemoveImpl starts it.
        pendingRemoves.add(holder)
    }

    /**
     * Sets everything back to alpha 1 and scale 1, including the badge that animateRemove hid.
     */
    override fun clearRemoveState(item: RecyclerView.ViewHolder) {
        val contentView = getContentView(item)
        val badgeView = getBadgeView(item)
        contentView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        badgeView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * Resets translation and alpha on all three levels, since animateChange and animateChangeImpl
     * move the container and placeholder and the end listeners also reset the itemView.
     */
    override fun clearChangeState(item: RecyclerView.ViewHolder) {
        val placeHolderView = getPlaceHolderView(item)
        val containerView = getContainerView(item)
        val itemView = item.itemView
        containerView.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
        }
        placeHolderView.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
        }
        itemView.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
        }
    }

    /**
     * Used as addDuration: the content fades in over 400 ms, and the badge waits 400 ms before it
     * pops.
     */
    override fun getAddDuration(): Long {
        return 400
    }

    /**
     * Content starts invisible at scale 0. The badge is opaque but at scale 0, so it shows only as
     * it scales up.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        prepareHolder(holder)
        val contentView = getContentView(holder)
        contentView.apply {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
        getBadgeView(holder).apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 1f
        }
        pendingAdds.add(holder)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        if (oldHolder === newHolder) {
            // Don't know how to run change animations when the same view holder is re-used.
            // run a move animation to handle position changes.
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // Translation and alpha are read before prepareHolder and written back after it, so the
        // move distance takes into account any offset the container already had.
        val containerView = getContainerView(oldHolder)
        val prevTranslationX = containerView.translationX
        val prevTranslationY = containerView.translationY
        val prevAlpha = containerView.alpha
        prepareHolder(oldHolder)
        // Example: fromY 300, toY 100 and a previous translationY of 0 give deltaY = -200, meaning
        // the item moves up 200 px. The Float result is truncated toward zero by toInt().
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        // recover prev translation state after ending animation
        containerView.translationX = prevTranslationX
        containerView.translationY = prevTranslationY
        containerView.alpha = prevAlpha

        // Only when the old holder is at adapter position 3 and moves upward (deltaY below 0) is
        // its placeholder hidden at once.
        if (oldHolder.absoluteAdapterPosition == 3) {
            if (deltaY < 0) {
                getPlaceHolderView(oldHolder).alpha = 0f
            }
        }

        if (newHolder != null) {
            // carry over translation values
            prepareHolder(newHolder)
            // The new container starts at minus delta, so it overlaps the old slot. With deltaY
            // -200 it starts at translationY 200 and animates to 0, and it stays at alpha 0 until
            // its end listener sets 1.
            getContainerView(newHolder).apply {
                translationX = (-deltaX).toFloat()
                translationY = (-deltaY).toFloat()
                alpha = 0f
            }
            getPlaceHolderView(newHolder).alpha = 0f
        }


        // Returning true after queuing tells RecyclerView that this animator will run the change
        // later, in animateChangeImpl.
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun animateChangeImpl(changeInfo: ChangeInfo) {
        val holder = changeInfo.oldHolder
        val newHolder = changeInfo.newHolder
        if (holder != null) {
            val view: View = holder.itemView
            val oldViewAnim: ViewPropertyAnimator?
            val curHolder = holder
            changingHolders.add(holder)
            val placeHolderView = getPlaceHolderView(curHolder)
            val containerView = getContainerView(curHolder)
            oldViewAnim = containerView.animate()

            // The old container moves the full to-minus-from distance in 400 ms. With fromY 300
            // and toY 100 it ends at translationY -200, on the new slot.
            oldViewAnim.setDuration(400L)
                .setInterpolator(decelerateInterpolator)
                .translationX(changeInfo.toX - changeInfo.fromX)
                .translationY(changeInfo.toY - changeInfo.fromY)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // View.animate() gives back the same animator for a view each time, so the
                        // listener is removed to stop it firing on later animations of this view.
                        oldViewAnim.setListener(null)
                        // View is now pooled: clear all animation effects.
                        containerView.alpha = 1f
                        containerView.translationX = 0f
                        containerView.translationY = 0f

                        placeHolderView.alpha = 1f
                        placeHolderView.translationX = 0f
                        placeHolderView.translationY = 0f

                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f

                        // The true flag marks this as the old holder, and the new holder's
                        // listener passes false. Removing it from changingHolders before
                        // dispatchFinishedWhenDone lets that check see this change as done.
                        dispatchChangeFinished(changeInfo.oldHolder, true)
                        changingHolders.remove(changeInfo.oldHolder)

                        dispatchFinishedWhenDone()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // At start the old placeholder jumps straight to the destination offset at
                        // full alpha rather than sliding with the container.
                        placeHolderView.alpha = 1f
                        placeHolderView.translationX = changeInfo.toX - changeInfo.fromX
                        placeHolderView.translationY = changeInfo.toY - changeInfo.fromY
                        dispatchChangeStarting(changeInfo.oldHolder, true)
                    }
                })
                .start()
        }
        if (newHolder != null) {
            val view: View = newHolder.itemView
            changingHolders.add(changeInfo.newHolder)
            val newViewAnim: ViewPropertyAnimator?
            val curHolder = newHolder
            val placeHolderView = getPlaceHolderView(curHolder)
            val containerView = getContainerView(curHolder)
            newViewAnim = containerView.animate()
            // The new container slides from its carried-over offset to 0 over the same fixed 400
            // ms as the old one.
            newViewAnim.setDuration(400L)
                .setInterpolator(decelerateInterpolator)
                .translationX(0f)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        newViewAnim.setListener(null)
                        // View is now pooled: clear all animation effects.
                        containerView.alpha = 1f
                        containerView.translationX = 0f
                        containerView.translationY = 0f

                        placeHolderView.alpha = 1f
                        placeHolderView.translationX = 0f
                        placeHolderView.translationY = 0f

                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f

                        dispatchChangeFinished(changeInfo.newHolder, false)
                        changingHolders.remove(changeInfo.newHolder)

                        dispatchFinishedWhenDone()
                    }

                    // The new placeholder goes back to zero offset at once. Its alpha of 0 from
                    // animateChange stays until onAnimationEnd sets it to 1.
                    override fun onAnimationStart(animation: Animator) {
                        placeHolderView.translationX = 0f
                        placeHolderView.translationY = 0f

                        dispatchChangeStarting(changeInfo.newHolder, false)
                    }
                })
                .start()
        }
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        addingHolders.add(holder)
        val contentView = getContentView(holder)
        val badgeView = getBadgeView(holder)
        val contentAnimator = contentView.animate()
        val badgeAnimator = badgeView.animate()
        // Calling start() once per chain launches the alpha fade with addDuration, then the scale,
        // which has its own 200 ms duration. Both run at the same time because they animate
        // different properties.
        contentAnimator
            .setDuration(addDuration)
            .setInterpolator(decelerateInterpolator)
            .alpha(1f)
            .start()
        contentAnimator
            .setDuration(200)
            .setInterpolator(decelerateInterpolator)
            .scaleX(1f)
            .scaleY(1f)
            .start()
        // The badge pops 400 ms in, lasting 100 ms. Only this animator has a listener, so the add
        // is reported as finished when the badge ends, about 500 ms after the start.
        badgeAnimator
            .setDuration(100)
            .setStartDelay(addDuration)
            .setInterpolator(overshootInterpolator)
            .scaleX(1f)
            .scaleY(1f)
            .setListener(object : AnimatorListenerAdapter() {
                // Cancel only snaps the views to their final state. The finish dispatch and list
                // removal happen in onAnimationEnd.
                override fun onAnimationCancel(animation: Animator) {
                    contentView.alpha = 1f
                    contentView.scaleX = 1f
                    contentView.scaleY = 1f
                    badgeView.alpha = 1f
                    badgeView.scaleX = 1f
                    badgeView.scaleY = 1f
                }

                override fun onAnimationEnd(animator: Animator) {
                    badgeAnimator.setListener(null)
                    contentView.alpha = 1f
                    contentView.scaleX = 1f
                    contentView.scaleY = 1f
                    badgeView.alpha = 1f
                    badgeView.scaleX = 1f
                    badgeView.scaleY = 1f
                    dispatchAddFinished(holder)
                    addingHolders.remove(holder)
                    dispatchFinishedWhenDone()
                }

                // Because the badge's start is delayed, dispatchAddStarting fires after the 400 ms
                // delay, not when the content starts fading in.
                override fun onAnimationStart(animator: Animator) {
                    dispatchAddStarting(holder)
                }
            })
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        removingHolders.add(holder)
        val contentView = getContentView(holder)
        val badgeView = getBadgeView(holder)
        val contentAnimator = contentView.animate()
        // Content fades and shrinks to 0 together over removeDuration (500 ms), and this listener
        // decides when the remove finishes.
        contentAnimator
            .setDuration(removeDuration)
            .setInterpolator(decelerateInterpolator)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    contentView.alpha = 1f
                    contentView.scaleX = 1f
                    contentView.scaleY = 1f
                    badgeView.alpha = 1f
                    badgeView.scaleX = 1f
                    badgeView.scaleY = 1f
                }

                override fun onAnimationEnd(animator: Animator) {
                    contentAnimator.setListener(null)
                    // Resetting to full alpha and scale after the removal finishes means a
                    // recycled holder shows its content and badge again.
                    contentView.alpha = 1f
                    contentView.scaleX = 1f
                    contentView.scaleY = 1f
                    badgeView.alpha = 1f
                    badgeView.scaleX = 1f
                    badgeView.scaleY = 1f
                    dispatchRemoveFinished(holder)
                    removingHolders.remove(holder)
                    dispatchFinishedWhenDone()
                }

                override fun onAnimationStart(animator: Animator) {
                    dispatchRemoveStarting(holder)
                }
            })
            .start()
    }

    /**
     * Each of these helpers applies its lambda to the holder's itemView on every call and keeps no
     * lookup result between calls.
     */
    private fun getContentView(holder: RecyclerView.ViewHolder): View {
        return contentViewCallback(holder.itemView)
    }

    private fun getBadgeView(holder: RecyclerView.ViewHolder): View {
        return badgeViewCallback(holder.itemView)
    }

    private fun getContainerView(holder: RecyclerView.ViewHolder): View {
        return containerViewCallback(holder.itemView)
    }

    private fun getPlaceHolderView(holder: RecyclerView.ViewHolder): View {
        return placeHolderViewCallback(holder.itemView)
    }
}
