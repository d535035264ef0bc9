/*
 * Configures the shared video card for the gallery source. It supplies the layout, hot-area view,
 * fallback strings and cover placeholder that VideoCardView reads, and it binds the views that
 * VideoCardView draws into.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media

class GalleryVideoView(context: Context): VideoCardView(context) {
    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_gallery_video_view
    }

    /**
     * Each text property is a getter that reads resources on every access, so it returns text
     * resolved for the current configuration.
     */
    override val noneTitle: String get() {
        return resources.getString(R.string.media_gallery_title)
    }

    override val resumePlayText: String get() {
        return resources.getString(R.string.media_resume_play)
    }

    override val noneSubtitle: String get() {
        return resources.getString(R.string.media_gallery_subtitle)
    }

    override val openAppText: String get() {
        return resources.getString(R.string.media_open_app)
    }

    override val coverPlaceHolder: Int get() {
        return R.drawable.ic_gallery_cover
    }

    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        if(isPlayingStatus(media.playStatus)){
            // While the status counts as playing, a null or empty name replaces whatever title
            // super.updateMedia set with the generic gallery title.
            if(media.name.isNullOrEmpty()){
                titleView?.text = noneTitle
            }
        }
    }

    override fun initViews() {
        super.initViews()
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        openButton = findViewById(R.id.media_open_app)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }
}
