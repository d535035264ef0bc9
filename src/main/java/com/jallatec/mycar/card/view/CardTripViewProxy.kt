package com.jallatec.mycar.card.view

/**
 * Formats the trip card's values for display.
 */
class CardTripViewProxy {

    /**
     * The distance in whole kilometres as shown on the card.
     */
    fun getDistance(distance: Int): String = distance.toString()
}
