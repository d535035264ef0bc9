/*
 * Turns a 0-based index into a 1-based label padded to two digits.
 */
package com.zallezo.mediawidget.utils

object PositionCal {
    @JvmStatic
    fun toPaddedPosition(position: Int): String {
        // For example, 0 gives 01 and 9 gives 10.
        val newPosition = position + 1  // 0-index to 1-index
        return if (newPosition < 10) "0$newPosition" else "$newPosition"
    }
}
