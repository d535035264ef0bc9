/*
 * Drives a compact media card: initViews binds the layout's controls, and updateMedia fills cover,
 * title, subtitle and progress from a Media. A play status of 3 switches the card to placeholder
 * text and cover, and makes each of the three playback buttons open the app instead of controlling
 * playback. The progress bar is reset when the track's uuid changes and is otherwise moved through
 * updateProgress. On configuration changes the current Media is rebound, and text colours and the
 * progress drawable are reloaded from the theme.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.singleClick

/**
 * 载入AppLab的最小卡片
 */
class AppLabMusicView(context: Context) : BaseMediaCardView(context), IProgressView {
    private val TAG2 = AppLabMusicView::class.java.simpleName
    private var progressBar: ProgressBar? = null

    override fun updateMedia(media: Media) {
        // A null duration throws on !! and falls back to 1000; the value is used only for the
        // progress reset below.
        val duration = try {
            media.duration!!
        } catch (e: Exception) {
            e.printStackTrace()
            1000L
        }

        // currentMedia is read before super.updateMedia, so the incoming uuid is compared with the
        // Media held so far; with none held, nothing is reset. For example, uuid a then b resets
        // the bar to 0 of b's duration, while a again leaves it as is.
        currentMedia?.let {
            // reset the progress when another track starts
            if (!TextUtils.equals(media.uuid, it.uuid)) {
                updateProgress(0, duration)
            }
        }

        super.updateMedia(media)
        val mediaAlbumCornerRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)

        // Status 3 ignores the Media's name and cover: it shows the default cover, the initial
        // title, the to-media prefix joined with appName, and an empty bar.
        if (media.playStatus == 3) {
            albumArtView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_default_media_cover))
            titleView?.text = context.getString(R.string.media_title_init)
            subtitleView?.text = resources.getString(R.string.to_media_name) + media.appName
            progressBar?.progress = 0
        } else {
            albumArtView?.let {
                ImageLoader.loadRadiusWithoutPlaceHolder(
                    it, media.cover,
                    R.drawable.ic_default_media_cover, mediaAlbumCornerRadius
                )
            }

            // An empty or null name or subtitle falls back to the unknown-title or empty-artist
            // string.
            if (TextUtils.isEmpty(media.name)) {
                titleView?.text = resources.getString(R.string.media_empty_title_unknown)
            } else {
                titleView?.text = media.name
            }
            if (TextUtils.isEmpty(media.subTitle)) {
                subtitleView?.text = resources.getString(R.string.media_empty_artist)
            } else {
                subtitleView?.text = media.subTitle
            }
        }

    }

    override fun updateProgress(progress: Long, max: Long) {
        // The max is set only when it differs, so regular progress ticks leave it alone; both
        // values are narrowed from Long to Int.
        if (progressBar?.max?.toLong() != max) progressBar?.max = max.toInt()
        progressBar?.progress = progress.toInt()
    }

    override fun getHotAreaView(): View {
        // requireViewById throws if the layout has no mini_card_hot_area.
        return requireViewById<View>(R.id.mini_card_hot_area)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_hicar_music_view
    }

    override fun initViews() {
        super.initViews()
        // findViewById returns null for a missing ID, and every use here goes through ?., so a
        // missing control is skipped rather than failing.
        previousButton = findViewById(R.id.play_pre)
        playPauseButton = findViewById(R.id.pause_play)
        nextButton = findViewById(R.id.play_next)
        albumArtView = findViewById<ImageView>(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        progressBar = findViewById(R.id.media_progress)
    }

    override fun setClickEvents() {
        super.setClickEvents()
        playPauseButton?.let {
            singleClick(it) {
                // A null Media falls through to the normal action; only status 3 redirects to
                // openApp. The next and previous handlers below follow the same rule.
                val media = currentMedia
                if (media != null && media.playStatus == 3) {
                    LogHelper.printLog(Log.WARN, "openApp By Play STATE_NONE", TAG2)
                    openApp()
                } else {
                    onPlayStateClick(false)
                }
            }
        }
        nextButton?.let {
            singleClick(it) {
                val media = currentMedia
                if (media != null && media.playStatus == 3) {
                    LogHelper.printLog(Log.WARN, "openApp By Next STATE_NONE", TAG2)
                    openApp()
                } else {
                    playNextTrack()
                }
            }
        }
        previousButton?.let {
            singleClick(it) {
                val media = currentMedia
                if (media != null && media.playStatus == 3) {
                    LogHelper.printLog(Log.WARN, "openApp By Pre STATE_NONE", TAG2)
                    openApp()
                } else {
                    playPreviousTrack()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Rebinding the Media reapplies cover and text through updateMedia; with no Media, the
        // themed default cover is applied directly.
        currentMedia?.let {
            updateMedia(it)
        } ?: let {
            albumArtView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_default_media_cover))
        }
        titleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
        subtitleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_2))

        progressBar?.progressDrawable = ResourceUtils.getThemeDrawable(context, R.drawable.progress_bar)
    }

    override fun setCollectController(controller: ICollectController<*>?) {
    }
}
