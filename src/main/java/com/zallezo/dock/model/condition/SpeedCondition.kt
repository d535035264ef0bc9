/*
 * Converts the latest speed reading from m/s to km/h and passes below 7 km/h.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class SpeedCondition : BaseCondition(1 shl 5) {

    override fun evaluate() {
        val value = SignalManager.getSensorLatestValue(1048832)
        Log.d("Dock_SpeedCondition", "speed = $value m/s")
        // Multiplying by 3.6 converts to km/h. For example, 1.9 m/s gives 6.84 and passes; 2.0 m/s
        // gives 7.2 and fails.
        satisfied = value * 3.6f < 7.0f
    }
}
