/*
 * Holds two float lists, xValues and yValues, with a km value that defaults to Km.KM_10.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.Km
import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class EnergyCard(
    val km: Int = Km.KM_10,
    val xValues: ArrayList<Float>,
    val yValues: ArrayList<Float>,
)
