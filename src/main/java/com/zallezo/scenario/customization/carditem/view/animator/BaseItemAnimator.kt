/*
 * animateRemove, animateAdd, animateMove and animateChange only prepare the row and queue it in a
 * pending list. runPendingAnimations then starts removals at once and moves each other kind into a
 * batch list (movesList, changesList, additionsList) run by a PendingAnimationRunnable, either now
 * or after a posted delay. Rows whose animation has started sit in the *Animations lists until
 * their listeners take them out. isRunning stays true while any list is non-empty or a per-view
 * set is counted, and dispatchFinishedWhenDone reports the finish to RecyclerView only then.
 * endAnimation and endAnimations jump rows straight to their final look and report each one
 * finished.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.animation.ValueAnimator
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.BindingViewHolder
import com.zallezo.scenario.customization.carditem.utils.SELog

/**
 * The platform's default item animator with hooks for the scenario lists. Removals run first
 * (after removeDelay), then moves and changes, then additions (after addDelay). Each item's row
 * fades or slides as a whole and drives RecyclerView's finish callbacks; the hooks add the per-view
 * animations (AnimatorSetBuilder sets) that report through notifyRunningChanged, and the animator
 * counts as running until those end too.
 *
 * Hooks come in two forms: the holder form (overridden by CardItemAnimator) hands on by default to
 * the binding-holder form (overridden by PoolItemAnimator).
 */
open class BaseItemAnimator : SimpleItemAnimator() {

    /**
     * Start and end of one row's move; fromX and fromY already include the translation the row had
     * when the move was asked for.
     */
    class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    /**
     * The two rows of one change. Each holder is set to null as its side is ended early, and the
     * info is dropped once both are null.
     */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    /** The list the animated adapter shows, read to find the item behind a holder. */
    var itemsProvider: (() -> List<CustomizeScenarioMetaData>)? = null
    /**
     * Extra wait before additions, on top of the removal time and the longer of the move and
     * change durations.
     */
    var addDelay: Long = 0L
    /**
     * Start delay of each removal fade, and also part of the wait before moves, changes and
     * additions.
     */
    var removeDelay: Long = 0L
    /**
     * Called from onMoveFinished, that is each time dispatchMoveFinished reports a row, including
     * rows ended early.
     */
    var onMoveFinished: ((RecyclerView.ViewHolder) -> Unit)? = null
    var onRemoveFinished: ((RecyclerView.ViewHolder) -> Unit)? = null

    /** The button pop of a changed item waits until its row has moved. */
    val changeStartDelay: Long
        get() = changeDuration

    /**
     * Filled by the animate calls and emptied by runPendingAnimations; endAnimation and
     * endAnimations take rows out of them early.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Batches handed to PendingAnimationRunnable. Their elements are MoveInfo, ChangeInfo or
     * holders respectively, held as Any and cast on every read; a batch leaves its list once
     * emptied.
     */
    val additionsList = ArrayList<ArrayList<Any>>()
    val movesList = ArrayList<ArrayList<Any>>()
    val changesList = ArrayList<ArrayList<Any>>()

    /**
     * Rows whose row-level animation has started; their listeners remove them at the end. The
     * animator counts as running while any of these holds a row.
     */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changeAnimations: MutableList<RecyclerView.ViewHolder?> = ArrayList()

    /**
     * Per-view animation sets started by hooks and not yet ended.
     */
    private var runningViewAnimations = 0

