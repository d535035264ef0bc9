/*
 * A RecyclerView adapter whose behaviour comes entirely from function properties set by the
 * caller. The overrides are final, so subclasses configure it rather than override it.
 * bindingCreator makes each row's binding, which is wrapped in a BindingViewHolder and later
 * handed to binder together with the position.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseBindingAdapter<E : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 1
    }

    var bindingCreator: ((ViewGroup, Int) -> ViewBinding?)? = null
    var binder: ((ViewBinding, position: Int) -> Unit)? = null
    var itemCountProvider: (() -> Int)? = null
    var viewTypeProvider: ((position: Int) -> Int)? = null
    // The list the adapter shows, for code that needs the item behind a position.
    var itemsProvider: (() -> List<E>)? = null

    /**
     * With no providers set, the list shows zero rows and every row has view type 1.
     */
    final override fun getItemCount(): Int = itemCountProvider?.invoke() ?: 0

    final override fun getItemViewType(position: Int): Int {
        return viewTypeProvider?.invoke(position) ?: DEFAULT_VIEW_TYPE
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BindingViewHolder instances.
        val binding = (holder as BindingViewHolder<*>).binding
        binder?.invoke(binding, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = bindingCreator?.invoke(parent, viewType) ?: throw IllegalArgumentException("ViewBinding should not be null")
        return BindingViewHolder(binding)
    }
}
