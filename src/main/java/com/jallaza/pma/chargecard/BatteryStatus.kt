/*
 * Lists the thirteen battery states that ChargeCard holds in its nullable batteryStatus field.
 */
package com.jallaza.pma.chargecard

@NonProguard
enum class BatteryStatus {
    NO_STATUS, CHARGING, SUPER_CHARGING, CHARGE_STOP, CHARGE_FAULT, CHARGE_BOOK, TEMPERATURE,
    SYSTEM_ERROR, DISCHARGING, DISCHARGE_STOP, DISCHARGE_FAULT, NORMAL, CHARGE_BOOSTING
}
