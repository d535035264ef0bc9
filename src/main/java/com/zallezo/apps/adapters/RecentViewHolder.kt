/*
 * Holds the icon, earphone, badge, mini-app and icon-area views of a recent-app cell, looked up
 * once when RecentAdapter inflates item_recent_apps. requireViewById throws if any of these ids is
 * missing.
 */
package com.zallezo.apps.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zallezo.apps.R

class RecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recentAppIcon: ImageView = itemView.requireViewById<ImageView>(R.id.recent_app_icon)
    val earphoneView: ImageView = itemView.requireViewById<ImageView>(R.id.recent_earphone)
    val badgeView: ImageView = itemView.requireViewById<ImageView>(R.id.recent_badge)
    val miniAppView: ImageView = itemView.requireViewById<ImageView>(R.id.recent_mini_app)
    val iconArea: RelativeLayout = itemView.requireViewById<RelativeLayout>(R.id.recent_icon_area)
}
