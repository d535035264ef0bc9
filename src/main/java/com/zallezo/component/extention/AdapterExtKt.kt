/*
 * Builds RecyclerView ListAdapters from lambdas: a DiffUtil callback, a view-holder factory and a
 * bind block run with the holder as receiver. dslBindingListAdapter funnels into dslListAdapter,
 * wrapping each inflated ViewBinding in a BindingViewHolder and forwarding bind calls to its
 * binding, while list changes are diffed by ListAdapter on submission.
 */
@file:JvmName("AdapterExtKt")

package com.zallezo.component.extention

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Builds a [DiffUtil.ItemCallback]; by default items are compared with equals.
 */
fun <T : Any> diffItemCallback(
    same: (T, T) -> Boolean = { o, n -> o == n }
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    // One predicate answers both identity and content checks, so two items it calls unequal are
    // diffed as a removal plus an insertion rather than a change to one row.
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = same(oldItem, newItem)

    // DiffUtil asks this only for pairs that areItemsTheSame already matched, so with the shared
    // predicate it returns true and matched rows are never rebound as changed.
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = same(oldItem, newItem)
}

/**
 * ListAdapter 差异化执行
 */
fun <T : Any, VH : RecyclerView.ViewHolder> dslListAdapter(
    diffCallback: DiffUtil.ItemCallback<T> = diffItemCallback(),
    createViewHolder: (parent: ViewGroup, viewType: Int) -> VH,
    bindViewHolder: VH.(position: Int, item: T) -> Unit
): ListAdapter<T, VH> = object : ListAdapter<T, VH>(diffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem reads from the most recently submitted list, and the bind block runs with the
        // holder as receiver, so it can reach holder members directly.
        holder.bindViewHolder(position, getItem(position))
    }

    // Every viewType goes to the same supplied factory, which receives the view type unchanged.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(parent, viewType)
}

/**
 * [dslListAdapter] whose view holders wrap a [ViewBinding].
 */
fun <T : Any, VB : ViewBinding> dslBindingListAdapter(
    diffCallback: DiffUtil.ItemCallback<T> = diffItemCallback(),
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    bind: VB.(position: Int, item: T) -> Unit
): ListAdapter<T, BindingViewHolder<VB>> = dslListAdapter(
    diffCallback,
    { parent, _ -> BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false)) },
    { position, item -> binding.bind(position, item) }
)
