/*
 * Holds two trips' figures as strings: duration split into hours and minutes, distance and average
 * energy per trip.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class TripCard(
    val trip1DurationHour: String,
    val trip1DurationMinute: String,
    val trip1Distance: String,
    val trip1AverageEnergy: String,
    val trip2DurationHour: String,
    val trip2DurationMinute: String,
    val trip2Distance: String,
    val trip2AverageEnergy: String
)
