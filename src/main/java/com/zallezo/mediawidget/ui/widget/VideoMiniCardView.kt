/*
 * Abstract compact video card that shows only the media's name, or the subclass's noneTitle when
 * the status is not a playing one. Subclasses supply the texts and placeholder; click and
 * configuration handling stay with BaseMediaCardView.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration

import androidx.annotation.DrawableRes

import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.data.Media

abstract class VideoMiniCardView protected constructor(context: Context) : BaseMediaCardView(context) {
    abstract val openAppText: String
    abstract val resumePlayText: String
    abstract val noneTitle: String
    abstract val noneSubtitle: String
    @get:DrawableRes
    abstract val coverPlaceHolder: Int

    final override fun updateMedia(media: Media) {
        super.updateMedia(media)
        titleView?.text = media.name
        val statusCode = media.playStatus
        // Uses the same six status codes as VideoCardView.isPlayingStatus. A null status counts as
        // not playing, so noneTitle is shown.
        if (!(statusCode?.equals(11) == true ||
                statusCode?.equals(10) == true ||
                statusCode?.equals(12) == true ||
                statusCode?.equals(1) == true ||
                statusCode?.equals(0) == true ||
                statusCode?.equals(14) == true)
        ) {
            titleView?.text = noneTitle
        }
    }

    /**
     * Final so subclasses cannot replace the base click handling.
     */
    final override fun setClickEvents() {
        super.setClickEvents()
    }

    /**
     * Final so subclasses keep exactly the base configuration handling.
     */
    final override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
    }

    override fun setCollectController(controller: ICollectController<*>?) {
        super.setCollectController(controller)
    }
}
