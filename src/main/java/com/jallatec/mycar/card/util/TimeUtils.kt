/*
 * Formats epoch milliseconds as local date-time text; each call builds a new SimpleDateFormat, so
 * no instance of that non-thread-safe class is shared.
 */
package com.jallatec.mycar.card.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * A time in milliseconds as local date and time, e.g. "2024-10-28 08:30:00".
     */
    @JvmStatic
    fun millis2String(millis: Long): String =
        SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(Date(millis))
}
