/*
 * Keeps a dragged item's flags in step with Android drag events over one RecyclerView and
 * refreshes that item's row when its look may change. The item comes from the event's local state
 * and is found in items by reference. The four listener properties let the owner react to enter,
 * exit, drop and end.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.view.DragEvent
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.scenario.customization.carditem.utils.SELog

class PoolDragCallback<T : DraggableItem>(val recyclerView: RecyclerView, val items: List<T>) : DragCallback {
    companion object {
        private const val TAG = "DragHelper"
    }

    var enterListener: ((T) -> Unit)? = null
    var exitListener: ((T) -> Unit)? = null
    var dropListener: ((T) -> Unit)? = null
    var endListener: ((T) -> Unit)? = null

    override fun onStart(event: DragEvent) {
        getItem(event).apply {
            isDropped = false
            SELog.logInfoWithPrefix(TAG, "onStart parentId $parentId $this")
            setDragging(true)
            val index = indexOfItem(this)
            recyclerView.adapter?.notifyItemChanged(index)
        }
    }

    override fun onEnter(event: DragEvent) {
        getItem(event).apply {
            SELog.logInfoWithPrefix(TAG, "onEnter $this")
            enterListener?.invoke(this)
        }
    }

    override fun onMoving(event: DragEvent) {
        getItem(event).apply {
            // After a drop, later location events are skipped until the next onStart clears
            // isDropped.
            if (isDropped) {
                SELog.logInfoWithPrefix(TAG, "item is dropped ignore moving event")
                return
            }
            // Only the first location event of a drag refreshes the row, because isMoving stays
            // true until onDrop.
            if (!isMoving) {
                SELog.logInfoWithPrefix(TAG, "onMoving $this")
                isMoving = true
                recyclerView.adapter?.notifyItemChanged(indexOfItem(this))
            }
        }
    }

    override fun onExit(event: DragEvent) {
        getItem(event).apply {
            SELog.logInfoWithPrefix(TAG, "onExit $this")
            exitListener?.invoke(this)
        }
    }

    override fun onDrop(event: DragEvent) {
        getItem(event).apply {
            SELog.logInfoWithPrefix(TAG, "onDrop $this")
            // The flags change before dropListener runs, so the listener sees the item as dropped
            // and no longer dragging.
            isDropped = true
            setDragging(false)
            isMoving = false
            dropListener?.invoke(this)
        }
    }

    override fun onEnd(event: DragEvent) {
        getItem(event).apply {
            SELog.logInfoWithPrefix(TAG, "onEnd $this")
            endListener?.invoke(this)
        }
    }

    /**
     * @return the dragged item carried as the event's local state
     */
    @Suppress("UNCHECKED_CAST")
    fun getItem(event: DragEvent): T {
        // This is an unchecked cast of the object passed as local state to startDragAndDrop; an
        // object of another type fails once its members are used.
        return event.localState as T
    }

    fun indexOfItem(item: T): Int {
        // Compares by identity, so an equal but distinct object is not found and -1 is returned.
        items.forEachIndexed { index, element ->
            if (element === item) return index
        }
        return -1
    }
}
