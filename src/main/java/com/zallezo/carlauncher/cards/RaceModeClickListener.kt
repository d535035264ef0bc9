/*
 * Opens the racing or track mode app chosen by mode when the card is clicked, then logs a tracking
 * event with the current time. Mode 0 targets one explicit activity by action and class, and any
 * other mode targets a splash activity by component with a launch extra.
 */
package com.zallezo.carlauncher.cards

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.zallezo.carlauncher.utils.DataSensorUtils
import com.zallezo.dataprovider.compat.SensorAPICompat

/**
 * 赛车模式点击监听
 */
class RaceModeClickListener(private val fragment: RaceModeCardFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val raceModeIntent = Intent("com.zeekrc.trackmodeintent.ExternalStart").setClassName(
                    "com.zeekrc.racingmode",
                    "com.zeekrc.racingmode.main.MainActivity"
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // safeStartActivity swallows launch failures, so the tracking event below is sent
                // even when nothing opened.
                fragment.safeStartActivity(raceModeIntent)
                SensorAPICompat.track(
                    "laucher_desk_minicard_racemode_button", mapOf(
                        "operation_time" to DataSensorUtils.formatCurrentTime()
                    )
                )
            }

            else -> {
                val speedComponentName = ComponentName(
                    "com.jallaza.pma.dc1e.trackmode", "com.jallaza.pma.dc1e.trackmode.ui.SplashActivity"
                )
                val raceModeIntent = Intent()
                    .setComponent(speedComponentName)
                    .putExtra("launch_flag", 4)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.safeStartActivity(raceModeIntent)
                // Each branch logs under its own event name, so the two modes are counted apart.
                SensorAPICompat.track(
                    "laucher_desk_minicard_speedmode_button", mapOf(
                        "operation_time" to DataSensorUtils.formatCurrentTime()
                    )
                )
            }
        }
    }

}
