/*
 * Sends a tracking event named launcher_desk_minicard_charging through SensorAPICompat, with one
 * charging_type entry carrying the given name. A single shared instance is built by the nested
 * holder's companion and exposed as instance.
 */
package com.jallaza.pma.chargecard

import com.zallezo.dataprovider.compat.SensorAPICompat

/**
 * 桩埋点
 */
class ChargeBuryPointHelp {
    fun trackChargingType(statusName: String) {
        val map = HashMap<String, String>()
        map.put("charging_type",statusName)
        SensorAPICompat.track("launcher_desk_minicard_charging", map)
    }

    companion object {
        val instance: ChargeBuryPointHelp = SingletonBuryPoint.helper
    }

    protected class SingletonBuryPoint {
        companion object {
            val singleton = SingletonBuryPoint()
            val helper = ChargeBuryPointHelp()
        }
    }
}
