/*
 * Lists the apps of one AppType from ShortcutModel as icon-and-title cells. Each bind reads the
 * item at the holder's position. It shows a placeholder in place of a moving item and puts a gear
 * badge on qualifying phone apps. Clicks go to itemClickListener, and long clicks on non-phone
 * items go to longClickListener. A long click also records selectedPosition, which selectableMode
 * uses to dim every other cell. The new alpha appears only after those cells are bound again.
 */
package com.zallezo.apps.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.apps.R
import com.zallezo.apps.ext.applyRoundCorner
import com.zallezo.apps.ext.setCustomLongClick
import com.zallezo.apps.ext.setTextColorRes
import com.zallezo.apps.ext.setThrottledClickListener

class ShortcutAdapter(val type: AppType, val model: ShortcutModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var longClickListener: ((AppMetaData, Int, View) -> Unit)? = null
    var itemClickListener: ((AppMetaData, Int) -> Unit)? = null
    var cornerRadius: Float = 0f
    var selectableMode: Boolean = false
    /**
     * -1 means nothing is selected, so in selectable mode every cell is dimmed.
     */
    var selectedPosition = -1


    override fun getItemCount(): Int {
        return model.getAppsByType(type).size
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        cornerRadius = recyclerView.resources.getDimension(R.dimen.app_icon_corner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PhoneViewHolder
        val position = vh.bindingAdapterPosition

        val item = model.getAppsByType(type)[position]

        //show placeholder instead of icon while moving
        val moving: Boolean = item.moving

        //show p badge when is phone app
        val showPBadge = item.appType == AppType.PHONE_APP && run {
            model.phoneAppModel.log("showPBadge: ${item.className}")
            val phoneInfo = item.className.split("_")
            if (phoneInfo.size >= 3) phoneInfo[2] == "6" else false
        }

        val badgeView = vh.badgeView
        val titleView = vh.titleView
        val iconView = vh.iconView
        val placeView = vh.placeView

        // INVISIBLE rather than GONE keeps the cell's layout size while the placeholder stands in.
        if (moving) {
            placeView.visibility = View.VISIBLE
            iconView.visibility = View.INVISIBLE
            titleView.visibility = View.INVISIBLE
            badgeView.visibility = View.INVISIBLE
        } else {
            placeView.visibility = View.INVISIBLE
            iconView.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            badgeView.visibility = if (showPBadge) View.VISIBLE else View.INVISIBLE
        }
        placeView.setBackgroundResource(R.drawable.apps_placeholder)
        titleView.setTextColorRes(R.color.workspace_icon_text_color)
        titleView.text = item.title
        titleView.setThrottledClickListener {
            itemClickListener?.invoke(item, position)
        }
        //icon image
        iconView.setImageIcon(item.icon)
        val isHicar = item.searchKey.contains("hicar", true)
        val iconBg = if (isHicar) 0 else R.drawable.app_icon_border
        iconView.setBackgroundResource(iconBg)
        iconView.foreground = ColorDrawable(ContextCompat.getColor(iconView.context, R.color.app_icon_mask))
        iconView.applyRoundCorner(cornerRadius)
        iconView.setThrottledClickListener {
            itemClickListener?.invoke(item, position)
        }
        // The long-click handler only acts for non-phone items.
        if (item.appType != AppType.PHONE_APP) {
            iconView.setCustomLongClick {
                // Set before the callback runs, so a rebind started from the callback already sees
                // the new selection.
                selectedPosition = position
                longClickListener?.invoke(item, position, iconView)
            }
        } else {
            // Phone items get an empty handler, which replaces any long-click action left on this
            // recycled holder by a previous item.
            iconView.setCustomLongClick { }
        }
        badgeView.setImageResource(R.drawable.badge_p_gear)
        // 根据选择模式设置 item 视图
        if (selectableMode && selectedPosition != position) {
            iconView.alpha = 0.4f
            badgeView.alpha = 0.4f
            titleView.alpha = 0.4f
        } else {
            iconView.alpha = 1.0f
            badgeView.alpha = 1.0f
            titleView.alpha = 1.0f
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_phone_app, parent, false)
        return PhoneViewHolder(view)
    }
}
