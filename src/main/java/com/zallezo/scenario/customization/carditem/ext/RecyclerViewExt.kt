/*
 * Adapter helpers that edit the backing list and send the matching insert or remove notification.
 */
package com.zallezo.scenario.customization.carditem.ext

import androidx.recyclerview.widget.RecyclerView
import com.zallezo.scenario.customization.carditem.utils.SELog

fun <T> RecyclerView.Adapter<*>.insertItem(index: Int, item: T, data: MutableList<T>) {
    SELog.logInfo("$this recycler insertItem index $index item $item")
    // Skips silently when the item is already present (by equals) or the index exceeds the size.
    // An index equal to the size appends.
    if (!data.contains(item) && index <= data.size) {
        data.add(index, item)
        this.notifyItemInserted(index)
    }
}

fun <T> RecyclerView.Adapter<*>.removeItem(index: Int, data: ArrayList<T>): T {
    SELog.logInfo("$this recycler removeItem index: $index")
    this.notifyItemRemoved(index)
    return data.removeAt(index)
}
