/*
 * ViewHolder that keeps its ViewBinding and uses the binding's root as itemView.
 */
package com.zallezo.weather.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB: ViewBinding> (
    val binding: VB
) : RecyclerView.ViewHolder(binding.root)
