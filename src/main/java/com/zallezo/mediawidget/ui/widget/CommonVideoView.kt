/*
 * Configures a VideoCardView for its own layout. It supplies the hot-area view and view bindings,
 * plus the texts and cover placeholder that the base reads through overridden properties. It also
 * loads the source app icon as a rounded image. Every text getter reads resources on each access,
 * so the values follow the current configuration.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.view.View
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.ImageLoader

class CommonVideoView(context: Context) : VideoCardView(context) {
    override val TAG="CommonVideoView"

    override fun getLayoutId(): Int {
        return R.layout.layout_video_not_play_view

    }

    override fun getHotAreaView(): View {
        return requireViewById<View>(R.id.mini_card_hot_area)
    }


    override val openAppText: String get() {
        return resources.getString(R.string.media_open_app)
    }

    override val resumePlayText: String get() {
        return resources.getString(R.string.media_resume_play)
    }

    override val noneTitle: String get() {
        return resources.getString(R.string.media_video_none_title)
    }

    /**
     * Evaluated on each read, so it follows the current media; with no current media the suffix
     * becomes the text "null".
     */
    override val noneSubtitle: String get() {
        return resources.getString(R.string.to_media_name)+currentMedia?.appName
    }

    override fun initViews() {
        super.initViews()

        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        openButton = findViewById(R.id.media_open_app)

    }


    override fun updateSourceIcon(data: Media?) {
        mediaSourceIconView?.apply {
            // The cover radius dimension is reused as the icon's corner radius, and appIcon goes
            // straight to the loader with no Base64 decoding.
            val square = this@CommonVideoView.resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
            ImageLoader.loadRadiusWithoutPlaceHolder(
                this,
                data?.appIcon,
                R.drawable.ic_default_media_cover,
                square
            )
        }
    }

    // This card always hands false to the base handling
    override fun updateState(enabled: Boolean) {
        super.updateState(false)
    }

    override val coverPlaceHolder: Int get() {
        return  R.drawable.ic_default_video_cover
    }
}
