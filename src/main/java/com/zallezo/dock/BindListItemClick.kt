/*
 * Click handler for a function-list row: in edit mode it adds the row to the dock through its
 * placeHolder view, otherwise it runs the item's function.
 */
package com.zallezo.dock

import com.zallezo.dock.databinding.ItemEditFunctionsBinding
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockItem

/** 编辑模式的点击将其加入 dock (bindListAdapter 内的 setDebouncedClickListener lambda). */
internal class BindListItemClick(
    private val dialog: DockEditDialog,
    private val binding: ItemEditFunctionsBinding,
    private val position: Int,
    private val item: DockItem,
) : () -> Unit {
    override fun invoke() {
        // Mode is checked when clicked, so a row bound earlier follows the current mode.
        if (dialog.editMode) {
            dialog.addToDock(binding.placeHolder, position)
        } else {
            DockFunctionManager.executeFunction(item)
        }
    }
}
