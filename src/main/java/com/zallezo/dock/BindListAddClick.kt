/*
 * Click handler for a list row's add icon; passes the row's placeHolder view and captured position
 * to the dialog's addToDock.
 */
package com.zallezo.dock

import com.zallezo.dock.databinding.ItemEditFunctionsBinding

/** 添加图标点击加入 dock (bindListAdapter 内的 setDebouncedClickListener lambda). */
internal class BindListAddClick(
    private val dialog: DockEditDialog,
    private val binding: ItemEditFunctionsBinding,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.addToDock(binding.placeHolder, position)
    }
}
