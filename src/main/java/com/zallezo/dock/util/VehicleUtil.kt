/*
 * Returns the vehicle type from a Device built on the application context. While no context exists
 * or the device reports nothing, each call tries again and returns "unknown".
 */
package com.zallezo.dock.util

import android.util.Log
import com.jallatec.xui.adaptapi.device.Device
import com.zallezo.dock.model.DockInitializer

object VehicleUtil {
    private const val TAG = "Dock_VehicleUtil"

    private var vehicleType: String = "unknown"

    @JvmStatic
    fun getVehicleType(): String {
        // Queried from the device until a real value is known, then cached
        if (vehicleType == "unknown") {
            val context = DockInitializer.getContext()
            val device = context?.let {
                Device.create(it.applicationContext)
            }
            vehicleType = device?.vehicleType ?: "unknown"
        }
        Log.i(TAG, "mVehicleType: $vehicleType")
        return vehicleType
    }
}
