/*
 * Runs one of three deferred actions on a target chosen by mode: mode 0 and any unlisted mode
 * treat the target as an SRFragment, mode 1 treats it as a RaceModeView, and a target of the wrong
 * type throws ClassCastException when run.
 */
package com.zallezo.carlauncher.cards

import android.provider.Settings
import android.view.View
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.utils.AppUtils
import com.zallezo.carlauncher.view.RaceModeView
import com.zallezo.dock.signal.SignalManager

class DeferredActionTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val fragment = target as SRFragment
                AppUtils.forceStopPackage(
                    CarLauncherApp.instance,
                    "com.zallezo.autopilot"
                )
                fragment.restartSR()
            }

            1 -> {
                // 根据信号状态决定卡片显隐
                val racingState = SignalManager.getFunctionValue(
                    570491136, Int.MIN_VALUE
                ) == 570491157
                (target as RaceModeView).visibility = if (racingState) View.VISIBLE else View.GONE
            }

            else -> {
                val scrollView = target as SRFragment
                // A missing setting reads as 1, so pendingShowSR becomes true unless the setting
                // holds some other value.
                val phoneLauncherEnable = Settings.Secure.getInt(
                    CarLauncherApp.instance.contentResolver,
                    "show_sr_on_launcher_start_flag", 1
                ) == 1
                if (phoneLauncherEnable) {
                    scrollView.pendingShowSR = true
                } else {
                    scrollView.pendingShowSR = false
                }
            }
        }
    }

}
