/*
 * Card view for one kind of video source: it gives VideoCardView its layout, strings and
 * placeholder cover, points the inherited view fields at this layout, and sets a fallback title
 * while playing.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media

class KtvVideoView(context: Context) : VideoCardView(context) {

    override fun getLayoutId(): Int =
        R.layout.layout_ktv_video_view
    override val noneTitle: String
        get() = resources.getString(R.string.media_leishi_title)
    override val noneSubtitle: String
        get() = resources.getString(R.string.media_to_leishi_ktv)
    override val openAppText: String
        get() = resources.getString(R.string.media_open_app)
    override val resumePlayText: String
        get() = resources.getString(R.string.media_resume_ktv)
    override val coverPlaceHolder: Int
        get() = R.drawable.ic_default_video_cover

    /**
     * Runs the base setup first, then binds the inherited view fields to this layout's ids, so
     * base code that uses those fields works on this card's views.
     */
    override fun initViews() {
        super.initViews()
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        openButton = findViewById(R.id.media_open_app)
    }

    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        // After the base update, a playing item whose name is null or empty gets the same title
        // string that noneTitle returns.
        if (isPlayingStatus(media.playStatus) && media.name.isNullOrEmpty()) {
            titleView?.text = resources.getString(R.string.media_leishi_title)
        }
    }

    override fun getHotAreaView(): View {
        // requireViewById throws if the layout has no view with this id, instead of returning
        // null.
        return requireViewById(R.id.mini_card_hot_area)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }
}
