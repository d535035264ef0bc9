package com.zallezo.dock

import com.zallezo.dock.model.DockDragListener
import com.zallezo.dock.model.DockItem

internal class DraggableSwapAction(private val dialog: DockEditDialog, private val listener: DockDragListener) : (Int, DockItem) -> Unit{
    override fun invoke(pos: Int, item: DockItem) {
        // Put the dragged item into the dock slot and hand the replaced one back to the list
        val del = dialog.dockAdapter.items[pos]
        // The slot is written in place, so the dock keeps the same count.
        dialog.dockAdapter.items[pos] = item
        // Only this slot changes, so one change notice is enough.
        dialog.dockAdapter.notifyItemChanged(pos)

        // The replaced item goes back to the list where the drag began.
        dialog.listAdapter.insertItem(listener.lastPosition, del)
    }
}
