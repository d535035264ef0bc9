/*
 * Sets the condition to satisfied when the latest reading of sensor 4210688 is at least 20. The
 * log prints this reading as a percent.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class BatteryPowerCondition : BaseCondition(1 shl 0) {
    override fun evaluate() {
        val value = SignalManager.getSensorLatestValue(4210688)
        Log.d("Dock_BatteryPowerCondition", "battery power percent = ${value}%")
        // The bound is inclusive: 20.0 passes and 19.9 fails.
        satisfied = value >= 20.0f
    }
}
