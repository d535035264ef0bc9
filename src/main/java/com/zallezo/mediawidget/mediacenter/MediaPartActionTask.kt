/*
 * Runs one pause or play command for a recommended media part on the controller's executor thread.
 * The index and gather are passed unchanged from the caller to the media-part controller API
 * through controlWhenReady, and the result is logged under the controller's tag.
 */
package com.zallezo.mediawidget.mediacenter

import android.util.Log
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather

/**
 * 0: 暂停（insertRecommend），1：播放（removeRecommend）
 */
internal class MediaPartActionTask(private val control: MediaCenterPlayControl, private val index: Int, private val gather: IMediaPartGather, private val type: Int) : Runnable {

    override fun run() {
        // Only 0 pauses; 1 and any other value take the play branch.
        if (type == 0) {
            val success = controlWhenReady {
                val mediaPartControllerApi = MediaCenterHelper.getMediaPartControllerApi()
                mediaPartControllerApi.ctrlMediaPartPause(index, gather)
            }
            LogHelper.printLog(Log.DEBUG, "------>ctrlMediaPartPause result：$success", control.tag)
        } else {
            val success = controlWhenReady {
                val mediaPartControllerApi = MediaCenterHelper.getMediaPartControllerApi()
                mediaPartControllerApi.ctrlMediaPartPlay(index, gather)
            }
            LogHelper.printLog(Log.DEBUG, "------>ctrlMediaPartPlay result：$success", control.tag)
        }
    }
}
