/*
 * Adapter helpers that edit a backing list and send the matching RecyclerView notifications, plus
 * a helper that installs an eight-column grid layout.
 */
package com.zallezo.lib.apps.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.insertItem(
    position: Int, item: T, data: MutableList<T>
) {
    // add(position, item) accepts 0 through size inclusive, so a position equal to size appends
    // the item.
    data.add(position, item)
    notifyItemInserted(position)
    notifyItemRangeChanged(position, data.size - position + 1)
}

fun <T> RecyclerView.Adapter<*>.removeItem(position: Int, data: MutableList<T>): T {
    notifyItemRemoved(position)
    // removeAt shifts later items left and returns the removed element to the caller. A position
    // outside the list throws IndexOutOfBoundsException.
    val item = data.removeAt(position)
    notifyItemRangeChanged(position, data.size - position)
    return item
}

fun RecyclerView.applyEightColumnGrid() {
    layoutManager = GridLayoutManager(this.context, 8)
}
