/*
 * Caches the placeholder, icon, badge and title views of a phone-app cell, which ShortcutAdapter
 * inflates from item_phone_app and fills in onBindViewHolder.
 */
package com.zallezo.apps.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallezo.apps.R

class PhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val placeView: View = itemView.requireViewById<View>(R.id.place_view)
    val iconView: ImageView = itemView.requireViewById<ImageView>(R.id.icon)
    val badgeView: ImageView = itemView.requireViewById<ImageView>(R.id.badge)
    val titleView: TextView = itemView.requireViewById<TextView>(R.id.title)
}
