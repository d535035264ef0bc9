/*
 * Renders a media card with the current track's cover, title and subtitle, plus a progress bar fed
 * through IProgressView. updateMedia splits on play status 3: in that state the card shows
 * defaults, and every transport tap starts the app through isAvailable instead of sending a
 * playback command. onConfigurationChanged replays updateMedia on currentMedia so themed resources
 * are fetched again. updateProgress sets the bar's max before its position.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.bindClick

class HicarView(context: Context) : BaseMediaCardView(context), IProgressView {
    private var progressBar: ProgressBar? = null
    private val tag = "HicarView"

    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_hicar_music_view
    }

    override fun updateMedia(media: Media) {
        super.updateMedia(media)

        val imageRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
        // Play status 3 is the STATE_NONE state: nothing is playing yet.
        if (media.playStatus == 3) {
            albumArtView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_default_media_cover))
            titleView?.text = context.getString(R.string.media_title_init)
            // The prompt string and the app name are joined with no separator added between them.
            subtitleView?.text = resources.getString(R.string.to_media_name) + media.appName
            progressBar?.progress = 0
        } else {
            albumArtView?.let {
                // The cover is loaded with corners rounded by imageRadius pixels, and the default
                // cover resource is passed as the loader's fallback argument.
                ImageLoader.loadRadiusWithoutPlaceHolder(
                    it, media.cover, R.drawable.ic_default_media_cover, imageRadius
                )
            }

            // TextUtils.isEmpty treats null and empty alike, so a track with no name gets the
            // initial title, and one with no subtitle gets the prompt followed by the app name.
            if (TextUtils.isEmpty(media.name)) {
                titleView?.text = resources.getString(R.string.media_title_init)
            } else {
                titleView?.text = media.name
            }
            if (TextUtils.isEmpty(media.subTitle)) {
                subtitleView?.text = resources.getString(R.string.to_media_name)+media.appName
            } else {
                subtitleView?.text = media.subTitle
            }
        }
    }

    override fun setClickEvents() {
        super.setClickEvents()
        playPauseButton?.bindClick(onClickAction = {
            if (currentMedia != null && currentMedia?.playStatus == 3) {
                LogHelper.printLog(5, "openApp By Play STATE_NONE", tag)
                isAvailable(context)
            } else {
                onPlayStateClick(false)
            }
        })
        nextButton?.bindClick(onClickAction = {
            if (currentMedia != null && currentMedia?.playStatus == 3) {
                LogHelper.printLog(5, "openApp By Next STATE_NONE", tag)
                isAvailable(context)
            } else {
                playNextTrack()
            }
        })
        previousButton?.bindClick(onClickAction = {
            if (currentMedia != null && currentMedia?.playStatus == 3) {
                LogHelper.printLog(5, "openApp By Pre STATE_NONE", tag)
                isAvailable(context)
            } else {
                playPreviousTrack()
            }
        })
    }

    override fun initViews() {
        super.initViews()
        previousButton = findViewById(R.id.play_pre)
        playPauseButton = findViewById(R.id.pause_play)
        nextButton = findViewById(R.id.play_next)
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        progressBar = findViewById(R.id.media_progress)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val coverDrawable = ResourceUtils.getThemeDrawable(context, R.drawable.ic_default_media_cover)
        if (currentMedia != null) {
            // Replaying the current media fetches the cover and texts again for the new
            // configuration; coverDrawable is used only when no media has been received yet.
            updateMedia(currentMedia!!)
        } else {
            albumArtView?.setImageDrawable(coverDrawable)
        }
        albumArtView?.foreground =
           ResourceUtils.getThemeDrawable(context, R.drawable.media_cover_img_fg)
        titleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
        subtitleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_2))
        progressBar?.progressDrawable =
            ResourceUtils.getThemeDrawable(context, R.drawable.progress_bar)
    }

    override fun updateProgress(progress: Long, max: Long) {
        // Comparing as Long skips setMax when the bar already has this max. Max is set before
        // progress because ProgressBar clamps progress to its max: progress 150 with a new max of
        // 200 would be cut to 100 if the old max of 100 were still in place.
        if (progressBar?.max?.toLong() != max) {
            progressBar?.max = max.toInt()
        }
        progressBar?.progress = progress.toInt()
    }

    /**
     * The body is empty, so collect controllers passed to this card are not stored.
     */
    override fun setCollectController(iCollectView: ICollectController<*>?) {
    }
}
