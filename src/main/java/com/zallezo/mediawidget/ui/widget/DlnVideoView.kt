/*
 * A VideoCardView variant that swaps in its own none-state texts, placeholder and layout, and
 * rewrites the title and subtitle after each base update. Status 3 or 13 gives the stopped title
 * and every other status the playing title. The subtitle is always the open text. initViews sets
 * the same defaults before any media arrives.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media

class DlnVideoView(context: Context) : VideoCardView(context) {
    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        if (media.playStatus == 3
            || media.playStatus == 13
        ) {
            titleView?.let {
                it.text = resources.getString(R.string.media_dln_play_stoped)
            }
        } else {
            titleView?.let {
                it.text = resources.getString(R.string.media_dln_playing)
            }
        }
        subtitleView?.let {
            it.text = resources.getString(R.string.media_dln_open)
        }
    }

    override val noneSubtitle: String get() {
        return resources.getString(R.string.media_dln_open)
    }

    override val noneTitle: String get() {
        return resources.getString(R.string.media_dln_play_stoped)
    }

    override val openAppText: String get() {
        return resources.getString(R.string.media_open_app)
    }

    /**
     * Returns the same string as openAppText, so both button texts resolve to media_open_app.
     */
    override val resumePlayText: String get() {
        return resources.getString(R.string.media_open_app)
    }

    override val coverPlaceHolder: Int get() {
        return R.drawable.ic_dln_cover
    }

    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dln_video_view
    }

    override fun initViews() {
        super.initViews()
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        // requireViewById throws if the layout lacks this id, unlike the nullable findViewById
        // lookups above.
        openButton = requireViewById(R.id.media_open_app)
        titleView?.let {
            it.text = resources.getString(R.string.media_dln_playing)
        }
        subtitleView?.let {
            it.text = resources.getString(R.string.media_dln_open)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }
}
