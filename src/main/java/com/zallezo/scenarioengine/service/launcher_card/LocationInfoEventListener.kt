/*
 * Picks the location response out of all navigation events and passes only its heading on to the
 * widget container.
 */
package com.zallezo.scenarioengine.service.launcher_card

import com.zallezo.sdk.navi.bean.NaviBaseModel
import com.zallezo.sdk.navi.bean.service.RspLocation
import com.zallezo.sdk.navi.callback.INaviEventListener

/**
 * Navigation's location events turn the compass: the bearing of each new location (truncated, e.g.
 * 123.9 becomes 123) goes to the container. Events that carry no location are ignored.
 */
class LocationInfoEventListener(private val container: LauncherWidgetContainer) : INaviEventListener {
    override fun onNaviEvent(event: NaviBaseModel?) {
        // Any other event type, or a null event, stops here.
        val rspLocation = event as? RspLocation ?: return
        // A response without locationInfo is dropped; toInt() cuts the fraction toward zero, and a
        // NaN bearing becomes 0.
        rspLocation.locationInfo?.let { locationInfo ->
            container.updateAngle(locationInfo.bearing.toInt())
        }
    }
}
