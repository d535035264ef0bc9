/*
 * Groups four SingleTire values, one for each corner of the car, and all four are required and
 * reassignable.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class TireCard(
    var frontLeftTire: SingleTire,
    var frontRightTire: SingleTire,
    var rearLeftTire: SingleTire,
    var rearRightTire: SingleTire,
)
