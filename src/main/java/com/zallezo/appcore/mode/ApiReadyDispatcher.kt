/*
 * Routes an SDK readiness callback to one of several components, chosen by the integer kind fixed
 * at construction. Kinds 0, 2 and 5 only log. Kind 1 records readiness on PolicyModel and checks
 * the badge once ready. Kind 3 sets the media-center status and, on success, registers the data
 * callback and hands a RefreshMediaSourcesTask to RxJavaUtils.executeIo. Kind 4 enables
 * MultiDisplayHelper to match readiness. Any other kind logs, and when ready also logs the vehicle
 * type.
 */
package com.zallezo.appcore.mode

import android.util.Log
import com.zallezo.mediawidget.mediacenter.MediaCenterHelper
import com.zallezo.mediawidget.mediacenter.RefreshMediaSourcesTask
import com.zallezo.mediawidget.multidisplay.MultiDisplayHelper
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.device.impl.DeviceAPI

internal class ApiReadyDispatcher(private val kind: Int) : ApiReadyCallback {
    override fun onAPIReady(isReady: Boolean, msg: String?) {
        when (kind) {
            0 -> MultiDisplayMode.log("isReady=$isReady, $msg")
            1 -> {
                PolicyModel.log("isReady=$isReady,reason=$msg")
                PolicyModel.isApiReady = isReady
                if (isReady) {
                    PolicyModel.checkBadge()
                }
            }
            2 -> Log.d("SensorApi", "AnalysisAPI init $isReady [$msg]")
            3 -> {
                val status = if (isReady) {
                    MediaCenterHelper.Status.InitSuccess
                } else {
                    MediaCenterHelper.Status.InitError
                }
                MediaCenterHelper.status = status
                // Testing the status just assigned means a failed init skips registration and
                // refresh but still reaches the final log line.
                if (status == MediaCenterHelper.Status.InitSuccess) {
                    MediaCenterRepository.registerMediaCenterDataCallback()
                    LogHelper.printLog(3, "refreshMediaSources>>", "MediaCenterHelper")
                    RxJavaUtils.executeIo(RefreshMediaSourcesTask())
                }
                LogHelper.printLog(5, "isApiReady:$isReady,msg:$msg", "MediaCenterHelper")
            }
            4 -> {
                MultiDisplayHelper.logDebug("isReady=$isReady, $msg")
                MultiDisplayHelper.isEnabled = isReady
            }
            5 -> LogHelper.printLog(3, "policy onAPIReady:$isReady;msg:$msg", "AppPolicyUtil")
            else -> {
                LogHelper.printLog(2, "onCallback $isReady, $msg", "DeviceHelper")
                if (isReady) {
                    // DeviceAPI is queried only after a ready callback, so a not-ready one never
                    // touches it.
                    LogHelper.printLog(2, "vehicleType:" + DeviceAPI.get().vehicleType, "DeviceHelper")
                }
            }
        }
    }
}
