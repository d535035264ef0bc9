/*
 * Keeps a RecyclerView's adapter list in step with a drag gesture whose local state is a DockItem,
 * and moves a floating DragShadowView along with the pointer. onDrag handles each drag event in
 * turn: start marks the item as dragging and shows the shadow, location moves the shadow and
 * inserts or reorders the item under the pointer, exit removes a temporarily inserted item, and
 * drop or end settles it. lastPosition carries the item's current adapter index from one event to
 * the next. The file-level isDropped and lastEnterView flags are shared by every listener
 * instance. dismiss animates the shadow back onto the item's row, and revert reinserts the item
 * before doing so.
 */
package com.zallezo.dock.model

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.dock.R
import com.zallezo.dock.ext.BaseDataAdapter
import com.zallezo.dock.ext.getDimensionRes
import com.zallezo.dock.ext.getResourceName
import com.zallezo.dock.widgets.DismissEndListener
import com.zallezo.dock.widgets.DragShadowView
import com.zallezo.dock.widgets.ShadowUpdateListener
import java.util.Collections
import kotlin.math.abs

class DockDragListener(
    val recyclerView: RecyclerView,
    val mAdapter: BaseDataAdapter<*, DockItem>,
    val shadow: DragShadowView,
    val isBigCard: Boolean
) : View.OnDragListener {

    /**
     * Called instead of inserting when the dock already holds five or more items; the receiver
     * decides what to do with the slot, and lastPosition is set to it.
     */
    var onItemInserted: ((position: Int, item: DockItem) -> Unit)? = null

    var onDropOutside: ((item: DockItem) -> Unit)? = null
    var onDragStarted: (() -> Unit)? = null
    var onDragEntered: ((item: DockItem) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    private val shadowRect = Rect()

    /**
     * Reused buffer for the target row's global bounds in dismiss.
     */
    private val viewRect = Rect()
    /**
     * Adapter index of the dragged item in this list, or -1 when it is not here; set on start and
     * on each insert or move, read by exit, drop, end and revert, and reset to -1 by dismiss.
     */
    var lastPosition = -1

    /**
     * 恢复拖拽阴影
     */
    fun dismiss(recyclerView: RecyclerView, position: Int, data: DockItem) {
        log("dismiss: position=$position")
        // findViewByPosition returns null for a row not yet laid out, and the posted block then
        // returns without animating or clearing the dragging flag.
        val dismissDelay = if (position >= mAdapter.dataSize()) {
            //原始位置在尾端时延迟100ms再执行
            100L
        } else {
            0L
        }

        recyclerView.postDelayed({
            val findViewByPosition =
                recyclerView.layoutManager?.findViewByPosition(position) ?: return@postDelayed
            findViewByPosition.getGlobalVisibleRect(viewRect)


            val fromX = viewRect.left.toFloat()

            //计算viewHolder内容区域的top
            val height = this.recyclerView.context.run {
                if (isBigCard) {
                    getDimensionRes(R.dimen.edit_function_item_height) -
                            getDimensionRes(R.dimen.edit_function_content_height)
                } else {
                    getDimensionRes(R.dimen.edit_dock_item_height) -
                            getDimensionRes(R.dimen.edit_dock_content_height)
                }
            }
            val toY = viewRect.top + (height)
            // Clears the dragging flag and rebinds the row so it shows again, then notifies
            // onDismissed; it runs through DismissEndListener when the animation finishes.
            val onEnd: () -> Unit = {
                data.isDragging = false
                mAdapter.notifyItemChanged(position)
                onDismissed?.invoke()
            }

            // Four animators run together, moving the shadow onto the row and shrinking it from
            // its current size to the content size for the card type.
            val animX = ValueAnimator.ofFloat(shadow.x, fromX).apply {
                addUpdateListener(ShadowUpdateListener(shadow, 0))
            }
            val animY = ValueAnimator.ofFloat(shadow.y, toY.toFloat()).apply {
                addUpdateListener(ShadowUpdateListener(shadow, 1))
            }
            val toWidth = (if (isBigCard) shadow.functionContentWidth else shadow.dockContentWidth)
            val toHeight = shadow.run { if (isBigCard) functionContentHeight else dockContentHeight }
            val animWidth = ValueAnimator.ofInt(shadow.width, toWidth).apply {
                addUpdateListener(ShadowUpdateListener(shadow, 2))
            }
            val animHeight = ValueAnimator.ofInt(shadow.height, toHeight).apply {
                addUpdateListener(ShadowUpdateListener(shadow, 3))
            }

            val animatorSet = AnimatorSet()
            // 400 ms with a deceleration factor of 2, so most of the movement happens early.
            animatorSet.setDuration(400)
                .interpolator = DecelerateInterpolator(2f)
            animatorSet.playTogether(animX, animY, animWidth, animHeight)
            animatorSet.addListener(DismissEndListener(shadow, isBigCard,onEnd))
            animatorSet.start()

            // Reset as soon as the animation starts, not when it ends, so a later end event fails
            // its 0..listSize check and does not restore the item a second time.
            lastPosition = -1
        }, dismissDelay)
    }

    /**
     * Needs lastPosition to still hold a valid index; once dismiss's delayed block runs, it is -1
     * again.
     */
    fun revert(item: DockItem) {
        log("revert: lastPosition=$lastPosition")
        mAdapter.insertItem(lastPosition, item)
        dismiss(recyclerView, lastPosition, item)
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, so this view keeps receiving
     * the rest of the drag's events.
     */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        when (event?.action) {
            DragEvent.ACTION_DRAG_ENTERED -> {
                // Compared with this list's resource name at drag end, so only the list last
                // entered restores the item.
                lastEnterView = v?.getResourceName()
                onDragEntered?.invoke(findDataAt(event))
                log(
                    "ACTION_DRAG_ENTERED: ${v?.getResourceName()}, " +
                            "[${recyclerView.left + event.x}, ${recyclerView.top + event.y}]"
                )
            }

            // Event coordinates are relative to the RecyclerView, so its left and top are added to
            // place the shadow in the parent.
            DragEvent.ACTION_DRAG_LOCATION -> {
                //移动拖拽阴影到当前位置
                shadow.moveTo(
                    recyclerView.left + event.x,
                    recyclerView.top + event.y
                )

                shadow.getGlobalVisibleRect(shadowRect)

                //item动画还在执行,重复不执行
                if (recyclerView.itemAnimator?.isRunning == true) {

                    log("drag move reject, item animator is running")
                    return true
                }

                val item = findDataAt(event)
                // False when the item comes from another list or was removed by an earlier exit
                // event.
                val contains = mAdapter.items.indexOf(item) >= 0
                if (!contains) {
                    if (v?.getResourceName() == "dock_view") {
                        // The dock is capped at five items. Below the cap the item goes under the
                        // pointer, or is appended when no child is there; for example, with 3
                        // items and no child under the pointer, it is inserted at 3.
                        if (mAdapter.dataSize() < 5) {
                            val position = findPositionAt(recyclerView, event.x, event.y)
                                ?: mAdapter.dataSize()
                            val newPosition =
                                if (position < mAdapter.dataSize()) position else mAdapter.dataSize()
                            mAdapter.insertItem(newPosition, item)
                            lastPosition = newPosition
                        } else {
                            // A full dock only reports a slot, and only when the pointer is over a
                            // child.
                            val position = findPositionAt(recyclerView, event.x, event.y)
                            if (position != null) {
                                onItemInserted?.invoke(position, item)
                                lastPosition = position
                            }
                        }
                    }
                    // The list has no size cap; the item is inserted under the pointer or
                    // appended.
                    if (v?.getResourceName() == "list_view") {
                        val position =
                            findPositionAt(recyclerView, event.x, event.y) ?: mAdapter.dataSize()
                        mAdapter.insertItem(position, item)
                        lastPosition = position
                    }
                } else {
                    // The item is already here, so it is moved instead; a pointer over no child
                    // leaves the order unchanged for this event.
                    val toPosition =
                        findPositionAt(recyclerView, event.x, event.y) ?: return true
                    // Clamped to the last index, since a move can't target the slot past the end.
                    val newToPosition =
                        if (toPosition < mAdapter.dataSize()) toPosition else mAdapter.dataSize() - 1
                    val fromPosition = lastPosition
                    var hasChanged = false
                    if (fromPosition != newToPosition && fromPosition >= 0 && newToPosition >= 0) {
                        val list = mAdapter.items
                        if (fromPosition <= list.size - 1 && newToPosition <= list.size - 1) {
                            // Adjacent swaps shift the item one slot at a time and keep the others
                            // in order; for example, moving from 1 to 3 swaps (1,2) and then
                            // (2,3), and the old items at 2 and 3 end up at 1 and 2.
                            if (fromPosition < newToPosition) {
                                for (i in fromPosition until newToPosition) {
                                    Collections.swap(list, i, i + 1)
                                }
                            } else {
                                for (i in fromPosition downTo newToPosition + 1) {
                                    Collections.swap(list, i, i - 1)
                                }
                            }
                            hasChanged = true
                        }
                    }
                    if (hasChanged) {
                        // The range covers every row between the two ends; from 1 to 3 it is start
                        // 1, count 3, so the shifted rows rebind with their new positions.
                        mAdapter.notifyItemMoved(fromPosition, newToPosition)
                        mAdapter.notifyItemRangeChanged(
                            minOf(fromPosition, newToPosition),
                            abs(fromPosition - newToPosition) + 1
                        )
                    }
                    if (hasChanged) {
                        lastPosition = newToPosition
                    }
                }
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                log("ACTION_DRAG_EXITED: ${v?.getResourceName()}, [${recyclerView.left + event.x}, ${recyclerView.top + event.y}]")
                // Removes the item only if the slot still holds it. lastPosition is kept so a
                // later end event can put the item back there.
                if (lastPosition >= 0 && mAdapter.items.getOrNull(lastPosition) == findDataAt(event)) {
                    mAdapter.removeItem(lastPosition)
                }
            }

            DragEvent.ACTION_DROP -> {
                log("ACTION_DROP: ${v?.getResourceName()}, [${recyclerView.left + event.x}, ${recyclerView.top + event.y}]")
                log("onDrop-->")
                // Drag end checks this flag and skips its restore step.
                isDropped = true
                val item = findDataAt(event)
                // Animates back only when the item is in this list and its row is laid out;
                // otherwise onDropOutside handles the item.
                val view = recyclerView.layoutManager?.findViewByPosition(lastPosition)
                if (view != null && mAdapter.items.indexOf(item) >= 0) {
                    dismiss(recyclerView, lastPosition, item)
                }else{
                    onDropOutside?.invoke(item)
                }
            }

            DragEvent.ACTION_DRAG_STARTED -> {
                log("ACTION_DRAG_STARTED: ${v?.getResourceName()}, [${recyclerView.left + event.x}, ${recyclerView.top + event.y}]")
                onDragStarted?.invoke()
                isDropped = false
                // Every registered listener gets the start event; lastPosition becomes -1 in lists
                // that don't hold the item, so their later restore checks fail.
                val item = findDataAt(event)
                val index = mAdapter.items.indexOf(item)
                lastPosition = index
                if (index >= 0) {
                    item.isDragging = true
                    mAdapter.notifyItemChanged(index)
                    shadow.show(
                        recyclerView.left + event.x,
                        recyclerView.top + event.y,
                        isBigCard,
                        item
                    )
                    lastPosition = index
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                log("ACTION_DRAG_ENDED: ${v?.getResourceName()}, [${recyclerView.left + event.x}, ${recyclerView.top + event.y}]")
                log("onEnd-->")
                val item = findDataAt(event)
                // The range 0..listSize includes listSize, so an item whose slot was at the end
                // can be appended back.
                val listSize = mAdapter.items.size
                val contains = mAdapter.items.indexOf(item) >= 0
                val view = recyclerView.getResourceName()
                if (!isDropped) {
                    //上个位置有效且最后进入的是当前列表时,恢复到上个位置
                    if (lastPosition in 0..listSize && view == lastEnterView) {
                        //不在当前列表中时先插回上个位置
                        if (contains.not()) {
                            mAdapter.insertItem(lastPosition, item)
                        }
                        dismiss(recyclerView, lastPosition, item)
                    }
                    log("isContains = $contains, lastEnterView = $lastEnterView, lastPosition = $lastPosition")
                } else {
                    log("item was dropped on current window")
                }
            }
        }
        return true
    }

    /**
     * Throws if localState is null or not a DockItem.
     */
    private fun findDataAt(event: DragEvent): DockItem {
        return event.localState as DockItem
    }

    /**
     * x and y are in the RecyclerView's own coordinates. The result is null over a gap or past the
     * last child.
     */
    private fun findPositionAt(view: RecyclerView, x: Float, y: Float): Int? {
        val childView = view.findChildViewUnder(x, y)
        return if (childView != null) view.getChildLayoutPosition(childView) else null
    }

    private fun log(msg: String) {
        Log.d("DockDragListener", msg)
    }
}
