/*
 * Bundles optional trip, energy and tire cards plus a data source, each null unless supplied.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class VehicleCondition(
    val tripCard: TripCard? = null,
    val energyCard: EnergyCard? = null,
    val tireCard: TireCard? = null,
    val dataSource: DataSource? = null
)
