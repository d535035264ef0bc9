/*
 * Navigation event listener that forwards heading updates to a LauncherWidgetContainer. It handles
 * only RspLocInfo events, converting gpsDir with toInt and passing it to updateAngle, and ignores
 * null and all other event types.
 */
package com.zallezo.scenarioengine.service.launcher_card

import com.zallezo.scenarioengine.toolkit.log.SELog
import com.zallezo.sdk.navi.bean.NaviBaseModel
import com.zallezo.sdk.navi.bean.service.RspLocInfo
import com.zallezo.sdk.navi.callback.INaviEventListener

internal class LauncherWidgetNaviListener(private val container: LauncherWidgetContainer) : INaviEventListener {

    override fun onNaviEvent(data: NaviBaseModel?) {
        if (data is RspLocInfo) {
            val rspLocation = data
            SELog.debug(TAG, " INaviEventListener -> onNaviEvent -> onAngleChange rspLocation=$rspLocation")
            // 收到导航的当前角度更新到UI
            container.updateAngle(rspLocation.gpsDir.toInt())
        }
    }

    companion object {
        private const val TAG = "LauncherWidgetContainer"
    }
}
