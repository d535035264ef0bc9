/*
 * Reads the vehicle type string from the device and answers model questions by uppercased prefix
 * or suffix matches. Every check builds a fresh Device and reads the type again, so nothing is
 * cached between calls. A null context or a missing type yields an empty string, which none of the
 * checks accept.
 */
package com.zallezo.carlauncher.utils

import android.content.Context
import com.jallatec.xui.adaptapi.device.Device

/**
 * The vehicle the home runs in, from the car's device info, and the checks the home makes on it.
 */
object CarConfigTools {

    /**
     * The vehicle type as the device reports it.
     */
    @JvmStatic
    fun getVehicleType(context: Context?): String {
        if (context == null) return ""
        // The application context is passed to Device.create, not the caller's own context.
        return Device.create(context.applicationContext).vehicleType ?: ""
    }

    /**
     * The vehicle type uppercased, the form the home compares ("CS1E", "EF1E-4S", "CX1E-EU", ...).
     */
    @JvmStatic
    fun getVehicleTypeUppercase(context: Context?): String = getVehicleType(context).uppercase()

    @JvmStatic
    fun isCs1eOrDc1eVehicle(context: Context?): Boolean {
        // Uppercasing makes the match case-insensitive: "cs1e-x" becomes "CS1E-X" and matches.
        val type = getVehicleTypeUppercase(context)
        return type.startsWith("CS1E") || type.startsWith("DC1E")
    }

    @JvmStatic
    fun isEf1eA1Vehicle(context: Context?): Boolean = getVehicleTypeUppercase(context).startsWith("EF1E-A1")

    @JvmStatic
    fun isDc1eA2Vehicle(context: Context?): Boolean = getVehicleTypeUppercase(context).startsWith("DC1E-A2")

    /**
     * Track mode is the DC1E A2's.
     */
    @JvmStatic
    fun isTrackModeSupported(context: Context?): Boolean = isDc1eA2Vehicle(context)

    /**
     * The export variants (EU, IL and M-R builds), which run the Yandex map as their navigation.
     */
    @JvmStatic
    fun isNotExcludedVehicle(context: Context?): Boolean {
        val type = getVehicleTypeUppercase(context)
        // These are suffix checks: "CX1E-EU" is true, but "CX1E-EU2" is false because the suffix
        // is no longer at the end.
        return type.endsWith("-EU") || type.endsWith("-IL") || type.endsWith("-M-R")
    }
}
