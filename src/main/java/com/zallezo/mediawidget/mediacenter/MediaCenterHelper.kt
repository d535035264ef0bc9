package com.zallezo.mediawidget.mediacenter

import android.view.View
import android.util.Log
import com.zallezo.mediawidget.callback.IMediaAppListChangeListener
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartControllerAPI
import com.zallezo.sdk.mediacenter.ability.IZallezoWidgetAPI
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI

object MediaCenterHelper {
    // init媒体中心sdk状态
    @Volatile
    var status: Status = Status.NotInit

    sealed class Status {
        object NotInit : Status()    // 未初始化
        object Initializing : Status() // 初始化中
        object InitSuccess : Status()    // 初始化成功
        object InitError : Status()    // 初始化失败
    }

    /**
     * Notified in list order by MediaAppListChangeListenerImpl.onSuccess.
     */
    val listeners = arrayListOf<IMediaAppListChangeListener>()

    /**
     * Sound-source windows now open; cleared when the media center is released.
     */
    val windowList = arrayListOf<View>()

    fun getMediaPartControllerApi(): IZallezoMediaPartControllerAPI {
        return MediaCenterAPI.get().getMediaPartControllerAPI()
    }

    /**
     * Fetched from MediaCenterAPI on every call; nothing is cached here.
     */
    fun getWidgetApi2(): IZallezoWidgetAPI {
        return MediaCenterAPI.get().getWidgetApi()
    }
}

/**
 * Runs [action] only when the media center sdk is initialized; otherwise reports the status code
 * to [apiNotReady] and returns false.
 */
fun controlWhenApiReady(apiNotReady: (Int) -> Unit = {}, action: () -> Boolean): Boolean {
    // apiNotReady receives -402 for init failure, -403 when not initialized, -400 while
    // initializing.
    when (MediaCenterHelper.status) {
        is MediaCenterHelper.Status.InitError -> apiNotReady(-402)
        is MediaCenterHelper.Status.NotInit -> apiNotReady(-403)
        is MediaCenterHelper.Status.Initializing -> apiNotReady(-400)
        is MediaCenterHelper.Status.InitSuccess -> {
            try {
                LogHelper.printLog(Log.VERBOSE, "action run on:" + Thread.currentThread().name, "MediaCenterHelper")
                // An exception thrown by action is logged and turned into false, so callers never
                // see it thrown.
                return action()
            } catch (e: Exception) {
                LogHelper.printLog(
                    Log.WARN,
                    "invoke mediaCenter method but caught exception:" + e.stackTrace,
                    "controlWhenApiReady"
                )
            }
        }
        else -> LogHelper.printLog(Log.WARN, "initStatus error:" + MediaCenterHelper.status, "controlWhenApiReady")
    }
    // Reached on every non-success status and after a caught exception.
    return false
}

/**
 * [controlWhenApiReady] with no report of the status: false while the sdk is not initialized.
 */
fun controlWhenReady(action: () -> Boolean): Boolean = controlWhenApiReady(action = action)
