/*
 * Click handler for a dock entry: in edit mode it removes the entry at its captured position,
 * otherwise it runs the entry's function.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockItem

/** dock 项的点击 (bindDockAdapter 内的 setDebouncedClickListener lambda). */
internal class BindDockItemClick(
    private val dialog: DockEditDialog,
    private val position: Int,
    private val item: DockItem,
) : () -> Unit {
    override fun invoke() {
        // editMode is read at click time, not bind time.
        if (dialog.editMode) {
            dialog.removeFromDock(position)
        } else {
            DockFunctionManager.executeFunction(item)
        }
    }
}
