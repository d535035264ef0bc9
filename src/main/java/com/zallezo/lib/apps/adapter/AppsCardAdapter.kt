/*
 * Inflates apps_card_item rows into holders that look up an icon view and a name view.
 * getItemCount is fixed at zero and onBindViewHolder binds nothing, so the list shows no rows.
 */
package com.zallezo.lib.apps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.lib.apps.R

class AppsCardAdapter : RecyclerView.Adapter<AppsCardAdapter.AppsCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val miniCardItemBinding = inflater.inflate(R.layout.apps_card_item, parent, false)
        return AppsCardViewHolder(miniCardItemBinding)
    }

    override fun onBindViewHolder(holder: AppsCardViewHolder, position: Int) {
    }

    override fun getItemCount(): Int
        = 0


    class AppsCardViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView,
    ) {
        init {
            // requireViewById throws if the id is absent, so a layout without ivIcon or tvName
            // fails when the holder is created.
            val imageView: ImageView = itemView.requireViewById(R.id.ivIcon)

            val textView: TextView = itemView.requireViewById(R.id.tvName)
        }

        companion object{
            private const val DEFAULT_VALUE: Int = 0
        }
    }
}
