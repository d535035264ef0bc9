/*
 * Removes a given item from the dialog's dock adapter, found by position.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockItem

internal class DraggableRemoveAction(private val dialog: DockEditDialog) : (DockItem) -> Unit{
    override fun invoke(item: DockItem) {
        val pos = dialog.dockAdapter.items.indexOf(item)
        // indexOf gives -1 for an absent item, so removal is skipped.
        pos.takeIf { it >= 0 }?.let { dialog.dockAdapter.removeItem(it) }
    }
}
