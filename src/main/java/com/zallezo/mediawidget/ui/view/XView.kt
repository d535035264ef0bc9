/*
 * Shows one recommendation card: a title and background from an IMediaPartGather, plus a
 * play-status icon that MediaHelper.resolvePlayStatus derives from the card index, the current
 * Media and that gather. setMedia and setXData can be called in either order; each stores its
 * value and recomputes the icon only once a Media is present. A click resolves the status again
 * and asks the IRecommendPlayController to insert or remove this gather at cardIndex.
 * refreshStyle, also run on configuration changes, reapplies the themed colour, background and
 * icon.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.zallezo.media.armrestwidget.ext.checkStartupPackage
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IRecommendPlayController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.MediaHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather

/**
 * 推荐x卡片
 */
class XView(
    private val cardStyle: Int,
    private val cardIndex: Int,
    context: Context
) : FrameLayout(context, null, 0) {

    private val TAG: String

    private val playStatusView: ImageView
    private val bgView: ImageView
    private val contentView: View
    private val titleView: TextView

    /**
     * Both feed resolvePlayStatus; they are set by separate setters, and the click listener reads
     * them at click time rather than when it is attached.
     */
    private var media: Media? = null
    private var gather: IMediaPartGather? = null

    /**
     * May stay null; clicks then skip the insert or remove call but still log and track.
     */
    internal var playController: IRecommendPlayController? = null

    init {
        TAG = "XView"
        // Inflated with attachToRoot true, so view is this card itself; requireViewById throws if
        // the layout lacks any of the four IDs.
        val view = LayoutInflater.from(context).inflate(R.layout.view_x_container, this, true)
        playStatusView = view.requireViewById(R.id.x_container_play_status)
        titleView = view.requireViewById(R.id.x_container_title)
        bgView = view.requireViewById(R.id.x_container_bg)
        contentView = view.requireViewById(R.id.x_view_content)
    }

    @DrawableRes
    private fun getDefault(): Int {
        // Even styles use a package-specific default only for "com.zallezo.media". Odd styles use
        // x_default2. A negative odd style gives a remainder of -1, so it falls through to
        // x_default1.
        return when (cardStyle % 2) {
            0 -> {
                if (media?.appPackageName == "com.zallezo.media") R.drawable.x_default_jx else R.drawable.x_default1
            }
            1 -> R.drawable.x_default2
            else -> R.drawable.x_default1
        }
    }

    /**
     * Status 1 selects ic_x_play and every other value selects ic_x_pause, both resolved through
     * ResourceUtils so they follow the current theme.
     */
    private fun setPlayStatus(playStatus: Int) {
        if (playStatus == 1) {
            playStatusView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_x_play))
        } else {
            playStatusView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_x_pause))
        }
    }

    public fun refreshStyle() {
        val color = ResourceUtils.getThemeColor(context, R.color.recommend_x_text_color)
        titleView.setTextColor(color)

        val default = ResourceUtils.getThemeDrawable(context, getDefault())
        bgView.setImageDrawable(default)
        // Without a Media the icon keeps whatever it last showed.
        media?.let {
            setPlayStatus(MediaHelper.resolvePlayStatus(cardIndex, it, gather))
        }
    }

    public fun setMedia(media: Media?) {
        this.media = media
        // Passing null clears the Media but leaves the icon unchanged.
        this.media?.let {
            setPlayStatus(MediaHelper.resolvePlayStatus(cardIndex, it, gather))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, TAG + "_onConfigurationChanged")
        refreshStyle()
    }

    /**
     * Each view is changed only if it already has LayoutParams; reassigning them makes the view
     * lay out again with the new height.
     */
    public fun setHeight(height: Int) {
        contentView.layoutParams?.let {
            it.height = height
            contentView.layoutParams = it
        }

        bgView.layoutParams?.let {
            it.height = height
            bgView.layoutParams = it
        }
    }

    public fun setPlayController(playController: IRecommendPlayController) {
        this.playController = playController
    }

    public fun setXData(data: IMediaPartGather?) {
        gather = data
        // A null gather only clears the stored value; title, click listener and background keep
        // what the last non-null gather set.
        data?.let { item ->
            titleView.text = item.title
            // Replaces any earlier listener; with no Media set, a click does nothing, not even
            // tracking.
            setOnClickListener {
                media?.let { current ->
                    val playStatus = MediaHelper.resolvePlayStatus(cardIndex, current, gather)
                    LogHelper.printLog(Log.VERBOSE, "click item:$playStatus, $cardIndex, ${Gson().toJson(item)}", TAG)
                    // plays only when the owning app may be started; otherwise the reason is shown as a toast
                    if (checkStartupPackage(current.appPackageName) { msg ->
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                        }) {
                        if (playStatus == 1) {
                            playController?.insertRecommend(cardIndex, item)
                        } else {
                            playController?.removeRecommend(cardIndex, item)
                        }
                    }
                    // Tracked after the startup check whatever its result.
                    TrackHelper.traceClick("MusicCard", "00013", "X板块-${item.title}", "媒体内容")
                }
            }
            // Loaded as a plain resource, unlike refreshStyle, which resolves the same ID through
            // ResourceUtils.getThemeDrawable.
            bgView.setImageResource(getDefault())
        }

        media?.let {
            setPlayStatus(MediaHelper.resolvePlayStatus(cardIndex, it, gather))
        }
    }
}
