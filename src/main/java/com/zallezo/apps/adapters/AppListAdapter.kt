/*
 * Binds the repository's app entries to grid tiles that show an icon, a title, badges and download
 * progress. A full bind rebuilds every view, while a payload bind refreshes only the progress view
 * and the title when a market task changes. A running task replaces the title with a state text,
 * hides the new-app dot and loads the icon through Coil. Selection mode, drag state and the
 * starred flag decide which tiles are dimmed. Clicks and long clicks go out through the two
 * listener properties, with the position captured at bind time.
 */
package com.zallezo.apps.adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import coil.load
import coil.util.CoilUtils

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.AppsRepo
import com.zallezo.appcore.viewmodel.NewBadgeModel
import com.zallezo.apps.R
import com.zallezo.apps.ext.ZallezoImageSpan
import com.zallezo.apps.ext.applyRoundCorner
import com.zallezo.apps.ext.setTextColorRes
import com.zallezo.apps.ext.setThrottledClickListener
import com.zallezo.common.widgets.AppLoadingView
import com.raldeno.market.update.AppTaskInfo

class AppListAdapter(val model: AppsRepo) : Adapter<ViewHolder>() {
    /**
     * Looked up on the first full bind, not when the adapter is constructed.
     */
    private val newBadgeModelLazy = lazy {
        AppModelProvider.instance.get(NewBadgeModel::class.java)
    }
    var onItemClickListener: ((item: AppMetaData, position: Int) -> Unit)? = null
    var onItemLongClickListener: ((item: AppMetaData, position: Int, view: View) -> Unit)? = null
    /**
     * -1 means no tile is selected; a long click sets it and leaving selection mode resets it.
     */
    var selectedPosition = -1
    var isSelectionMode = false
    var iconCornerRadius = 0f
    /**
     * True while an app is being dragged; it is read only during binding.
     */
    var isHighlighted = false

    override fun getItemCount() = model.getItems().size

