/*
 * Turns a bind callback that needs the item into one taking only binding and position.
 */
package com.zallezo.dock

import androidx.viewbinding.ViewBinding

import com.zallezo.dock.ext.BaseDataAdapter

class ViewBindingBinder<T>(
    private val onBind: (binding: ViewBinding, position: Int, T) -> Unit,
    private val adapter: BaseDataAdapter<*, T>
) : (ViewBinding, Int) -> Unit {
    override fun invoke(binding: ViewBinding, position: Int) {
        // The item is looked up in the adapter at bind time, so position must lie within its
        // items.
        val item = adapter.items[position]
        onBind(binding, position, item)
    }
}
