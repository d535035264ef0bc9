/*
 * Shows a placeholder music card that points the user to an online music app, chosen by which
 * packages are installed, whatever media arrives. initViews binds the layout's views and fills the
 * labels once. updateMedia and onConfigurationChanged refill them through setMediaSourceIcon,
 * which picks texts and the source icon from a fixed order of package checks. Each transport or
 * collect tap bound here calls isAvailable, which starts an app, and then calls
 * notifyAppOpened(true).
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.bindClick
import com.zallezo.mediawidget.utils.notifyAppOpened

class EmptyMusic(context: Context) : BaseMediaCardView(context) {

    private var progressBar: ProgressBar? = null
    private var collectView : ImageView? = null
    private var openAppButton : Button? = null
    private var controlLayout : View? = null

    private val tag = "EmptyMusic"

    override fun getLayoutId(): Int {
        return R.layout.layout_empty_music
    }

    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)
    }

    /**
     * Restores the control layout with the progress bar shown and the open-app button hidden;
     * setMediaSourceIcon calls it first in every branch, so each branch starts from the same
     * layout.
     */
    fun resetControlVisibility(){
        controlLayout?.visibility = VISIBLE
        progressBar?.visibility = VISIBLE
        openAppButton?.visibility = GONE
    }

    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        LogHelper.printLog(2, "Empty updateMedia", tag)
        // The labels set by setMediaSourceIcon depend only on which packages are installed, so
        // each update rewrites the same texts until installs change.
        setMediaSourceIcon(media)
    }

    override fun initViews() {
        super.initViews()
        try {
            // A failing lookup is caught and printed, which leaves collectView null so the later
            // collectView?. calls do nothing.
            collectView = findViewById(R.id.media_collect)
        }catch (e:Exception){
            e.printStackTrace()
        }
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        progressBar = findViewById(R.id.media_progress)
        openAppButton = findViewById(R.id.media_open_app)
        controlLayout = findViewById(R.id.media_control_layout)
        // This runs after the title, subtitle and progress views are assigned, so its texts and
        // visibility changes land on them.
        setMediaSourceIcon(Media())

        previousButton = findViewById(R.id.play_pre)
        playPauseButton = findViewById(R.id.pause_play)
        nextButton = findViewById(R.id.play_next)
        // loopModeView is not assigned in this method, so this hides whatever super.initViews left
        // in it, and does nothing if it is null.
        loopModeView?.visibility = GONE
    }

    override fun setClickEvents(){
        super.setClickEvents()
        // Each handler ignores the Boolean from isAvailable and reports the app as opened right
        // after the launch request.
        playPauseButton?.bindClick(onClickAction = {isAvailable(context) ; notifyAppOpened(true)})
        nextButton?.bindClick(onClickAction = { isAvailable(context) ;notifyAppOpened(true)})
        previousButton?.bindClick(onClickAction = { isAvailable(context) ;notifyAppOpened(true)})
        collectView?.bindClick(onClickAction = { isAvailable(context) ;notifyAppOpened(true) })
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Labels and the source icon are rebuilt first; then each themed drawable and colour is
        // fetched again so the views use resources resolved for the new configuration.
        setMediaSourceIcon(Media())
        albumArtView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_default_media_cover))
        collectView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.selector_ic_uncollect))
        albumArtView?.foreground =
            ResourceUtils.getThemeDrawable(context, R.drawable.media_cover_img_fg)
        titleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
        subtitleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_2))
        progressBar?.progressDrawable =
            ResourceUtils.getThemeDrawable(context, R.drawable.progress_bar)
    }

    /**
     * The body is empty and super is not called, so a collect controller passed to this card is
     * not kept.
     */
    override fun setCollectController(iCollectView: ICollectController<*>?) {
    }

    // Opens the first installed online music app on this view's display.
    override fun isAvailable(context: Context): Boolean {
        // The checks run in a fixed priority: the first of three packages found installed is
        // started on this view's display, and a fourth is started with no installation check;
        // every path returns true.
        val displayId = display.displayId
        if (PackageUtils.isPackageInstalled(context, "com.zallezo.media.qq")) {
            PackageUtils.startApp(context, "com.zallezo.media.qq", displayId)
        } else if (PackageUtils.isPackageInstalled(context, "com.zallezo.media.qq.rear")) {
            PackageUtils.startApp(context, "com.zallezo.media.qq.rear", displayId)
        } else if (PackageUtils.isPackageInstalled(context, "com.tencent.wecarflow")) {
            PackageUtils.startApp(context, "com.tencent.wecarflow", displayId)
        }
        else {
            PackageUtils.startApp(context, "com.fce.onlinemedia",displayId)
        }
        return true
    }

    override fun setMediaSourceIcon(media: Media) {
        // Of these branches, only the last one changes collectView, and it hides it; the other two
        // leave its visibility as it was.
        if (isQqInstalled()) {
            resetControlVisibility()
            titleView?.text = resources.getString(R.string.media_title_init)
            subtitleView?.text = resources.getString(R.string.to_qq_music)
            appNameView?.text = resources.getString(R.string.qq_app_name)
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(context, R.drawable.icon_qq_music)
            )
        } else if (PackageUtils.isPackageInstalled(context, "com.tencent.wecarflow")) {
            resetControlVisibility()
            titleView?.text = resources.getString(R.string.media_title_init)
            subtitleView?.text = resources.getString(R.string.to_aiqilisten)
            appNameView?.text = resources.getString(R.string.aqt_app_name_1)
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(context, R.drawable.icon_ai_qu_ting)
            )
        } else {
            resetControlVisibility()
            titleView?.text = resources.getString(R.string.media_title_init)
            subtitleView?.text = resources.getString(R.string.to_online_music)
            appNameView?.text = resources.getString(R.string.oversea_online_media_app_name)
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(context, R.drawable.icon_oversea_online_media)
            )
            collectView?.visibility = GONE
        }
    }
}