    /**
     * The uninstall pop puts the list in selection mode; closing it clears the selection.
     */
    fun notifyUninstallPopChange(show: Boolean) {
        // Acts only when the mode flips. A full rebind is needed because dimming is computed per
        // tile at bind time; for example, leaving the mode undims every tile at once.
        if (show != isSelectionMode) {
            isSelectionMode = show
            if (!show) {
                selectedPosition = -1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * While an app is dragged, starred apps are shown undimmed.
     */
    fun onDragStateChanged(inDragging: Boolean) {
        // No notify happens here, so the new value shows only on tiles bound afterwards.
        isHighlighted = inDragging
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Cached once on attach because every bind applies it to the icon area.
        iconCornerRadius = recyclerView.resources.getDimension(R.dimen.app_icon_corner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_center, parent, false)
        return AppsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val holder = viewHolder as AppsViewHolder
        // Reads the holder's current adapter position rather than the position argument. The click
        // lambdas below capture this value, so they report the position as of this bind.
        val currentPosition = holder.bindingAdapterPosition
        val appInfo = model.getItem(currentPosition)

        // Drop task info that belongs to another app
        val taskInfo0 = appInfo.taskInfo
        // A task is kept only when its packageName equals the component's package name or its
        // class name. For example, a task for a different package on this tile is cleared from the
        // item itself, so later binds also see null.
        if (taskInfo0 != null && taskInfo0.packageName != appInfo.component.packageName && taskInfo0.packageName != appInfo.component.className) {
            appInfo.taskInfo = null
        }

        // A moving tile shows only the placeholder; the title, icon, icon area and badges are
        // hidden.
        val moving = appInfo.moving
        holder.placeView.run {
            isVisible = moving
            setBackgroundResource(R.drawable.apps_placeholder)
        }
        holder.titleView.run {
            isVisible = !moving
            setTextColorRes(R.color.workspace_icon_text_color)
        }

        var dot = 0
        // The new-app dot appears only for badged packages with no running task, so a task's state
        // text never gets a dot.
        if (newBadgeModelLazy.value.badgedPackages.contains(appInfo.packageName) &&
            appInfo.taskInfo == null
        ) {
            dot = R.drawable.dot_badge
        }
        // A task replaces the title with its state text; without a task the app title is used.
        val title = appInfo.taskInfo?.run {
            holder.titleView.context.getStateText(this)
        } ?: appInfo.title

        if (dot == 0) {
            holder.titleView.text = title
        } else {
            val dotDrawable = ContextCompat.getDrawable(holder.titleView.context, dot)
            val newTitle = SpannableStringBuilder()
                .append(dotDrawable?.let {
                    val span =
                        ZallezoImageSpan(
                            it,
                            0,
                            holder.titleView.compoundDrawablePadding
                        )
                    SpannableString(" ").apply {
                        setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } ?: "")
                .append(title)
            holder.titleView.text = newTitle

        }

        holder.badgeView.run {
            when {
                moving -> isVisible = false
                // Favorite apps and Tencent games share the same badge; all other tiles hide it.
                appInfo.favorite || appInfo.appType == AppType.TENCENT_GAME -> {
                    isVisible = true
                    setImageResource(R.drawable.badge_p_gear)
                }

                else -> isVisible = false
            }
        }

        holder.earphoneView.run {
            isVisible = !moving && appInfo.pinned
            setImageResource(R.drawable.ic_earphone)
        }
        holder.iconView.run {
            isVisible = !moving
            val taskInfo = appInfo.taskInfo
            val icon = appInfo.icon
            // With a task, the icon comes from its URI through Coil, and the default icon is used
            // on error or null data. Otherwise any pending Coil request on this recycled view is
            // disposed first, so it cannot overwrite the icon set here.
            if (taskInfo != null) {
                load(icon.uri) {
                    error(R.drawable.zallezo_app_icon)
                    fallback(R.drawable.zallezo_app_icon)
                }
            } else {
                CoilUtils.dispose(this)
                setImageIcon(icon)
            }
        }
        holder.iconView.setThrottledClickListener {
            onItemClickListener?.invoke(appInfo, currentPosition)
        }
        // Records the pressed tile as selected before notifying the listener; returning true
        // consumes the press so no click follows.
        holder.iconView.setOnLongClickListener {
            selectedPosition = currentPosition
            onItemLongClickListener?.invoke(appInfo, currentPosition, holder.iconView)
            true
        }

        holder.hotArea.setThrottledClickListener {
            onItemClickListener?.invoke(appInfo, currentPosition)
        }

        holder.iconArea.run {
            isVisible = !moving
            setBackgroundResource(R.drawable.app_icon_border)
            // The mask is a foreground over the icon, and the corners are rounded with the radius
            // cached on attach.
            foreground = ColorDrawable(ContextCompat.getColor(context, R.color.app_icon_mask))
            applyRoundCorner(iconCornerRadius)
        }

        updateProgress(holder.loadingView, appInfo.taskInfo)

        // A tile is dimmed to 0.4 when it is starred and no drag is in progress, or when selection
        // mode is on and it is not the selected tile. For example, with selectedPosition 2, tile 5
        // is dimmed and tile 2 is not. Both branches set all three alphas because holders are
        // reused.
        val dim1 = appInfo.starred && !isHighlighted
        val dim2 = isSelectionMode && selectedPosition != currentPosition
        if (dim1 || dim2) {
            holder.iconArea.alpha = 0.4f
            holder.badgeView.alpha = 0.4f
            holder.titleView.alpha = 0.4f
        } else {
            holder.iconArea.alpha = 1.0f
            holder.badgeView.alpha = 1.0f
            holder.titleView.alpha = 1.0f
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int, payloads: List<Any>) {
        val holder = viewHolder as AppsViewHolder
        // With no payload, the base method calls the full bind. Any payload refreshes only the
        // progress and the title, leaving the icon, badges and dimming as they were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val currentPosition = holder.bindingAdapterPosition
            val appInfo = model.getItem(currentPosition)
            updateProgress(holder.loadingView, appInfo.taskInfo)
            val title = appInfo.taskInfo?.run {
                holder.titleView.context.getStateText(this)
            } ?: appInfo.title
            holder.titleView.text = title
        }
    }

    companion object {
        // Text shown in place of the app name while a market task is running
        fun Context.getStateText(task: AppTaskInfo): String {
            return when (task.state) {
                3 -> {
                    getString(R.string.download_pending)
                }

                4,
                5,
                6 -> {
                    getString(R.string.download_progress)
                }

                7 -> {
                    getString(R.string.download_paused)
                }

                8,
                11,
                12,
                13 -> {
                    getString(R.string.install_progress)
                }

                else -> {
                    task.appName
                }
            }
        }

        fun updateProgress(view: AppLoadingView, task: AppTaskInfo?) {
            // States 3 to 6 show the fraction soFar over total, so 30 of 120 gives 0.25, and state
            // 7 shows the same fraction as paused. State 3 therefore shows progress here but
            // pending text in the title. A null task falls through to else, so the !! calls only
            // ever see a task. The next two groups only set a status value and show the view;
            // every other state hides it.
            when (task?.state) {
                3,
                4,
                5,
                6 -> {
                    view.setProgress(task!!.run { soFar * 1.0f / total })
                }

                7 -> {
                    view.setPause(task!!.run { soFar * 1.0f / total })
                }

                8,
                11,
                12,
                13 -> {
                    view.status = 4
                    view.isVisible = true
                    view.invalidate()
                }

                9,
                15 -> {
                    view.status = 3
                    view.isVisible = true
                    view.invalidate()
                }

                else -> {
                    view.isVisible = false
                }

            }
        }
    }
}
