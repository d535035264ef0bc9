/*
 * Receives media app list updates from the media center sdk and forwards the app list to every
 * listener in MediaCenterHelper.listeners. It then starts a media source refresh through
 * RxJavaUtils.executeIo. Errors are only logged.
 */
package com.zallezo.mediawidget.mediacenter

import android.util.Log
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.rx.RxIOTask
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import com.zallezo.sdk.mediacenter.bean.MediaAppGather
import com.zallezo.sdk.mediacenter.callback.MediaAppListChangeListener

class MediaAppListChangeListenerImpl : MediaAppListChangeListener {
    override fun onError(code: Int, msg: String) {
        LogHelper.printLog(Log.VERBOSE, "onError>>$code , $msg", "MediaCenterHelper")
    }

    override fun onSuccess(mediaAppGather: MediaAppGather) {
        val size = MediaCenterHelper.listeners.size
        LogHelper.printLog(Log.VERBOSE, "onSuccess>>$size", "MediaCenterHelper")
        // Listeners are called on the thread that delivered onSuccess, before the media source
        // refresh is handed off.
        MediaCenterHelper.listeners.forEach {
            it.onMediaAppListChanged(mediaAppGather.mediaAppInfoList)
        }
        LogHelper.printLog(Log.DEBUG, "refreshMediaSources>>", "MediaCenterHelper")
        // 异步
        RxJavaUtils.executeIo(object : RxIOTask<Any?>("") {
            override fun runIoTask(data: Any?) {
                MediaCenterRepository.initMediaSources()
            }
        })
    }
}
