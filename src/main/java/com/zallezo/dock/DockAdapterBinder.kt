/*
 * Binds one dock slot by looking up its item by position, deriving a state flag and enabled state
 * from the dialog's editMode, and setting alpha, visibility, images and click handlers. Its click
 * handlers call back into the same dialog, so editMode and dockAdapter are shared state read on
 * every bind.
 */
package com.zallezo.dock

import android.view.View
import androidx.core.content.ContextCompat
import com.zallezo.dock.databinding.ItemEditDockBinding
import com.zallezo.dock.ext.getIconResId
import com.zallezo.dock.ext.resolveStateFlag
import com.zallezo.dock.ext.setDebouncedClickListener
import com.zallezo.dock.model.DockItem

/** 将 dock 栏的每一项绑定到视图 (DockEditDialog.bindDockAdapter 的函数引用). */
internal class DockAdapterBinder(
    private val dialog: DockEditDialog,
) : (ItemEditDockBinding, Int) -> Unit {
    override fun invoke(binding: ItemEditDockBinding, position: Int) {
        bindDockAdapter(binding, position)
    }
    private fun bindDockAdapter(binding: ItemEditDockBinding, position: Int) {
        // Positions at or past dataSize() get null, e.g. dataSize 3 and position 4; a null slot
        // shows only the placeholder in edit mode and gets no content click.
        val itemData: DockItem? = if (position < dialog.dockAdapter.dataSize()) dialog.dockAdapter.items[position] else null
        val isEditMode: Boolean = dialog.editMode
        // The flag stays 0 in edit mode or for an empty slot, which keeps the loading bar and
        // state icon hidden there.
        val stateFlag: Int =
            if (!isEditMode && itemData != null) itemData.resolveStateFlag(itemData.state) else 0
        // Dimmed to 0.2 only when edit mode is off and a present item has available false; empty
        // slots and edit mode stay at 1.0.
        val enabled: Boolean = isEditMode || itemData == null || itemData.available
        if (enabled) {
            binding.iconImage.alpha = 1.0f
            binding.stateIcon.alpha = 1.0f
        } else {
            binding.iconImage.alpha = 0.2f
            binding.stateIcon.alpha = 0.2f
        }
        val placeHolderVisible = isEditMode && (itemData == null || itemData.placeholder)
        val ph = binding.placeHolder
        ph.visibility = if (placeHolderVisible) View.VISIBLE else View.GONE
        ph.background = ContextCompat.getDrawable(ph.context, R.drawable.bg_placeholder)
        val contentVisible = itemData != null && !itemData.placeholder
        val cl = binding.contentLayout
        cl.visibility = if (contentVisible) View.VISIBLE else View.GONE
        cl.background  = ContextCompat.getDrawable(cl.context, R.drawable.edit_dock_item_bg)
        if (itemData != null) {
            // In edit mode every dock item passes the dock view's hash as the debounce key, so
            // they share one key; otherwise each content layout supplies its own.
            val debouncer: Any = if (isEditMode) dialog.binding.dockView else cl
            setDebouncedClickListener(
                debouncer.hashCode(),
                cl,
                onClick = BindDockItemClick(dialog, position, itemData),
            )
            cl.setOnLongClickListener(
                DockItemLongClickListener(dialog, cl, itemData, 1),
            )
        }
        val ii = binding.iconImage
        // Flag 5 outside edit mode swaps the icon for the loading bar, with INVISIBLE keeping the
        // icon's space.
        ii.visibility = if (stateFlag == 5 && !isEditMode) View.INVISIBLE else View.VISIBLE
        if (itemData != null) {
            ii.setImageResource(itemData.getIconResId(ii.context, stateFlag))
        }
        val lb = binding.loadingBar
        lb.visibility = if (stateFlag == 5 && !isEditMode) View.VISIBLE else View.GONE
        val si = binding.stateIcon
        si.setImageDrawable(ContextCompat.getDrawable(si.context, R.drawable.bg_toggle_state))
        val toggled = stateFlag == 1 || stateFlag == 2
        si.visibility = if (toggled && !isEditMode) View.VISIBLE else View.GONE
        val del = binding.deleteButton
        del.visibility = if (itemData == null || itemData.placeholder || !isEditMode) View.GONE else View.VISIBLE
        del.setImageResource(R.drawable.ic_del)
        dialog.setIconHotArea(del)
        setDebouncedClickListener(
            dialog.binding.dockView.hashCode(),
            del,
            onClick = BindDockDeleteClick(dialog, position),
        )
    }
}
