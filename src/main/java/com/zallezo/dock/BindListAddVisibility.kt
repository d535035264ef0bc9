/*
 * Observer callback that recomputes a list row's add-icon visibility whenever the dock's full flag
 * changes.
 */
package com.zallezo.dock

import android.view.View
import com.zallezo.dock.databinding.ItemEditFunctionsBinding
import com.zallezo.dock.model.DockItem

/** 当 dock 满/解除时添加图标可见性跟随 (bindListAdapter 内的 observe lambda). */
internal class BindListAddVisibility(
    private val binding: ItemEditFunctionsBinding,
    private val item: DockItem,
    private val dialog: DockEditDialog,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Hidden for placeholder rows, outside edit mode, or when the dock is full (it is true).
        binding.add.visibility = if (item.placeholder || !dialog.editMode || it) View.GONE else View.VISIBLE
    }
}
