/*
 * Shows recent apps in a RecyclerView. The item count and each bound item come from
 * model.getRecentItems(), and each cell's icon, earphone, badge, mini-app mark and rounded icon
 * area follow that item's fields. The corner radius is read from resources when the adapter is
 * attached, which happens before any bind.
 */
package com.zallezo.apps.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.util.CoilUtils

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.viewmodel.RecentModel
import com.zallezo.apps.R
import com.zallezo.apps.ext.applyRoundCorner
import com.zallezo.apps.ext.setThrottledClickListener

/**
 * Binds model.getRecentItems(). Every bind resets each badge, visibility and alpha, so a recycled
 * holder keeps nothing from its previous item.
 */
class RecentAdapter(val model: RecentModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the host. While it is null, icon clicks do nothing.
     */
    var itemClickListener: ((AppMetaData, Int) -> Unit)? = null
    var cornerRadius: Float = 0f
    /**
     * When true, every item is drawn at 0.4 alpha, as starred items are. Because alpha is set
     * during bind, a change affects only items bound afterwards.
     */
    var dimmed = false


    override fun getItemCount(): Int {
        return model.getRecentItems().size
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        cornerRadius = recyclerView.resources.getDimension(R.dimen.app_icon_corner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RecentViewHolder
        // Reads the index from the holder, and click handlers report this value as it was captured
        // at bind time.
        val position = vh.bindingAdapterPosition
        val item = model.getRecentItems()[position]

        // The match ignores case, so any key containing "HiCar" counts. Such items get no border
        // and the hicar badge, unless another badge takes precedence.
        val isHicar = item.searchKey.contains("hicar", true)
        val iconBorder = if (isHicar) 0 else R.drawable.app_icon_border
        //1.icon
        val iconView = vh.recentAppIcon
        iconView.setBackgroundResource(iconBorder)
        // Items with task info load from the icon's uri through Coil and fall back to the default
        // icon. Other items set the Icon directly.
        if (item.taskInfo != null) {
            val uri = item.icon.uri
            iconView.load(uri) {
                placeholder(R.drawable.zallezo_app_icon)
                error(R.drawable.zallezo_app_icon)
            }
        } else {
            // Cancels any Coil request still running on this recycled view, so it cannot later
            // overwrite the icon set below.
            CoilUtils.dispose(iconView)
            iconView.setImageIcon(item.icon)
        }
        iconView.setThrottledClickListener {
            itemClickListener?.invoke(item, position)
        }

        //2.earphone
        vh.earphoneView.apply {
            visibility = if (item.pinned) View.VISIBLE else View.GONE
            setImageResource(R.drawable.ic_earphone)
        }

        //3.corner mark
        val isFavorite = item.favorite
        val appType = item.appType
        vh.badgeView.apply {
            // Favorite and TENCENT_GAME are checked first, so a favorite hicar item shows the gear
            // badge, not the hicar badge.
            if (isFavorite || appType == AppType.TENCENT_GAME) {
                visibility = View.VISIBLE
                setImageResource(R.drawable.badge_p_gear)
            } else {
                if (isHicar) {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.badge_hicar)
                } else {
                    visibility = View.GONE
                }
            }
        }
        //4.mini-app
        vh.miniAppView.apply {
            visibility = if (appType == AppType.MINI_APP) View.VISIBLE else View.GONE
            setImageResource(R.drawable.ic_mini_app)
        }
        //5.round corner
        val iconBg = if (!isHicar) R.drawable.app_icon_border else 0
        vh.iconArea.apply {
            setBackgroundResource(iconBg)
            foreground = ColorDrawable(ContextCompat.getColor(context, R.color.app_icon_mask))
            applyRoundCorner(cornerRadius)
        }

        // 根据 dimmed 状态或 item 的 starred 属性设置透明度
        vh.itemView.alpha = if (dimmed || item.starred) 0.4f else 1.0f
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_apps, parent, false)
        return RecentViewHolder(view)
    }
}
