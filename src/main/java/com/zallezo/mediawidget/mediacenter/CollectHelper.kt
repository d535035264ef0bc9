/*
 * Adds a media item to, or removes it from, the collection through the media center widget API,
 * but only once the sdk is initialized.
 */
package com.zallezo.mediawidget.mediacenter

import android.util.Log
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper

class CollectHelper: ICollectController<Media> {
    private val tag = "CollectHelper"

    override fun collect(media: Media): Boolean {
        // The result is false when the sdk is not ready or the call throws.
        val result = controlWhenApiReady {
            // A null collectType is sent as -1. A return of 1 gives true, while 0 or a negative
            // value gives false.
            MediaCenterHelper.getWidgetApi2().ctrlCollect(
                media.collectType ?: -1, true
            ).let {
                it > 0
            }
        }
        LogHelper.printLog(Log.DEBUG,"------>collectMedia result：${result}", tag)
        return result
    }

    override fun unCollect(media: Media): Boolean {
        val result = controlWhenApiReady {
            MediaCenterHelper.getWidgetApi2().ctrlCollect(
                media.collectType ?: -1, false
            ).let {
                it > 0
            }
        }
        LogHelper.printLog(Log.DEBUG,"------>cancelCollectMedia result：${result}", tag)
        return result
    }
}
