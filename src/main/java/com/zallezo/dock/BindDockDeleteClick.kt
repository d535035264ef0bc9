/*
 * Click handler that removes the dock entry at its captured position from the dialog's dock.
 */
package com.zallezo.dock

/** 删除图标的点击 (bindDockAdapter 内的 setDebouncedClickListener lambda). */
internal class BindDockDeleteClick(
    private val dialog: DockEditDialog,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.removeFromDock(position)
    }
}
