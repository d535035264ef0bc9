/*
 * ViewHolder that keeps the binding whose root it wraps, so binders can reach child views
 * directly.
 */
package com.zallezo.dock.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
