/*
 * Holds the display state for one tire at position pos: pressure and temperature text, empty by
 * default, and five color ints, each defaulting to 1.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class SingleTire(
    val pos: Int,
    var pressureText: String = "",
    var tempText: String = "",
    var pressureColor: Int = 1,
    var pressureUnitColor: Int = 1,
    var tempColor: Int = 1,
    var tempUnitColor: Int = 1,
    var tyreColor: Int = 1,
)
