/*
 * Source-only annotation, dropped after compilation, whose companion holds the int constants 0 and
 * 1.
 */
package com.jallatec.mycar.card.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class Card {
    companion object{
        const val CARD_TRIP = 0

        const val CARD_ENERGY = 1
    }
}
