/*
 * A RecyclerView ListAdapter for ZallezoSpinnerModel items. Each view holder wraps a newly
 * inflated ZallezoSpinnerItemBinding, and list updates are diffed with ZallezoSpinnerDiff.
 */
package com.zallezo.component.spinner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zallezo.component.databinding.ZallezoSpinnerItemBinding

/**
 * 适配器
 */
class ZallezoSpinnerAdapter() :
        ListAdapter<ZallezoSpinnerModel, ZallezoSpinnerViewHolder>(ZallezoSpinnerDiff) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): ZallezoSpinnerViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent
        // still supplies the layout params.
        val vb = ZallezoSpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
        )
        return ZallezoSpinnerViewHolder(vb)
    }

    override fun onBindViewHolder(
            holder: ZallezoSpinnerViewHolder,
            position: Int,
    ) {
    }

    object ZallezoSpinnerDiff : DiffUtil.ItemCallback<ZallezoSpinnerModel>() {
        /**
         * Items match only when all three fields are equal, so changing any field counts as a
         * removal plus an insertion, not an in-place update.
         */
        override fun areItemsTheSame(
                oldItem: ZallezoSpinnerModel,
                newItem: ZallezoSpinnerModel,
        ): Boolean = oldItem == newItem

        /**
         * This is reached only for items already equal, whose data-class toString output then
         * matches too.
         */
        override fun areContentsTheSame(
                oldItem: ZallezoSpinnerModel,
                newItem: ZallezoSpinnerModel,
        ): Boolean = oldItem.toString() == newItem.toString()
    }

}
