/*
 * An ItemTouchHelper callback for dragging RecyclerView items: onMove reads the adapter positions
 * of the dragged holder and of the target it is over, and swipes are ignored.
 */
package com.zallezo.lib.apps.ext

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class AttachMoveHelperCallback : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
        throw NullPointerException()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // bindingAdapterPosition is the holder's position within its own adapter, which can differ
        // from the layout position while updates are pending.
        @Suppress("UNUSED_VARIABLE")
        val from = holder.bindingAdapterPosition

        @Suppress("UNUSED_VARIABLE")
        val to = target.bindingAdapterPosition
        throw NullPointerException()
    }

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
    }
}
