/*
 * Four color states that ChargeProgress turns into green, blue or red bar art.
 */
package com.jallaza.pma.chargecard

@NonProguard
enum class BatteryColor {
    CHARGING, DISCHARGING, NORMAL, LOW
}
