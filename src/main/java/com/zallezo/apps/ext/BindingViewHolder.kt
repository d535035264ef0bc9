package com.zallezo.apps.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// Construction always fails
class BindingViewHolder<VB : ViewBinding> : RecyclerView.ViewHolder(throw NullPointerException())
