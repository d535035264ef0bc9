/*
 * Drives a music card. It binds the layout's views, attaches click listeners for collect,
 * play/pause, next and previous, and keeps the progress bar, cover, titles and collect icon in
 * step with each Media it receives. updateMedia is the full refresh. It reads currentMedia before
 * handing the new media to the base class, so it can tell a new track from an update of the same
 * one, and that choice decides both the progress reset and which cover loader runs. Play status 3
 * switches the card to the default cover, default texts, a zero bar and a hidden collect icon.
 * onConfigurationChanged reapplies themed drawables and colors, then reloads the cover for
 * whatever media is current.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.base.R as BaseR
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper

class CommonMusicView(context: Context) : BaseMediaCardView(context), IProgressView {

    internal var collectIcon: ImageView? = null
    private var progressBar: ProgressBar? = null

    /**
     * True after updateMedia when the uuid differs from the previous media's or there was no
     * previous media; it picks the cover loader with or without placeholder.
     */
    private var mChangedMusic: Boolean = false
    /**
     * When present and animating, updateMedia leaves the collect icon image untouched and only
     * updates its tag and visibility.
     */
    internal var collectLoadingAnimHelper: ViewLoadingAnimHelper? = null

    override fun initViews() {
        super.initViews()

        collectIcon = findViewById(R.id.media_collect)
        // This only sets the starting visibility: updateMedia can make the icon visible again when
        // the media supports collect and is not in status 3.
        if (VehicleTypeUtils.getInstance().isTargetVehicle(context)) {
            collectIcon?.visibility = GONE
        }


        previousButton = findViewById(R.id.play_pre)
        playPauseButton = findViewById(R.id.pause_play)
        nextButton = findViewById(R.id.play_next)
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        progressBar = findViewById(R.id.media_progress)

    }


    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)

    }

    internal var collectController: ICollectController<Media>? = null
    override fun setCollectController(collectController: ICollectController<*>?) {
        this.collectController = collectController as ICollectController<Media>?
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_online_music_view
    }

    override fun setClickEvents() {
        super.setClickEvents()
        // The index picks the action: 0 collect, 1 play/pause, 3 next, 4 previous
        collectIcon?.setOnClickListener(CommonMusicViewClickListener(this, 0))
        playPauseButton?.setOnClickListener(CommonMusicViewClickListener(this, 1))
        nextButton?.setOnClickListener(CommonMusicViewClickListener(this, 3))
        previousButton?.setOnClickListener(CommonMusicViewClickListener(this, 4))
    }

    override fun updateProgress(position: Long, duration: Long) {
        val mediaState = currentMedia
        // Play status 3 is the state logged as STATE_NONE
        if (mediaState != null && mediaState.playStatus == 3) {
            // The bar keeps its last values here; updateMedia zeroes it on its own when the new
            // media is in status 3.
            LogHelper.printLog(4, "updateProgress in STATE_NONE", "CommonThirdPartyView");
            return
        }

        progressBar?.apply {
            // Max is only written when it differs, and both values go through toInt, so they map
            // correctly only within Int range.
            if (max.toLong() != duration) {
                max = duration.toInt()
            }
        }

        progressBar?.progress = position.toInt()

    }

    /**
     * appIcon is treated as Base64 image data. Empty input, invalid Base64 or any thrown exception
     * falls back to the bundled icon. Bytes that decode to no bitmap give null from BitmapFactory,
     * which clears the view instead.
     */
    override fun updateSourceIcon(media: Media?) {
        LogHelper.printLog(1, "showSourceIcon: " + media?.appIcon, "CommonThirdPartyView");
        if (!TextUtils.isEmpty(media?.appIcon)) {
            try {
                val decodedString = Base64.decode(media?.appIcon, Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                mediaSourceIconView?.setImageBitmap(decodedByte)
            } catch (e: Exception) {
                e.printStackTrace()
                mediaSourceIconView?.setImageResource(R.drawable.icon_qq_music) // 默认图标
            }
        } else {
            mediaSourceIconView?.setImageResource(R.drawable.icon_qq_music) // 默认图标
        }
    }


    override fun updateMedia(media: Media) {//全更新
        // Used when media.duration is null, so the progress reset below never gets a zero max.
        val defaultDuration: Long = 1000
        val duration = try {
            media.duration ?: defaultDuration
        } catch (e: Exception) {
            e.printStackTrace()
            defaultDuration
        }

        // Example: previous uuid "a" and new "b" gives true; the same uuid gives false; no
        // previous media gives false here and is turned to true further down.
        mChangedMusic = if (currentMedia != null) {
            !TextUtils.equals(media.uuid, currentMedia?.uuid)
        } else {
            false
        }

        if (mChangedMusic) {
            LogHelper.printLog(2, "resetProgressIfNeed>" + currentMedia?.name + " to " + media.name, "CommonThirdPartyView")
            // Only a real track change resets the bar to 0 with the new duration; the first media
            // skips this reset.
            updateProgress(0, duration)
        }


        if (!mChangedMusic) {
            // A first media counts as changed, so its cover goes through the loader with
            // placeholder.
            mChangedMusic = currentMedia == null
            LogHelper.printLog(2, "mChangedMusic = $mChangedMusic", "CommonThirdPartyView")
        }


        super.updateMedia( media)


        // The same radius dimension is used for every cover load in this class.
        val px =resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
        if (media.playStatus == 3) {
            val defaultDrawable = ResourceUtils.getThemeDrawable(
                context,
                R.drawable.ic_default_media_cover
            )
            albumArtView?.setImageDrawable(defaultDrawable)
            setDefaultText(media)
            progressBar?.setProgress(0)
        } else {
            albumArtView?.apply {
                if (mChangedMusic) {
                    // A changed track loads even when cover is empty, passing the default cover
                    // resource to the loader.
                    ImageLoader.loadCentCrop(
                        this,
                        media.cover,
                        R.drawable.ic_default_media_cover,
                        px
                    )
                } else {
                    if (TextUtils.isEmpty(media.cover)) {
                        Log.w("CommonThirdPartyView", "not load empty cover")
                    } else {
                        // Same media: an empty cover keeps the current image
                        ImageLoader.loadRadiusWithoutPlaceHolder(
                            this,
                            media.cover,
                            R.drawable.ic_default_media_cover,
                            px
                        )
                    }

                }

            }

            // Empty or null name and subtitle fall back to fixed "unknown" strings.
            if (TextUtils.isEmpty(media.name)) {
                titleView?.setText(resources.getString(R.string.media_empty_title_unknown))
            } else {
                titleView?.setText(media.name)
            }
            if (TextUtils.isEmpty(media.subTitle)) {
                subtitleView?.setText(resources.getString(R.string.media_empty_artist))
            } else {
                subtitleView?.setText(media.subTitle)
            }

        }

        var bgResCollect: Int
        // In status 3 the uncollected image is chosen whatever isCollected says, and the icon is
        // hidden below.
        if (media.isCollected && media.playStatus != 3) {
            bgResCollect = R.drawable.selector_ic_collect
        } else {
            bgResCollect = R.drawable.selector_ic_uncollect
        }

        if (media.isSupportCollect && media.playStatus != 3) {
            collectIcon?.visibility = (View.VISIBLE)
        } else {
            collectIcon?.visibility = (View.GONE)
        }
        // The loading animation is stopped when its loading flag no longer matches isCollected.
        // For example, loading true with collected true keeps it running, while loading true with
        // collected false stops it.
        if (collectLoadingAnimHelper != null && collectLoadingAnimHelper?.isLoading()!=media.isCollected) {
            collectLoadingAnimHelper?.stopLoading()
        }
        // The collected flag is stored on the view under viewStateTag, even while an animation
        // blocks the image change.
        collectIcon?.setTag(BaseR.id.viewStateTag, media.isCollected)
        if (collectLoadingAnimHelper == null || !collectLoadingAnimHelper!!.isAnimating()) {
            collectIcon?.setImageResource(bgResCollect)
        }
    }


    /**
     * Fills the status 3 texts: a fixed title, and the to_media_name string followed by appName; a
     * null appName is appended as the text "null".
     */
    private fun setDefaultText(media: Media) {
        titleView?.apply {
            text = this@CommonMusicView.context.getString(R.string.media_title_init)
        }
        subtitleView?.apply {
            text = this@CommonMusicView.resources.getString(R.string.to_media_name) + media.appName
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // Fetched once after the configuration change so the themed default cover matches the new
        // configuration.
        val defaultDrawable = ResourceUtils.getThemeDrawable(
            context,
            R.drawable.ic_default_media_cover
        )

        currentMedia?.apply media@{
            if (isCollected) {
                collectIcon?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.selector_ic_collect))
            } else {
                collectIcon?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.selector_ic_uncollect))
            }
            // Clears a pressed state left from before the change so the reloaded selector does not
            // show as pressed.
            if (collectIcon!=null && collectIcon!!.isPressed){
                collectIcon!!.setPressed(false)
            }



            val px =resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)

            albumArtView?.apply {
                if (playStatus == 3) {
                    setImageDrawable(defaultDrawable)
                    setDefaultText(this@media)

                } else {

                    // Unlike updateMedia, this always reloads the cover with the radius loader,
                    // whether or not the track changed.
                    ImageLoader.loadWithRadius(
                        px,
                        defaultDrawable,
                        this,
                        cover
                    )
                }
            }

        }?: run {
            // With no current media only the default cover is set; titles and collect icon keep
            // their previous content.
            albumArtView?.setImageDrawable(defaultDrawable)
        }

        // The foreground and text colors are reapplied in every case, whether or not there is a
        // current media.
        albumArtView?.foreground= ResourceUtils.getThemeDrawable(context, R.drawable.media_cover_img_fg)
        titleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
        subtitleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_2))
        progressBar?.apply {
            progressDrawable = ResourceUtils.getThemeDrawable(this@CommonMusicView.context,R.drawable.progress_bar )
        }

        try {
            albumArtView?.apply{
                if (currentMedia != null && currentMedia?.cover != null && currentMedia!!.cover!!.isNotEmpty()) {
                    albumArtView?.foreground =
                        ResourceUtils.getThemeDrawable(this@CommonMusicView.context, R.drawable.media_cover_img_fg)
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()

        }

    }

    companion object {


    }

}
