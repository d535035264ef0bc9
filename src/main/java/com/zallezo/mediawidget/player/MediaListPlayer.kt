/*
 * Routes one media item to a player by its mediaType: type 1 goes to the shared UsbListPlayer
 * singleton, every other type to this instance's own MediaCenterPlayControl.
 */
package com.zallezo.mediawidget.player

import android.util.Log
import com.zallezo.mediawidget.base.IListPlayerController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.utils.LogHelper

class MediaListPlayer : IListPlayerController {
    val mediaCenterPlayControl = MediaCenterPlayControl()
    override fun <T : Media> playMedia(media: T?) {
        LogHelper.printLog(Log.DEBUG, "MediaListPlayer playItem:$media", null)
        // Null is logged first, then dropped.
        if (media == null) return
        if (media.mediaType == 1) {
            UsbListPlayer.playMedia(media)
        } else{
            mediaCenterPlayControl.playMedia(media)
        }
    }
}
