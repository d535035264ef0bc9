/*
 * Holds bit-mask constants parsed from base-2 strings: "100", "010" and "001" give 4, 2 and 1,
 * "10" and "01" give 2 and 1, and the alt set repeats 4, 2 and 1.
 */
package com.zallezo.mediawidget.mediacenter

object PlaybackInfoCal {
    @JvmField val bits100: Int = "100".toInt(2)
    @JvmField val bits010: Int = "010".toInt(2)
    @JvmField val bits001: Int = "001".toInt(2)

    @JvmField val bits10: Int = "10".toInt(2)
    @JvmField val bits01: Int = "01".toInt(2)

    @JvmField val altBits100: Int = "100".toInt(2)
    @JvmField val altBits010: Int = "010".toInt(2)
    @JvmField val altBits001: Int = "001".toInt(2)
}
