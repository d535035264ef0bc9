/*
 * RecyclerView adapter that builds each row's binding with a pluggable factory and fills it from
 * items through an optional bind callback. The factory must be set before the first holder is
 * created. If bindAction stays null, rows are shown as inflated.
 */
package com.zallezo.weather.ext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseDataAdapter<VB : ViewBinding, T : Any>(
) : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    /**
     * Callers edit this list directly, so they must send RecyclerView's notify calls themselves.
     */
    val items = ArrayList<T>()
    var viewBindingFactory: ViewBindingFactory<VB>? = null
    var bindAction: BindAction<VB, T>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        // Fails at once when no factory was set, rather than returning a holder with no view.
        val binding = viewBindingFactory?.invoke(parent)
            ?: throw IllegalArgumentException("ViewBinding should not be null")
        return BindingViewHolder<VB>(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        bindAction?.run {
            // Uses the position argument for both the
            // index and the callback.
            invoke(holder.binding, position, items[position])
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size
}
