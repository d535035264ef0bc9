/*
 * Wraps a ViewBinding and uses its root view as the holder's item view.
 */
package com.zallezo.lib.apps.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
