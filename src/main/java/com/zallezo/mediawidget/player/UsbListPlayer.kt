/*
 * Copies a Media item's fields into an IMediaInfo and hands it to the local media service for
 * playback. The service reference is set from outside, and until then every call only logs and
 * returns.
 */
package com.zallezo.mediawidget.player

import android.util.Log
import com.zallezo.local.service.IMediaInfo
import com.zallezo.local.service.IMediaSvc
import com.zallezo.mediawidget.base.IListPlayerController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper

object UsbListPlayer : IListPlayerController {
    // 本地音乐控制服务
    var localMediaSvc: IMediaSvc? = null
    private const val TAG = "UsbListPlayer"

    override fun <T : Media> playMedia(media: T?) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field changes meanwhile.
        val service = localMediaSvc
        if (service != null) {
            if (media != null) {
                val info = IMediaInfo()
                info.musicTitle = media.name
                info.albumTitle = media.albumName
                info.artist = media.subTitle
                info.lyricPath = media.lyric
                // A null duration is sent as 0.
                info.duration = media.duration ?: 0
                info.folderName = media.folderName
                info.path = media.path
                info.audioType = 1

                service.playItem(info)
            } else {
                LogHelper.printLog(Log.INFO, "playItem:media is null", TAG)
            }
        } else {
            LogHelper.printLog(Log.INFO, "playItem:localMediaSvc is null", TAG)
        }
    }

}
