/*
 * Builds analytics events. The timestamp is formatted per call in the default locale, with a new
 * formatter each time, so no formatter is shared between threads. The desk report sends one event
 * carrying the desk type and that time through SensorAPICompat.track.
 */
package com.zallezo.carlauncher.utils

import com.zallezo.dataprovider.compat.SensorAPICompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Values and events the home reports to analytics.
 */
object DataSensorUtils {

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", the operation_time of every event.
     */
    @JvmStatic
    fun formatCurrentTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    /**
     * Reports which desk the home switched to: the map (true) or the 3D scene (false).
     */
    @JvmStatic
    fun reportDeskSidebarDesk(isMap: Boolean) {
        SensorAPICompat.track(
            "laucher_desk_sidebar_desk", mapOf(
                "desk_type" to if (isMap) "map" else "3d",
                "operation_time" to formatCurrentTime()
            )
        )
    }
}
