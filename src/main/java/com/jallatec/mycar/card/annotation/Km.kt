/*
 * Source-only annotation, dropped after compilation, whose companion holds the int constants 10
 * and 100.
 */
package com.jallatec.mycar.card.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class Km {
    companion object{
        const val KM_10 = 10

        const val KM_100 = 100
    }
}
