/*
 * Generic RecyclerView adapter whose behaviour comes entirely from three lambdas assigned after
 * construction. The factory creates a binding for each holder, bindAction fills it for a position,
 * and itemCountSupplier reports the size. If the count supplier is unset, the list is empty. If
 * the factory is unset, holder creation throws IllegalArgumentException.
 */
package com.zallezo.lib.apps.ext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseBindingAdapter<VB : ViewBinding, E> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** ViewBinding 工厂.  */
    var viewBindingFactory: ((ViewGroup) -> VB)? = null

    /** 用来绑定数据的方法.  */
    var bindAction: ((VB, Int) -> Unit)? = null

    /** 用于返回 Item 的数量.  */
    var itemCountSupplier: (() -> Int)? = null

    override fun getItemCount(): Int {
        return itemCountSupplier?.invoke() ?: 0
    }

    /**
     * The cast holds because every holder this adapter receives was built by its own
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<VB>).binding.let { binding -> bindAction?.invoke(binding, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: VB?
        binding = viewBindingFactory?.invoke(parent)
        require(binding != null) { "ViewBinding should not be null" }
        return BindingViewHolder(binding)
    }
}
