/*
 * Keeps a RecyclerView's backing list in step with a platform drag-and-drop gesture. onDragStarted
 * records the dragged item and its start index and shows a floating icon over it. onDragLocation
 * then either reorders the list live, when the item belongs to this list, or inserts or swaps in
 * an item from elsewhere. dragExit undoes such an insert, and onDragEnded commits or rolls back
 * depending on whether a drop was seen. dragFlag, initPosition, lastPosition and pendingItem carry
 * the state between these calls until reset clears it.
 */
package com.zallezo.lib.apps.ext

import android.graphics.Rect
import android.util.Log
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.DraggableItem
import com.zallezo.common.pager.PagerGridLayoutManager
import com.zallezo.common.pager.PagerScrollHelper
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.view.DragShadowView
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min

class RecyclerDragCallback<T : DraggableItem>(
    private val recyclerView: RecyclerView,
    private val shadowView: DragShadowView,
    private val data: ArrayList<T>,
    private val maxCount: Int,
    private val isSwap: Boolean,
) : DragCallback {
    /**
     * Net count of entries from outside: insertItem and the swap branch add one, dragExit
     * subtracts one. Positive means an outside item now sits here. With initPosition >= 0, -1
     * means this list's own item has left it.
     */
    private var dragFlag: Int = 0
    /**
     * Index of the dragged item when the drag began, or -1 if the item did not come from this
     * list.
     */
    private var initPosition: Int = -1
    /**
     * Current index of the dragged item in data, or -1 when it is not here.
     */
    var lastPosition: Int = -1
        private set
    /**
     * Last element removed to make room when the list was at maxCount; it is appended again on
     * exit or on a drag that ends without a drop.
     */
    private var pendingItem: T? = null
    private val rect: Rect = Rect()

    var draggedItem: T? = null
    var dropToOtherFilter: (T) -> Boolean = { false }
    var dragFilter: ((position: Int, item: T) -> Boolean) = { _, _ -> false }
    var dragMap: ((position: Int, item: T) -> Int) = { position, _ -> position }
    /**
     * By default an item is reordered in place when data holds an equal element; otherwise it is
     * handled as coming from elsewhere.
     */
    var recommendContains: (T) -> Boolean = { data.contains(it) }
    var recentContains: (T) -> Boolean = { false }

    private val scrollHelper: PagerScrollHelper = PagerScrollHelper(recyclerView)

    var onDragInsert: ((T, DragEvent) -> Unit)? = null
    var onSwap: ((T, T, DragEvent) -> Unit)? = null
    var onDragExit: ((Int, T?) -> Unit)? = null // position, original item
    var onDrop: ((Boolean, Int, T) -> Unit)? = null
    var onRemoved: ((T) -> Unit)? = null

    companion object {
        /**
         * Companion state, so one value is shared by every instance; a drop seen by any callback
         * stops location handling in all of them until the next onDragStarted.
         */
        private var dropped = false
    }

    /**
     * Called last in onDragEnded, after the item's flags have been used; it clears the item's
     * dragging and droppable flags before dropping the reference.
     */
    private fun reset() {
        dragFlag = 0
        initPosition = -1
        lastPosition = -1
        pendingItem = null
        draggedItem?.setDragging(false)
        draggedItem?.setDroppable(false)
        draggedItem = null
    }

    /**
     * Goes ahead only while the item is in this list: either its own item that has not left
     * (dragFlag >= 0), or an outside item that was inserted (dragFlag > 0). Setting dropped makes
     * onDragEnded take the commit branch.
     */
    override fun onDrag(event: DragEvent) {
        when {
            lastPosition < 0 -> return
            initPosition >= 0 && dragFlag < 0 -> return
            initPosition < 0 && dragFlag <= 0 -> return
        }
        draggedItem?.setDroppable(true)
        draggedItem?.setDragging(false)
        recyclerView.adapter?.notifyItemChanged(lastPosition)
        dropped = true
        shadowView.dismiss()
    }

    override fun onDragEnded(event: DragEvent) {
        // With no dragged item there is nothing to restore, so only the state is cleared.
        val item: T = draggedItem ?: run {
            reset()
            return
        }
        item.setDroppable(true)
        item.setDragging(false)

        log("onEnd: dropped = $dropped, flag = $dragFlag, initPosition = $initPosition, lastPosition = $lastPosition")
        val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        val list: ArrayList<T> = data
        // No drop happened, so every change made during the drag is rolled back.
        if (!dropped) {
            // An outside item was inserted: take it out at its current index and append any
            // element set aside for room.
            if (dragFlag > 0) {
                adapter?.let { it.removeItem(lastPosition, list) }
                pendingItem?.let { pending -> adapter?.let { it.insertItem(list.size, pending, list) } }
                onDrop?.invoke(true, initPosition, item)
            }
            // This list's own item left without a drop. Unless dropToOtherFilter accepts it
            // elsewhere, remove any copy still listed and put it back at dragMap of its start
            // index.
            if (dragFlag < 0 && initPosition >= 0) { //在外部拖动过，需要还原
                when {
                    dropToOtherFilter(item) -> onDrop?.invoke(true, initPosition, item)
                    else -> {
                        val index = list.indexOf(item)
                        if (index in 0 until list.size) {
                            adapter?.let { it.removeItem(index, list) }
                        }
                        val correctPosition = dragMap(initPosition, item)
                        adapter?.let { it.insertItem(correctPosition, item, list) }
                        onRemoved?.invoke(item)
                    }

                }
            }
            // The item is back where it started, so only its row is redrawn to clear the dragging
            // look.
            if (dragFlag == 0 && lastPosition >= 0) { // 回到原位
                adapter?.notifyItemChanged(lastPosition)
            }
            shadowView.dismiss()
        } else {
            if (dragFlag > 0) { // 在推荐位拖动过（两个之间的相互拖动）
                onDrop?.invoke(false, lastPosition, item)
            }
            if (dragFlag < 0) { //在外部拖动过，放了进来
                onDrop?.invoke(true, initPosition, item)
            }
        }
        reset()
    }

    override fun onDragEntered(event: DragEvent) {
    }

    /**
     * Ignored during a page scroll or after a drop, so indexes are not read from a list that is
     * moving.
     */
    override fun onDragLocation(event: DragEvent) {
        val hasPending = scrollHelper.isScrolling
        if (dropped || hasPending) {
            return
        }
        shadowView.dismiss()
        val x = event.x
        val y = event.y
        val item = draggedItem ?: return
        // Own item: reorder in place, flipping pages near the edges.
        if (recommendContains(item)) {
            val layoutManager = recyclerView.layoutManager
            var scrolled = false
            if (layoutManager != null && layoutManager is PagerGridLayoutManager) {
                when {
                    // Within 16 px of either edge the pager turns one page, and this event stops
                    // there so the next one reads the settled layout.
                    x < 16f -> {
                        layoutManager.assertNotInLayoutOrScroll(null)
                        layoutManager.scrollToPage(layoutManager.currentPage - 1)
                        System.currentTimeMillis()
                        scrolled = true
                    }

                    x > recyclerView.width - 16f -> {
                        layoutManager.assertNotInLayoutOrScroll(null)
                        layoutManager.scrollToPage(layoutManager.currentPage + 1)
                        System.currentTimeMillis()
                        scrolled = true
                    }
                }
            }
            if (scrolled || recyclerView.isAnimating) {
                return
            }
            // A point between children becomes data.size. That index fails the range check below,
            // so no move happens.
            var position = findPositionAt(x, y)
            if (position < 0) {
                position = data.size
            }
            if (dragFilter(position, item)) {
                return
            }
            var swapped = false
            val lastPosition1 = lastPosition
            // Adjacent swaps carry the item step by step. For example, from 1 to 4 the swaps
            // (1,2), (2,3), (3,4) put it at 4 and shift the old 2..4 down to 1..3.
            if (lastPosition1 != position && lastPosition1 in 0..<data.size && position in 0..<data.size) {
                if (position > lastPosition1) {
                    for (i in lastPosition1..<position) {
                        Collections.swap(data, i, i + 1)
                    }
                } else {
                    for (i in lastPosition1 downTo position + 1) {
                        Collections.swap(data, i, i - 1)
                    }
                }
                swapped = true
            }
            if (swapped) {
                recyclerView.adapter?.notifyItemMoved(lastPosition, position)
                // The range covers both ends inclusive: from 1 to 4 it starts at 1 with a count of
                // 4, so every shifted row is rebound.
                recyclerView.adapter?.notifyItemRangeChanged(
                    min(
                        lastPosition, position
                    ), abs(lastPosition - position) + 1
                )
                lastPosition = position
            }
        } else {
            val position = findPositionAt(x, y)
            log("${recyclerView.getResourceName()}: dragEnterItem: [$x, $y], position = $position; isSwap = $isSwap")
            // In swap mode the item replaces the element under the pointer, unless there is none,
            // the filter rejects it, or it counts as recent. In those cases it is inserted at the
            // mapped index instead.
            if (isSwap) {
                if (position < 0
                    || dragFilter(position, item)
                    || recentContains(item)
                ) {
                    val correctPosition = dragMap(position, item)
                    log("dragEnterItem: correctPosition = $correctPosition")
                    insertItem(correctPosition, item, event)
                } else {
                    lastPosition = position
                    dragFlag++
                    val originalItem = data[position]
                    // Replaces in place without changing the list size; the displaced element
                    // reaches only the onSwap listener.
                    data[lastPosition] = item
                    recyclerView.adapter?.notifyItemChanged(lastPosition)
                    onSwap?.invoke(item, originalItem, event)
                }
            } else {
                // Insert mode: the index is remapped only when dragFilter rejects it. A -1 from
                // findPositionAt is ignored by insertItem.
                var correctPosition = position
                if (dragFilter(correctPosition, item)) {
                    correctPosition = dragMap(correctPosition, item)
                }
                log("dragInsertItem: correctPosition = $correctPosition")
                insertItem(correctPosition, item, event)
            }
        }
    }

    /**
     * Places the item at position and counts one more entry. A negative position changes nothing.
     * If the list is full, the last element is set aside first. For example, with maxCount 8, 8
     * items and position 8: index 7 is removed, the size becomes 7, and the index is clamped to 7.
     */
    fun insertItem(
        position: Int,
        item: T,
        event: DragEvent
    ) {
        if (position < 0) {
            return
        }
        lastPosition = position
        dragFlag++
        onDragInsert?.invoke(item, event)
        val adapter = recyclerView.adapter
        val listLimit = (maxCount > 0) && data.size >= maxCount
        if (listLimit) {
            // The list is full: keep the last item aside until the dragged item leaves again
            pendingItem = adapter?.let { it.removeItem(data.size - 1, data) }
        }
        lastPosition = if (lastPosition > data.size) data.size else lastPosition
        adapter?.let { it.insertItem(lastPosition, item, data) }
    }

    /**
     * Scans children from last to first, so an overlapping child drawn later wins. Bounds are
     * inclusive, so a point on a shared edge maps to the higher index.
     */
    fun findPositionAt(x: Float, y: Float): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            for (i in layoutManager.childCount - 1 downTo 0) {
                val child: View? = layoutManager.getChildAt(i)
                if (child != null && (x in child.left.toFloat()..child.right.toFloat()) && (y in child.top.toFloat()..child.bottom.toFloat())) {
                    return recyclerView.getChildLayoutPosition(child)
                }
            }
            return -1 //RecyclerView.NO_POSITION
        }
        return -1 //RecyclerView.NO_POSITION
    }

    /**
     * The guard matches the one in onDrag. Only an item that is currently in this list is taken
     * out, the count is lowered, and any element set aside is appended again. With removeFromList
     * false the row stays, but the count still drops.
     */
    fun dragExit(event: DragEvent, removeFromList: Boolean) {
        if (lastPosition >= 0 && lastPosition < data.size
            && (initPosition < 0 || dragFlag >= 0)
            && (initPosition >= 0 || dragFlag > 0)
        ) {
            val adapter = recyclerView.adapter
            if (removeFromList) {
                adapter?.let { it.removeItem(lastPosition, data) }
            }
            dragFlag--
            if ((maxCount > 0) && (pendingItem != null)) {
                adapter?.let { it.insertItem(data.size, pendingItem!!, data) }
                pendingItem = null
            }
            onDragExit?.invoke(lastPosition, draggedItem)
        } else {
            log("drag exit, {lastPosition: $lastPosition, initPosition: $initPosition, flag: $dragFlag}")
            onDragExit?.invoke(lastPosition, null)
        }
    }

    override fun onDragStarted(event: DragEvent) {
        dropped = false
        @Suppress("UNCHECKED_CAST")
        val item: T? = (event.localState as? DraggableItem) as T?
        this.draggedItem = item
        if (item != null) {
            // Matches by identity, so an equal but distinct copy is not treated as this list's
            // item.
            val position: Int = data.indexOfFirst { it === item }
            if (position in 0 until data.size) {
                item.setDragging(true)
                val adapter = recyclerView.adapter
                adapter?.notifyItemChanged(position)
                val layoutManager = recyclerView.layoutManager
                val view: View? = layoutManager?.findViewByPosition(position)
                if (view != null) {
                    view.getGlobalVisibleRect(rect)
                    // Horizontal gap that centres the icon. For example, a 120 px cell with a 72
                    // px icon gives 24 px.
                    val iconMarginH = (view.width
                            - view.findViewById<View>(R.id.ivIcon)!!.width) / 2
                    val iconMarginTop = view.context.resources.getDimension(
                        R.dimen.apps_card_item_icon_top_margin
                    )
                    val targetX = rect.left + iconMarginH.toFloat()
                    val targetY = rect.top + iconMarginTop
                    Log.d(
                        shadowView.logTag,
                        "show: current(${shadowView.x}, ${shadowView.y}), target=($targetX, $targetY)"
                    )
                    (item as? AppMetaData)?.let {
                        shadowView.setImageBitmap(it.iconBitmap)
                        shadowView.x = targetX
                        shadowView.y = targetY
                        shadowView.alpha = if (it.starred) 0.4f else 1.0f
                        val scale = shadowView.scale
                        shadowView.scaleX = scale
                        shadowView.scaleY = scale
                        shadowView.visibility = View.VISIBLE
                    }
                }
                // Both indexes are set only when the item was found here. Otherwise they stay -1
                // and the item is handled as coming from elsewhere.
                initPosition = position
                lastPosition = position
                log("onStart: initPosition = $initPosition")
            }
        }
    }
}
