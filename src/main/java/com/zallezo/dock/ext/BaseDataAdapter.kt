/*
 * RecyclerView adapter that keeps items in a list, builds holders through bindingFactory and
 * leaves binding to itemBinder. Both lambdas are assigned from outside. With no factory, holder
 * creation throws, and with no binder, rows stay unbound.
 */
package com.zallezo.dock.ext

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseDataAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var bindingFactory: ((ViewGroup) -> VB)? = null
    var itemBinder: ((VB, Int) -> Unit)? = null
    val items = ArrayList<T>()

    /**
     * A null bindingFactory throws IllegalArgumentException when the first holder is created.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(
            bindingFactory?.invoke(parent) ?: throw IllegalArgumentException("ViewBinding should not be null")
        )

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<VB>).run {
            val index = position
            // The adapter position is passed unchanged, so the binder indexes items with it
            // itself.
            itemBinder?.invoke(binding, index)
        }
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation forwards to the two-argument overload, so payload binds rebind
        // the whole row through itemBinder.
        super.onBindViewHolder(holder as BindingViewHolder<VB>, position, payloads)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(newData: List<T>) {
        items.clear()
        items.addAll(newData)
        // Replaces every item and refreshes all rows, with no per-item diff.
        notifyDataSetChanged()
    }

    open fun insertItem(index: Int, item: T) {
        items.add(index, item)
        notifyItemInserted(index)
        notifyItemRangeChanged(index, itemCount - index + 1)
    }

    open fun removeItem(index: Int): T {
        notifyItemRemoved(index)
        return items.removeAt(index).also {
            // Runs after the removal to refresh shifted rows: with 4 items, removing index 1
            // leaves 3 and refreshes 2 rows from index 1.
            notifyItemRangeChanged(index, itemCount - index)
        }
    }

    fun dataSize(): Int = items.size

    override fun getItemCount(): Int = items.size
}
