/*
 * Turns platform drag events into edits of a RecyclerView's list. The dragged item travels as the
 * event's localState. On each moving event, the item is either shifted through the list toward the
 * child under the pointer or, if the list lacks it, inserted there. lastPosition holds the item's
 * index after the last insert or shift, so onEnter resets it before moves are tracked. onDrop
 * marks the item dropped so later moving events are ignored, and onStart clears that mark.
 * Optional listeners let callers react to enter, exit, drop and end.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.scenario.customization.carditem.utils.SELog
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min

class RecyclerDragCallback<T : DraggableItem>(
    private val recyclerView: RecyclerView,
    private val items: ArrayList<T>,
) : DragCallback {

    /**
     * Index of the dragged item after the last insert or shift. It stays -1 until set, and while
     * it is -1 dragMoveItem refuses to move.
     */
    private var lastPosition = -1
    private var dragStartIndex = -1

    override fun onStart(event: DragEvent) {
        val item = extractItem(event)
        item.isDropped = false
        SELog.logInfoWithPrefix(TAG, "onStart parentId ${item.parentId} $item")
        item.setDragging(true)

        // Identity lookup that gives -1 when the drag started from an item outside this list.
        // parentId then records that start index.
        dragStartIndex = indexOfItem(item)
        item.parentId = dragStartIndex
        recyclerView.adapter?.notifyItemChanged(dragStartIndex)
    }

    override fun onEnd(event: DragEvent) {
        val item = extractItem(event)
        SELog.logInfoWithPrefix(TAG, "onEnd $item")
        onEndListener?.invoke(item)
    }

    override fun onEnter(event: DragEvent) {
        val item = extractItem(event)
        SELog.logInfoWithPrefix(TAG, "onEnter $item")
        // Each entry restarts move tracking from the index where the item now sits.
        lastPosition = indexOfItem(item)
        onEnterListener?.invoke(item)
    }

    override fun onExit(event: DragEvent) {
        val item = extractItem(event)
        SELog.logInfoWithPrefix(TAG, "onExit $item")
        onExitListener?.invoke(item)
    }

    override fun onDrop(event: DragEvent) {
        val item = extractItem(event)
        SELog.logInfoWithPrefix(TAG, "onDrop $item")
        item.setDragging(false)
        item.isMoving = false
        item.isDropped = true
        onDropListener?.invoke(item)
    }

    override fun onMoving(event: DragEvent) {
        val item = extractItem(event)
        // After a drop, stray moving events do nothing until the next onStart clears the flag.
        if (item.isDropped) {
            SELog.logInfoWithPrefix(TAG, "item is dropped ignore moving event")
            return
        }
        val x = event.x
        val y = event.y
        // On the first moving event of a drag, flag the item and redraw its row once.
        if (!item.isMoving) {
            val idx = indexOfItem(item)
            item.isMoving = true
            recyclerView.adapter?.notifyItemChanged(idx)
        }
        // An item already in this list is shifted. One dragged in from elsewhere is inserted
        // first, and later events then shift it.
        if (items.contains(item)) {
            dragMoveItem(item, x, y)
        } else {
            dragInsertItem(item, x, y)
        }
    }

    /**
     * The cast to T is unchecked. A localState of another type fails only when it is used as a
     * DraggableItem.
     */
    private fun extractItem(event: DragEvent): T {
        @Suppress("UNCHECKED_CAST")
        return (event.localState as T)
    }

    var onEnterListener: ((item: T) -> Unit)? = null
    var onExitListener: ((item: T) -> Unit)? = null
    var onDropListener: ((item: T) -> Unit)? = null
    var onEndListener: ((item: T) -> Unit)? = null

    /**
     * Walks children from last to first, so where views overlap, the one drawn on top wins.
     * Returns that child's layout position, or -1 if none contains the point. x and y must be in
     * the RecyclerView's own frame, because child bounds are.
     */
    private fun findPositionAt(x: Float, y: Float): Int {
        recyclerView.layoutManager?.let { layoutManager ->
            for (i in layoutManager.childCount - 1 downTo 0) {
                val child: View? = layoutManager.getChildAt(i)
                if (child != null && x >= child.left && x <= child.right && y >= child.top && y <= child.bottom) {
                    return recyclerView.getChildLayoutPosition(child)
                }
            }
        }
        return -1
    }

    /**
     * Matches by reference, so two equal but distinct items are told apart.
     */
    fun indexOfItem(item: T) = items.indexOfFirst { it === item }

    private fun dragInsertItem(item: T, x: Float, y: Float) {
        var position = findPositionAt(x, y)
        SELog.logInfoWithPrefix(TAG, "dragInsertItem position $position")
        // The pointer is over no child, for example past the last row, so the item is appended at
        // the end.
        if (position < 0) {
            position = items.size
        }
        log("dragInsertItem: position = $position")
        // Set before inserting so the next moving event shifts from here. insertItem does nothing
        // if the item is already present or the index exceeds the size.
        lastPosition = position
        recyclerView.adapter?.insertItem(position, item, items)
        SELog.logInfoWithPrefix(TAG, "insertItem $item")
    }

    private fun dragMoveItem(item: T, x: Float, y: Float) {
        val position = findPositionAt(x, y)
        SELog.logInfoWithPrefix(TAG, "dragMoveItem position $position lastPosition $lastPosition data ${items.size}")
        if (position >= 0) {
            val from = lastPosition
            // Shift the item step by step from its last position to the new one
            val moved = if (from == position || from < 0 || position < 0 || from > items.size - 1 || position > items.size - 1) {
                false
            } else {
                // Adjacent swaps carry the item along while the others close up. Moving from 1 to
                // 4 swaps (1,2), (2,3), (3,4). Moving from 4 to 1 swaps (4,3), (3,2), (2,1).
                if (from < position) {
                    for (i in from until position) {
                        Collections.swap(items, i, i + 1)
                    }
                } else {
                    for (i in from downTo position + 1) {
                        Collections.swap(items, i, i - 1)
                    }
                }
                true
            }
            SELog.logInfoWithPrefix(TAG, "dragMoveItem moved $moved")
            if (moved) {
                // One move notification plus a change over the whole span; for 1 and 4, positions
                // 1 to 4 (count 4) are refreshed. Then the new index becomes the start for the
                // next event.
                recyclerView.adapter?.notifyItemMoved(lastPosition, position)
                recyclerView.adapter?.notifyItemRangeChanged(min(lastPosition, position), abs(lastPosition - position) + 1)
                lastPosition = position
            }
        }
    }

    companion object {
        private const val TAG = "DragHelper"
    }
}
