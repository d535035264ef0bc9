/*
 * Carries device and vehicle details that setupClient copies into DeviceProvider, where ihuid
 * becomes deviceId and vin becomes vehicleIdentifier.
 */
package com.zallezo.zhttp.network.bo

import androidx.annotation.Keep

@Keep
data class BasicInfoConfig(val ihuid:String,
                           val vin:String,
                           val operatorName:String,
                           val vehicleType:String,
                           val supplierCode:String,
                           val projectCode:String,
                           val cloudUrlType:Int
)
