/*
 * Binds one function-list row from the given item: it reads the dock's full flag and the dialog's
 * editMode, then sets alpha, visibility, icon, title and click handlers. Row clicks go to
 * BindListItemClick, the add icon to BindListAddClick, and a fullState observer built on
 * BindListAddVisibility keeps the add icon current after binding.
 */
package com.zallezo.dock

import android.view.View
import androidx.core.content.ContextCompat
import com.zallezo.dock.databinding.ItemEditFunctionsBinding
import com.zallezo.dock.ext.getCheckedName
import com.zallezo.dock.ext.getIconResId
import com.zallezo.dock.ext.resolveStateFlag
import com.zallezo.dock.ext.setDebouncedClickListener
import com.zallezo.dock.model.DockItem

/** Binds each row of the function list (function reference to DockEditDialog.bindListAdapter). */
internal class DockListBinder(
    private val dialog: DockEditDialog,
) : (ItemEditFunctionsBinding, Int, DockItem) -> Unit {
    override fun invoke(binding: ItemEditFunctionsBinding, position: Int, item: DockItem) {
        bindListAdapter(binding, position, item)
    }
    private fun bindListAdapter(binding: ItemEditFunctionsBinding, position: Int, item: DockItem) {
        // A null fullState value counts as not full.
        val fullState: Boolean = dialog.dockAdapter.fullState.value == true
        val isEditMode: Boolean = dialog.editMode
        // The flag is resolved only outside edit mode; in edit mode 0 keeps the state icon hidden.
        val stateFlag: Int = if (!isEditMode) item.resolveStateFlag(item.state) else 0
        // Unlike dock slots the title is dimmed too; e.g. edit mode off and available false gives
        // 0.2.
        if (isEditMode || item.available) {
            binding.iconImage.alpha = 1.0f
            binding.stateIcon.alpha = 1.0f
            binding.title.alpha = 1.0f
        } else {
            binding.iconImage.alpha = 0.2f
            binding.stateIcon.alpha = 0.2f
            binding.title.alpha = 0.2f
        }
        val ph = binding.placeHolder
        ph.visibility = if (item.placeholder) View.VISIBLE else View.GONE
        ph.background = ContextCompat.getDrawable(ph.context, R.drawable.bg_placeholder)
        val cl = binding.contentLayout
        cl.visibility = if (!item.placeholder) View.VISIBLE else View.GONE
        cl.background = ContextCompat.getDrawable(cl.context, R.drawable.edit_dock_item_bg)
        // In edit mode rows pass the dock view's hash, the same key dock items use in edit mode;
        // otherwise each row's content layout gives its own key.
        val clickDebouncer: Any = if (isEditMode) dialog.binding.dockView else cl
        setDebouncedClickListener(
            clickDebouncer.hashCode(),
            cl,
            onClick = BindListItemClick(dialog, binding, position, item),
        )
        // Same listener type as dock slots, with 0 instead of 1 as the last argument.
        cl.setOnLongClickListener(
            DockItemLongClickListener(dialog, cl, item, 0),
        )
        binding.iconImage.setImageResource(item.getIconResId(binding.iconImage.context, stateFlag))
        val stateVisible = (stateFlag == 1 || stateFlag == 2) && !isEditMode
        binding.stateIcon.setImageDrawable(
            ContextCompat.getDrawable(binding.stateIcon.context, R.drawable.bg_toggle_state),
        )
        binding.stateIcon.visibility = if (stateVisible) View.VISIBLE else View.GONE
        binding.title.text = getCheckedName(binding.title.context, item)
        binding.title.setTextColor(
            ContextCompat.getColor(binding.title.context, R.color.dock_edit_txt),
        )
        val add = binding.add
        // Same rule as BindListAddVisibility, applied once at bind time with the current full
        // flag.
        add.visibility = if (item.placeholder || !isEditMode || fullState) View.GONE else View.VISIBLE
        add.setImageResource(R.drawable.ic_add)
        dialog.setIconHotArea(add)
        // Every add icon passes the list view's hash as its debounce key.
        setDebouncedClickListener(
            dialog.binding.listView.hashCode(),
            add,
            onClick = BindListAddClick(dialog, binding, position),
        )
        // The observer casts the LiveData value to Boolean and re-evaluates this row's add icon on
        // each change, with the dialog as lifecycle owner.
        dialog.dockAdapter.fullState.observe(dialog, LiveDataObserverCallback { BindListAddVisibility(binding, item, dialog)(it as Boolean) })
    }
}
