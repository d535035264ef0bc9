/*
 * Logs each analytics event and its properties through LogUtils, then passes the same name and map
 * on to SensorAPICompat.track.
 */
package com.jallatec.mycar.card.util

import com.zallezo.dataprovider.compat.SensorAPICompat

/**
 * Reports the card's taps to the analytics service.
 */
object TrackUtils {

    @JvmStatic
    fun track(eventName: String, properties: Map<String, Any?>) {
        LogUtils.d("TrackUtils--track:$eventName$properties")
        SensorAPICompat.track(eventName, properties)
    }
}
