/*
 * Runs RecyclerView item animations in three steps. First, during layout, the animateAppearance,
 * animateDisappearance, animatePersistence and animateChange overrides sort each holder into
 * pending removes, adds, moves or changes. Next, runPendingAnimations starts removals and hands
 * copies of the other pending lists to PendingAnimRunnables, run at once or posted with a delay so
 * they follow earlier steps. Finally, running holders and unfinished batches stay in lists that
 * isRunning checks; endAnimation and endAnimations empty them, restore views and report holders
 * finished, and dispatchFinishedWhenDone tells RecyclerView when all is over.
 */
package com.zallezo.dock.widgets.animator

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import animator.tasks.PendingAnimRunnable

/**
 * The platform's default item animator taken apart into hooks: removals run at once, then moves
 * and changes after the removals, then additions after those. Subclasses draw each kind in
 * animateRemoveImpl, animateChangeImpl and animateAddImpl, and put an item back in
 * clearAddState, clearRemoveState and clearChangeState when it is ended early.
 */
open class AndroidDefaultItemAnim : RecyclerView.ItemAnimator() {

    /**
     * Records a queued move. The start is the on-screen position including any old translation;
     * the end is the laid-out position.
     */
    class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    /**
     * oldHolder: old holder, newHolder: new holder, fromX/fromY: from x/y, toX/toY: to x/y.
     */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ) {
        /**
         * Positions are stored as Float, converted once here from RecyclerView's Int layout
         * values.
         */
        val fromX = fromX.toFloat()
        val fromY = fromY.toFloat()
        val toX = toX.toFloat()
        val toY = toY.toFloat()
    }

    /**
     * Filled by the animate calls during a layout pass, and emptied by runPendingAnimations or by
     * ending a holder's animation.
     */
    val pendingRemoves = ArrayList<RecyclerView.ViewHolder>()
    val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    val pendingMoves = ArrayList<MoveInfo>()
    val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Batches handed to PendingAnimRunnable. They stay listed until emptied, which keeps isRunning
     * true while a delayed batch waits.
     */
    val additionsList = ArrayList<ArrayList<Any>>()
    val movesList = ArrayList<ArrayList<Any>>()
    val changesList = ArrayList<ArrayList<Any>>()

    /**
     * Holders whose animations are running; the end listeners remove them and then check whether
     * everything is done.
     */
    val addingHolders = ArrayList<RecyclerView.ViewHolder>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val removingHolders = ArrayList<RecyclerView.ViewHolder>()
    val changingHolders = ArrayList<RecyclerView.ViewHolder?>()

    open fun animateRemove(holder: RecyclerView.ViewHolder) {
        prepareHolder(holder)
        pendingRemoves.add(holder)
    }

    open fun animateAdd(holder: RecyclerView.ViewHolder) {
        prepareHolder(holder)
        // Alpha 0 hides the new view until its fade-in runs, which may be delayed behind removals
        // and moves.
        holder.itemView.alpha = 0f
        pendingAdds.add(holder)
    }

    open fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // Adding the current translation resumes an interrupted move from where the view is drawn.
        // Example: fromX 100 with translationX -20 gives startX 80. With toX 200, deltaX is 120,
        // so translationX becomes -120 and the view still shows at 80 while laid out at 200.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // prepareHolder comes after the translation is read, because ending a queued move resets
        // it to zero.
        prepareHolder(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // A move of zero is reported finished at once, and returning false tells RecyclerView
        // nothing will run.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    open fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ): Boolean {
        // When both sides are the same holder, as when canReuseUpdatedViewHolder says yes, the
        // change is handled as a plain move.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        prepareHolder(oldHolder)
        if (newHolder != null) prepareHolder(newHolder)
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removingHolders.add(holder)
        // Fades out over removeDuration. Alpha is set back to 1 at the end so the view is not
        // reused while invisible.
        animation.setDuration(removeDuration).alpha(0f).setListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: android.animation.Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animator: android.animation.Animator) {
                // The listener is cleared first because the view's ViewPropertyAnimator is reused
                // for later animations on the same view.
                animation.setListener(null)
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                removingHolders.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addingHolders.add(holder)
        animation.alpha(1f).setDuration(addDuration).setListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: android.animation.Animator) {
                dispatchAddStarting(holder)
            }

            // A canceled fade-in snaps to fully shown; onAnimationEnd still follows and reports
            // the holder finished.
            override fun onAnimationCancel(animator: android.animation.Animator) {
                view.alpha = 1f
            }

            override fun onAnimationEnd(animator: android.animation.Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addingHolders.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    open fun animateChangeImpl(changeInfo: ChangeInfo) {
        // Old holder first with oldItem true, then new with false. Each is reported started and
        // finished in the same step, with no animation drawn here.
        for ((holder, oldItem) in listOf(changeInfo.oldHolder to true, changeInfo.newHolder to false)) {
            if (holder == null) continue
            changingHolders.add(holder)
            dispatchChangeStarting(holder, oldItem)
            dispatchChangeFinished(holder, oldItem)
            changingHolders.remove(holder)
        }
        dispatchFinishedWhenDone()
    }

    /** Puts an added item's views back in their shown state. */
    open fun clearAddState(item: RecyclerView.ViewHolder) {
        item.itemView.alpha = 1f
    }

    /** Puts a removed item's views back in their shown state. */
    open fun clearRemoveState(item: RecyclerView.ViewHolder) {
        item.itemView.alpha = 1f
    }

    /** Puts a changed item's views back in place. */
    open fun clearChangeState(item: RecyclerView.ViewHolder) {
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
    }

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo?,
    ): Boolean {
        val oldLeft = preLayoutInfo.left
        val oldTop = preLayoutInfo.top
        val view = viewHolder.itemView
        // With no post-layout info, the view's current left and top serve as the end point.
        val newLeft = postLayoutInfo?.left ?: view.left
        val newTop = postLayoutInfo?.top ?: view.top
        // A holder that is still in the adapter and changed place moves; otherwise it is removed.
        if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION && (oldLeft != newLeft || oldTop != newTop)) {
            // Laying the view out at its new place first gives animateMove the position its
            // translation is measured from.
            view.layout(newLeft, newTop, newLeft + view.width, newTop + view.height)
            return animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop)
        }
        animateRemove(viewHolder)
        return true
    }

    override fun animateAppearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo?,
        postLayoutInfo: ItemHolderInfo,
    ): Boolean {
        // An item that was known before layout and changed place moves; a new item, or one that
        // stayed put, fades in.
        if (preLayoutInfo != null && (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)) {
            return animateMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        animateAdd(viewHolder)
        return true
    }

    override fun animatePersistence(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo,
    ): Boolean {
        // Same position before and after leaves nothing to animate, so the holder is reported
        // finished and false is returned.
        if (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top) {
            return animateMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        dispatchMoveFinished(viewHolder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo,
    ): Boolean {
        val fromX = preLayoutInfo.left
        val fromY = preLayoutInfo.top
        val toX = postLayoutInfo.left
        val toY = postLayoutInfo.top
        return animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
    }

    override fun runPendingAnimations() {
        val removalsPending = pendingRemoves.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val changesPending = pendingChanges.isNotEmpty()
        val additionsPending = pendingAdds.isNotEmpty()
        // With nothing queued, it returns without dispatching anything.
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return
        }
        // Removals start at once. The other kinds are copied out so later animate calls fill fresh
        // pending lists.
        for (holder in pendingRemoves) {
            animateRemoveImpl(holder)
        }
        pendingRemoves.clear()
        if (movesPending) {
            val moves = ArrayList<Any>(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = PendingAnimRunnable(moves, this, 0)
            // When removals run, moves wait removeDuration, posted on the first moved view.
            if (removalsPending) {
                (moves[0] as MoveInfo).holder.itemView.postOnAnimationDelayed(mover, removeDuration)
            } else {
                mover.run()
            }
        }
        if (changesPending) {
            val changes = ArrayList<Any>(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val changer = PendingAnimRunnable(changes, this, 1)
            val holder = (changes[0] as ChangeInfo).oldHolder
            // Changes likewise wait for removals, but only when the first change has an old holder
            // to post on; otherwise they run now.
            if (removalsPending && holder != null) {
                holder.itemView.postOnAnimationDelayed(changer, removeDuration)
            } else {
                changer.run()
            }
        }
        if (additionsPending) {
            val additions = ArrayList<Any>(pendingAdds)
            additionsList.add(additions)
            pendingAdds.clear()
            val adder = PendingAnimRunnable(additions, this, 2)
            if (removalsPending || movesPending || changesPending) {
                val removeTime = if (removalsPending) removeDuration else 0L
                val moveTime = if (movesPending) moveDuration else 0L
                val changeTime = if (changesPending) changeDuration else 0L
                // Additions wait for removals plus the longer of moves and changes. Example: with
                // remove 120, move 250 and change 250, all three pending gives 120 + 250 = 370 ms;
                // removals alone give 120.
                val totalDelay = removeTime + maxOf(moveTime, changeTime)
                (additions[0] as RecyclerView.ViewHolder).itemView.postOnAnimationDelayed(adder, totalDelay)
            } else {
                adder.run()
            }
        }
    }

    /**
     * Ends any running animation on the holder's views and gives them the default interpolator, so
     * the next animation starts from a settled state.
     */
    fun prepareHolder(holder: RecyclerView.ViewHolder) {
        // The interpolator of a new ValueAnimator is captured once and kept in the companion,
        // shared by every instance.
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = ValueAnimator().interpolator
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator)
        endAnimation(holder)
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Canceling ends any running fade; its end listener, if set, reports the holder finished
        // and drops it from the running list.
        view.animate().cancel()
        // Walks from the end so removeAt does not shift indices not yet visited.
        for (i in pendingMoves.indices.reversed()) {
            if (pendingMoves[i].holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        endChangeAnimations(pendingChanges, item)
        if (pendingRemoves.remove(item)) {
            clearRemoveState(item)
            dispatchRemoveFinished(item)
        }
        if (pendingAdds.remove(item)) {
            clearAddState(item)
            dispatchAddFinished(item)
        }
        // Batches already handed out are searched too; an emptied batch is dropped so isRunning
        // can turn false.
        for (i in changesList.indices.reversed()) {
            @Suppress("UNCHECKED_CAST")
            val changes = changesList[i] as ArrayList<ChangeInfo>
            endChangeAnimations(changes, item)
            if (changes.isEmpty()) changesList.removeAt(i)
        }
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                if ((moves[j] as MoveInfo).holder === item) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(item)
                    moves.removeAt(j)
                    if (moves.isEmpty()) movesList.removeAt(i)
                    // Only the first match in each batch is ended.
                    break
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            if (additions.remove(item)) {
                clearAddState(item)
                dispatchAddFinished(item)
                if (additions.isEmpty()) additionsList.removeAt(i)
            }
        }
        // Reports the whole run finished if this was the last thing pending or running.
        dispatchFinishedWhenDone()
    }

    private fun endChangeAnimations(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val changeInfo = infoList[i]
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                // A change entry is dropped only once both its holders are cleared; while one
                // remains, the entry stays queued.
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    infoList.remove(changeInfo)
                }
            }
        }
    }

    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
        changeInfo.newHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
    }

    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo, item: RecyclerView.ViewHolder): Boolean {
        val oldItem: Boolean
        // The new holder is checked first. A holder that is neither returns false, and nothing is
        // dispatched.
        if (changeInfo.newHolder === item) {
            changeInfo.newHolder = null
            oldItem = false
        } else if (changeInfo.oldHolder === item) {
            changeInfo.oldHolder = null
            oldItem = true
        } else {
            return false
        }
        clearChangeState(item)
        dispatchChangeFinished(item, oldItem)
        return true
    }

    /**
     * True while any list holds a queued or running holder, or a batch not yet emptied.
     */
    override fun isRunning(): Boolean {
        return pendingAdds.isNotEmpty() || pendingChanges.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingRemoves.isNotEmpty() || moveAnimations.isNotEmpty() || removingHolders.isNotEmpty() ||
            addingHolders.isNotEmpty() || changingHolders.isNotEmpty() || movesList.isNotEmpty() ||
            additionsList.isNotEmpty() || changesList.isNotEmpty()
    }

    /** Tells RecyclerView that all animations are over once nothing is pending or running. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    override fun endAnimations() {
        // Queued work is settled first, in reverse so removeAt is safe. Moves get their
        // translation reset, adds their alpha restored, and changes both holders cleared.
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            val view = item.holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemoves.indices.reversed()) {
            val item = pendingRemoves[i]
            // A queued removal has not started its fade, so it is only reported finished.
            dispatchRemoveFinished(item)
            pendingRemoves.removeAt(i)
        }
        for (i in pendingAdds.indices.reversed()) {
            val item = pendingAdds[i]
            clearAddState(item)
            dispatchAddFinished(item)
            pendingAdds.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) {
            endChangeAnimationIfNecessary(pendingChanges[i])
        }
        pendingChanges.clear()
        // With no batches and no running holders left, settling the queues is all that is needed.
        if (!isRunning) {
            return
        }
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val moveInfo = moves[j] as MoveInfo
                val view = moveInfo.holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(moveInfo.holder)
                moves.removeAt(j)
                // An emptied batch is taken out of movesList; the backwards walk keeps the outer
                // indices still to visit valid.
                if (moves.isEmpty()) movesList.remove(moves)
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            for (j in additions.indices.reversed()) {
                val item = additions[j] as RecyclerView.ViewHolder
                clearAddState(item)
                dispatchAddFinished(item)
                additions.removeAt(j)
                if (additions.isEmpty()) additionsList.remove(additions)
            }
        }
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            for (j in changes.indices.reversed()) {
                endChangeAnimationIfNecessary(changes[j] as ChangeInfo)
                changes.removeAt(j)
                if (changes.isEmpty()) changesList.remove(changes)
            }
        }
        // Running view animations are canceled last. Their end listeners remove each holder as it
        // is canceled, which the reverse walk in cancelAll allows for.
        cancelAll(removingHolders)
        cancelAll(moveAnimations)
        cancelAll(addingHolders)
        cancelAll(changingHolders)
        // Dispatched here without checking isRunning, so RecyclerView is told the run has ended.
        dispatchAnimationsFinished()
    }

    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder?>) {
        for (i in viewHolders.indices.reversed()) {
            viewHolders[i]?.itemView?.animate()?.cancel()
        }
    }

    /**
     * Start hooks do nothing. The finish hooks forward to RecyclerView's
     * dispatchAnimationFinished, and the change hook skips a null holder.
     */
    fun dispatchRemoveStarting(item: RecyclerView.ViewHolder) {}

    fun dispatchRemoveFinished(item: RecyclerView.ViewHolder) = dispatchAnimationFinished(item)

    fun dispatchAddStarting(item: RecyclerView.ViewHolder) {}

    fun dispatchAddFinished(item: RecyclerView.ViewHolder) = dispatchAnimationFinished(item)

    fun dispatchMoveStarting(item: RecyclerView.ViewHolder) {}

    fun dispatchMoveFinished(item: RecyclerView.ViewHolder) = dispatchAnimationFinished(item)

    fun dispatchChangeStarting(item: RecyclerView.ViewHolder?, oldItem: Boolean) {}

    fun dispatchChangeFinished(item: RecyclerView.ViewHolder?, oldItem: Boolean) {
        if (item != null) dispatchAnimationFinished(item)
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
        // Any payload lets RecyclerView keep the same holder, so the change arrives with one
        // holder on both sides and is run as a move.
        return payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
    }

    private companion object {
        /**
         * Null until the first prepareHolder call on any instance.
         */
        var sDefaultInterpolator: android.animation.TimeInterpolator? = null
    }
}
