/*
 * Removes a given item from the dialog's list adapter, at the first matching index.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockItem

internal class DraggableRemoveFromListAction(private val dialog: DockEditDialog) : (DockItem) -> Unit {
    override fun invoke(item: DockItem) {
        val pos = dialog.listAdapter.items.indexOf(item)
        // A -1 index means the item is absent, so nothing is removed.
        pos.takeIf { it >= 0 }?.let { dialog.listAdapter.removeItem(it) }
    }
}
