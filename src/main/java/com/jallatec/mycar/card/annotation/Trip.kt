/*
 * Source-only annotation, dropped after compilation, whose companion holds the int constants 1 and
 * 2.
 */
package com.jallatec.mycar.card.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class Trip {
    companion object{
        const val TRIP_1 = 1

        const val TRIP_2 = 2
    }
}
