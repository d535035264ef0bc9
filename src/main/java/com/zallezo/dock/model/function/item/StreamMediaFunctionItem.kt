/*
 * Takes a stream-media dock item's checked state from a system setting and its availability from
 * four signal reads combined with vehicle type and ADAS configuration. Availability starts true,
 * and any blocking condition clears it.
 */
package com.zallezo.dock.model.function.item

import android.provider.Settings
import android.util.Log
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.signal.AdasConfig
import com.zallezo.dock.signal.SignalManager
import com.zallezo.dock.util.VehicleUtil

class StreamMediaFunctionItem : FlagFunctionItem("camera_streaming_config") {

    override fun isChecked(): Boolean {
        // Without a context, or with the setting absent, the value falls back to -1, which reads
        // as unchecked.
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, stateFlag, -1)
        } ?: -1
        Log.d("Dock_StreamMediaFunctionItem", "state flag value = $value")
        return value == 1
    }

    override fun isAvailable(): Boolean {
        var result = true
        val param1 =
            SignalManager.getFunctionValue(540140800, 0)
        val param2 =
            SignalManager.getFunctionValue(540127744, 0)
        val param3 =
            SignalManager.getFunctionValue(540159744, 0)
        val param4 = SignalManager.getFunctionValue(540096256)
        // Either of the first two signals at 1 blocks availability before vehicle type is looked
        // at.
        if (param1 == 1 || param2 == 1) {
            result = false
        } else {
            // These vehicle/ADAS combinations additionally require param3 to be set
            val isUpgradeable = VehicleUtil.getVehicleType() == "CS1E" ||
                    (((VehicleUtil.getVehicleType() == "DC1E-A2" || VehicleUtil.getVehicleType() == "DC1E-A2-BASE")) &&
                            (AdasConfig.config == 8
                                    || AdasConfig.config == 17
                                    || AdasConfig.config == 18
                                    || AdasConfig.config == 20
                                    || AdasConfig.config == 22))
            // Example: a DC1E-A2 with config 17 and param3 at 0 is unavailable. When param3 is 1,
            // or the vehicle does not qualify, only param4 at 1 blocks it.
            if (isUpgradeable && param3 != 1) {
                result = false
            } else if (param4 == 1) {
                result = false
            }
        }
        return result
    }
}
