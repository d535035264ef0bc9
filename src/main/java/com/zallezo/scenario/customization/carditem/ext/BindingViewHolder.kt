package com.zallezo.scenario.customization.carditem.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @Description:
 *      BindingViewHolder is a ViewHolder that holds the ViewBinding of its item view.
 */
class BindingViewHolder<VB: ViewBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root)
