/*
 * Binds one DockItem to an inflated dock bar item. It resolves the item's state flag, wires a
 * debounced click that runs the item's function through DockFunctionManager, and sets both the
 * icon and the state indicator from that flag.
 */
package com.zallezo.dock

import android.view.View
import com.zallezo.dock.databinding.LayoutDockBarItemBinding
import com.zallezo.dock.ext.getIconResId
import com.zallezo.dock.ext.resolveStateFlag
import com.zallezo.dock.ext.setDebouncedClickListener
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockItem

object DockBarItemUpdater : (LayoutDockBarItemBinding, Int, DockItem) -> Unit {

    override fun invoke(binding: LayoutDockBarItemBinding, position: Int, item: DockItem) {
        // The resolved state id drives both the icon choice and the indicator visibility below.
        val stateId = resolveStateFlag(item, item.state)
        // The root view's hash code is passed as the debounce key.
        setDebouncedClickListener(binding.root.hashCode(), binding.root) {
            DockFunctionManager.executeFunction(item)
        }
        binding.icon.apply {
            setImageResource(getIconResId(item, this@apply.context, stateId))
        }
        binding.state.apply {
            setImageResource(R.drawable.bg_toggle_state)
            // Only state ids 1 and 2 show the indicator; for example, a state id of 0 or 3 hides
            // it with GONE, so it takes no layout space.
            visibility = if (stateId == 1 || stateId == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
