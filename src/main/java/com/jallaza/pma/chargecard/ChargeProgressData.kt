/*
 * Input for the progress bar: fill percentage, limit marker, color and whether the limit label
 * shows.
 */
package com.jallaza.pma.chargecard

@NonProguard
class ChargeProgressData {
    var percentage = 0
    var limit = 0
    var color = BatteryColor.NORMAL
    var limitVisible = true
}
