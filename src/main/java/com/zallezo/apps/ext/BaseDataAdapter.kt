/*
 * Keeps a growable list of items of type T and reports its size as the adapter's item count. Both
 * bind overloads cast the holder to BindingViewHolder, so any other holder type fails the cast.
 */
package com.zallezo.apps.ext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseDataAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned and mutated by callers; getItemCount reads its size directly, so change it before
     * notifying the adapter.
     */
    val items: ArrayList<T> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        throw IllegalArgumentException("ViewBinding should not be null")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as BindingViewHolder<*>).bindingAdapterPosition
    }

    /**
     * This is the payload overload; it does the same cast as the two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder<*>).bindingAdapterPosition
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
