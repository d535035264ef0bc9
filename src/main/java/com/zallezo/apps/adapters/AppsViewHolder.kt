/*
 * Holds the views of one app-list cell. Each view is found once when the holder is built, so
 * binding code can set icon, badge, earphone, loading and title state without looking views up
 * again.
 */
package com.zallezo.apps.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallezo.apps.R
import com.zallezo.common.widgets.AppLoadingView

class AppsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * requireViewById throws if the inflated layout lacks the id, so every id below must exist in
     * that layout.
     */
    val placeView: View = itemView.requireViewById<View>(R.id.place_view)
    val iconView: ImageView = itemView.requireViewById<ImageView>(R.id.icon)
    val badgeView: ImageView = itemView.requireViewById<ImageView>(R.id.badge)
    val earphoneView: ImageView = itemView.requireViewById<ImageView>(R.id.earphone)
    val iconArea: RelativeLayout = itemView.requireViewById<RelativeLayout>(R.id.icon_area)
    val loadingView: AppLoadingView = itemView.requireViewById<AppLoadingView>(R.id.loading_view)
    val titleView: TextView = itemView.requireViewById<TextView>(R.id.title)
    val hotArea: View = itemView.requireViewById<View>(R.id.hot_area)
}
