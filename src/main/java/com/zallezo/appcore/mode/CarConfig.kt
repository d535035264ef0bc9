/*
 * Singleton CCProperties built with 0 that also reads the device's vehicle type, uppercases it and
 * logs it.
 */
package com.zallezo.appcore.mode

import android.content.Context
import com.jallatec.xui.adaptapi.device.Device

data object CarConfig : CCProperties(0) {

    /** 车机类型 */
    @JvmStatic
    fun getUpperVehicleType(context: Context): String = Device.create(context).vehicleType.uppercase().also {
        log("vehicleType=$it")
    }
}
