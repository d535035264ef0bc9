package com.zallezo.component.spinner

import androidx.recyclerview.widget.RecyclerView
import com.zallezo.component.databinding.ZallezoSpinnerItemBinding

/**
 * 控制子内容
 */
class ZallezoSpinnerViewHolder(vb: ZallezoSpinnerItemBinding) : RecyclerView.ViewHolder(vb.root) {
}