    /** Per-view animation sets report their start (true) and their end or cancel (false). */
    fun notifyRunningChanged(running: Boolean) {
        // Only an end can make the animator idle, so only that branch checks for it. An end at
        // zero is ignored, so an extra end cannot push the count below zero. Example: two starts
        // and two ends take the count 0, 1, 2, 1, 0, and the second end may dispatch the finish.
        if (running) {
            runningViewAnimations++
        } else if (runningViewAnimations > 0) {
            runningViewAnimations--
            dispatchFinishedWhenDone()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindingHolder(holder: RecyclerView.ViewHolder): BindingViewHolder<ViewBinding>? =
        holder as? BindingViewHolder<ViewBinding>

    open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { startAddAnimation(it) }
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { startRemoveAnimation(it) }
    }

    open fun resetAddState(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { resetAddState(it) }
    }

    open fun cancelAddAnimation(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { cancelAddAnimation(it) }
    }

    open fun cancelRemoveAnimation(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { cancelRemoveAnimation(it) }
    }

    /**
     * The hook endAnimation and endAnimations call for every row they end; by default it reaches
     * cancelChangeAnimation.
     */
    open fun cancelViewAnimations(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { cancelChangeAnimation(it) }
    }

    open fun resetPendingState(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { resetAddedViews(it) }
    }

    open fun resetMoveState(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { resetChangedViews(it) }
    }

    /**
     * Used on the new row of a change before it is placed, and on every row whose change is ended;
     * by default it reaches applyFinalState.
     */
    open fun restoreItemState(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { applyFinalState(it) }
    }

    open fun hideActionViews(holder: RecyclerView.ViewHolder) {
        bindingHolder(holder)?.let { hideAddViews(it) }
    }

    /**
     * SimpleItemAnimator calls this from dispatchChangeStarting; oldItem reaches the hook as
     * isDrop.
     */
    override fun onChangeStarting(item: RecyclerView.ViewHolder, oldItem: Boolean) {
        bindingHolder(item)?.let { onChangeStart(it, oldItem) }
    }

    override fun onChangeFinished(item: RecyclerView.ViewHolder, oldItem: Boolean) {
        bindingHolder(item)?.let { onChangeEnd(it, oldItem) }
    }

    /** Called when an add ends early (isNew false) or a change ends (isNew true for the old row). */
    open fun onAddFinished(holder: RecyclerView.ViewHolder, isNew: Boolean) {
        bindingHolder(holder)?.let { endChangeAnimation(it, isNew) }
    }

    open fun logPlaceVisibility(holder: RecyclerView.ViewHolder, isRemove: Boolean) {
        SELog.logInfo("item ${holder.bindingAdapterPosition} isRemove $isRemove alpha ${holder.itemView.alpha}")
    }

    open fun startAddAnimation(holder: BindingViewHolder<ViewBinding>) {}
    open fun cancelAddAnimation(holder: BindingViewHolder<ViewBinding>) {}
    open fun resetAddState(holder: BindingViewHolder<ViewBinding>) {}
    open fun startRemoveAnimation(holder: BindingViewHolder<ViewBinding>) {}
    open fun cancelRemoveAnimation(holder: BindingViewHolder<ViewBinding>) {}
    open fun cancelChangeAnimation(holder: BindingViewHolder<ViewBinding>) {}
    open fun resetAddedViews(holder: BindingViewHolder<ViewBinding>) {}
    open fun resetChangedViews(holder: BindingViewHolder<ViewBinding>) {}
    open fun applyFinalState(holder: BindingViewHolder<ViewBinding>) {}
    open fun hideAddViews(holder: BindingViewHolder<ViewBinding>) {}
    open fun endChangeAnimation(holder: BindingViewHolder<ViewBinding>, isDrop: Boolean) {}
    open fun onChangeStart(holder: BindingViewHolder<ViewBinding>, isDrop: Boolean) {}
    open fun onChangeEnd(holder: BindingViewHolder<ViewBinding>, isDrop: Boolean) {}

    /**
     * The old row slides to the new place and fades out; the new row slides from the old place
     * back to its own and fades in.
     */
    fun setupChangeAnimator(animation: ViewPropertyAnimator, info: ChangeInfo, isOld: Boolean) {
        animation.setDuration(changeDuration)
        if (isOld) {
            animation.translationX((info.toX - info.fromX).toFloat())
                .translationY((info.toY - info.fromY).toFloat())
                .alpha(0f)
        } else {
            animation.translationX(0f).translationY(0f).alpha(1f)
        }
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // prepareHolder ends anything this row was already doing, so a row is never queued while
        // an older animation of it still runs.
        prepareHolder(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        prepareHolder(holder)
        resetAddState(holder)
        // The row stays hidden until its delayed fade-in raises it; an add ended early is made
        // opaque in endAnimation or endAnimations.
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // Read before prepareHolder, whose endAnimation zeroes the translation, so a row caught
        // mid-move continues from where it is drawn. Example: fromY 100, translationY -20, toY 200
        // give startY 80 and deltaY 120, and the row is set to translationY -120.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        prepareHolder(holder)
        resetMoveState(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // A row that does not move is reported finished at once; false tells RecyclerView that
        // nothing was queued for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The row is drawn at its old place until the move animates its translation back to 0.
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ): Boolean {
        // The same holder on both sides, as when canReuseUpdatedViewHolder returns true, is
        // handled as a plain move.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        val oldView = oldHolder.itemView
        // Saved because prepareHolder's endAnimation resets them. They are written back so the old
        // row starts from where it is drawn, and the deltas are counted from that drawn place.
        val prevTranslationX = oldView.translationX
        val prevTranslationY = oldView.translationY
        val prevAlpha = oldView.alpha
        prepareHolder(oldHolder)
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        oldView.translationX = prevTranslationX
        oldView.translationY = prevTranslationY
        oldView.alpha = prevAlpha
        if (newHolder != null) {
            prepareHolder(newHolder)
            restoreItemState(newHolder)
            // The new row is set on the old row's place, offset by the delta, and hidden;
            // setupChangeAnimator later brings it to 0 and alpha 1.
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun runPendingAnimations() {
        // The flags are taken before any pending list is cleared, because the delays below depend
        // on them.
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val changesPending = pendingChanges.isNotEmpty()
        val additionsPending = pendingAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return
        }
        for (holder in pendingRemovals) {
            removeImpl(holder)
        }
        pendingRemovals.clear()
        // Time the removals take, counted from now. Example: removeDelay 0 and removeDuration 120
        // give 120; with no removals it is 0.
        val removeTime = if (removalsPending) removeDelay + removeDuration else 0L
        if (movesPending) {
            val moves = ArrayList<Any>(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = PendingAnimationRunnable(moves, this, 0)
            if (removalsPending) {
                (moves[0] as MoveInfo).holder.itemView.postOnAnimationDelayed(mover, removeTime)
            } else {
                mover.run()
            }
        }
        if (changesPending) {
            val changes = ArrayList<Any>(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val changer = PendingAnimationRunnable(changes, this, 1)
            val holder = (changes[0] as ChangeInfo).oldHolder
            // With a null old holder there is no view to post on, so the changes start at once
            // even while removals run.
            if (removalsPending && holder != null) {
                holder.itemView.postOnAnimationDelayed(changer, removeTime)
            } else {
                changer.run()
            }
        }
        if (additionsPending) {
            val additions = ArrayList<Any>(pendingAdditions)
            additionsList.add(additions)
            pendingAdditions.clear()
            val adder = PendingAnimationRunnable(additions, this, 2)
            val moveTime = if (movesPending) moveDuration else 0L
            val changeTime = if (changesPending) changeDuration else 0L
            // Example: addDelay 50, removals taking 120, moveDuration 250 and changeDuration 200
            // give 50 + 120 + 250 = 420 ms. With nothing else pending and addDelay 0 the additions
            // run at once.
            val totalDelay = addDelay + removeTime + maxOf(moveTime, changeTime)
            if (totalDelay > 0L) {
                (additions[0] as RecyclerView.ViewHolder).itemView.postOnAnimationDelayed(adder, totalDelay)
            } else {
                adder.run()
            }
        }
    }

    /** The row fades out over removeDuration after removeDelay while the hook animates its views. */
    private fun removeImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        logPlaceVisibility(holder, true)
        // removeDelay is the fade's start delay, so the remove hook and the starting report come
        // only once the fade begins.
        animation.setStartDelay(removeDelay).setDuration(removeDuration).alpha(0f)
            .setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: android.animation.Animator) {
                    dispatchRemoveStarting(holder)
                    animateRemoveImpl(holder)
                }

                override fun onAnimationEnd(animator: android.animation.Animator) {
                    // view.animate() returns the same animator for this view every time, so its
                    // listener and start delay are cleared for later uses, and alpha is restored
                    // for the recycled row.
                    animation.setListener(null)
                    animation.setStartDelay(0L)
                    view.alpha = 1f
                    dispatchRemoveFinished(holder)
                    removeAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    private fun prepareHolder(holder: RecyclerView.ViewHolder) {
        // Taken once from a fresh ValueAnimator and shared by every instance; setting it replaces
        // any interpolator a row's previous animation left on its view animator.
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = ValueAnimator().interpolator
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator)
        // Ends any queued or running work of this row before new work is queued.
        endAnimation(holder)
    }

    override fun onMoveFinished(item: RecyclerView.ViewHolder) {
        onMoveFinished?.invoke(item)
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
        onRemoveFinished?.invoke(item)
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Cancels the row-level animation, whose listener end callbacks then run, and the hook's
        // per-view animations.
        view.animate().cancel()
        cancelViewAnimations(item)
        // Walked backwards because matches are removed during the walk.
        for (i in pendingMoves.indices.reversed()) {
            if (pendingMoves[i].holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        endChangeAnimations(pendingChanges, item)
        // A removal still queued has not started fading, so it only needs alpha reset, the hook
        // cancelled and a finished report.
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            cancelRemoveAnimation(item)
            dispatchRemoveFinished(item)
        }
        // An add still queued sits at alpha 0 from animateAdd, so it is made opaque before being
        // reported finished.
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            resetPendingState(item)
            cancelAddAnimation(item)
            dispatchAddFinished(item)
            onAddFinished(item, false)
        }
        for (i in changesList.indices.reversed()) {
            @Suppress("UNCHECKED_CAST")
            val changes = changesList[i] as ArrayList<ChangeInfo>
            // Batches already handed out are searched too; a batch left empty is dropped so
            // isRunning can turn false.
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
                    // A row appears at most once per batch, so the search of this batch stops at
                    // its first match.
                    break
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            if (additions.remove(item)) {
                view.alpha = 1f
                resetPendingState(item)
                dispatchAddFinished(item)
                if (additions.isEmpty()) additionsList.removeAt(i)
            }
        }
        dispatchFinishedWhenDone()
    }

    private fun endChangeAnimations(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val changeInfo = infoList[i]
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                // A ChangeInfo goes only when both of its rows have ended; ending one side leaves
                // the other to finish on its own.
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
        // The new side is checked first; oldItem tells dispatchChangeFinished which side ended,
        // and false is returned when the row is in neither side.
        if (changeInfo.newHolder === item) {
            changeInfo.newHolder = null
            oldItem = false
        } else if (changeInfo.oldHolder === item) {
            changeInfo.oldHolder = null
            oldItem = true
        } else {
            return false
        }
        // However far the change got, the row gets its final look: opaque, untranslated, and the
        // hook's final state.
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
        restoreItemState(item)
        dispatchChangeFinished(item, oldItem)
        return true
    }

    override fun isRunning(): Boolean {
        // The pending lists, batches, running rows and the per-view count all have to be empty.
        return pendingAdditions.isNotEmpty() || pendingChanges.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || changeAnimations.isNotEmpty() || movesList.isNotEmpty() ||
            additionsList.isNotEmpty() || changesList.isNotEmpty() || runningViewAnimations > 0
    }

    fun dispatchFinishedWhenDone() {
        // Called after each piece of work ends, so RecyclerView hears the finish once, when
        // nothing is left.
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    override fun endAnimations() {
        // Queued work is ended first, row by row, in the same way endAnimation does it.
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            val view = item.holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemovals.indices.reversed()) {
            dispatchRemoveFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        for (i in pendingAdditions.indices.reversed()) {
            val item = pendingAdditions[i]
            item.itemView.alpha = 1f
            resetPendingState(item)
            dispatchAddFinished(item)
            pendingAdditions.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) {
            endChangeAnimationIfNecessary(pendingChanges[i])
        }
        pendingChanges.clear()
        // If only queued work was left, nothing more is ended here.
        if (!isRunning) {
            return
        }
        // Batches still waiting on a posted delay are ended by hand: each row is put back and
        // reported finished.
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val moveInfo = moves[j] as MoveInfo
                val view = moveInfo.holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(moveInfo.holder)
                moves.removeAt(j)
                if (moves.isEmpty()) movesList.remove(moves)
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            for (j in additions.indices.reversed()) {
                val item = additions[j] as RecyclerView.ViewHolder
                item.itemView.alpha = 1f
                resetPendingState(item)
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
        // Rows whose animations have started are cancelled, row-level and per-view alike; the
        // listeners attached to those row animations run their end callbacks on cancel.
        for (holders in listOf(removeAnimations, moveAnimations, addAnimations, changeAnimations)) {
            for (i in holders.indices.reversed()) {
                holders[i]?.let {
                    it.itemView.animate().cancel()
                    cancelViewAnimations(it)
                }
            }
        }
        // The count is forced to 0 and the finish is dispatched unconditionally.
        runningViewAnimations = 0
        dispatchAnimationsFinished()
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
        // With payloads the same holder is kept for the update, so animateChange receives it on
        // both sides and takes the move path.
        return payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
    }

    private companion object {
        /**
         * Shared by all instances; filled by the first prepareHolder call.
         */
        var sDefaultInterpolator: android.animation.TimeInterpolator? = null
    }
}
