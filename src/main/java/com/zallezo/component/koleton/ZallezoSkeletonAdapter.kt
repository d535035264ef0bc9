/*
 * RecyclerView adapter whose holders each hide their item's visible leaf views behind a
 * SkeletonMaskView when they are created.
 */
package com.zallezo.component.koleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ZallezoSkeletonAdapter : RecyclerView.Adapter<ZallezoSkeletonAdapter.SkeletonViewHolder>() {

    /**
     * A count of 0 means RecyclerView requests no holders from this adapter.
     */
    override fun getItemCount(): Int = 0

    class SkeletonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item view must be a ViewGroup, or the cast throws ClassCastException. The mask is
         * set up once per holder, not on each bind.
         */
        init {
            val skeletonView = SkeletonMaskView(itemView.context)
            skeletonView.showSkeleton(itemView as ViewGroup)
        }
    }

    /**
     * Binding changes nothing, since the skeleton needs no per-position data.
     */
    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(0, parent, false)
        return SkeletonViewHolder(itemView)
    }
}
