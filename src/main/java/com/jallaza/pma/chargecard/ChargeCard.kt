/*
 * Mutable model for one charging card. Every section is nullable and starts as null, so readers
 * must handle any part being absent.
 */
package com.jallaza.pma.chargecard

@NonProguard
class ChargeCard {
    var batteryStatus: BatteryStatus? = null
    var chargeProgress: ChargeProgressData? = null
    var estimatedTime: EstimatedTime? = null
    var chargeButton: SimpleData? = null
    var plugStatus: PlugStatus? = null
    var disEnergy: SimpleData? = null
    var preTime: SimpleData? = null
    var preNewTime:PreTimeData?=null
}
