/*
 * Reports that a dock app was opened. It sends the app name and the local wall-clock time of the
 * call to SensorAPICompat.track.
 */
package com.zallezo.apps.ext

import com.zallezo.dataprovider.compat.SensorAPICompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EventTrack {

    fun reportDockAppOpen(name: String) {
        // The time is formatted in the default time zone and locale, for example "2024.01.31
        // 09:05:07" style, with a 24-hour clock.
        val timestamp: String =
            SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(Date())
        SensorAPICompat.track(
            "launcher_dock_app_open",
            mapOf(
                "app_name" to name,
                "operation_time" to timestamp,
            )
        )
    }
}
