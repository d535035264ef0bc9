/*
 * Pairs a Banner with an optional PendingIntent and its point and advertisement codes.
 */
package com.zallezo.mediawidget.data

import android.app.PendingIntent

data class CommonBanner @JvmOverloads constructor(
    val banner: Banner = Banner(),
    val pendingIntent: PendingIntent? = null,
    val pointCode: String = "",
    val advertisementCode: String = ""
)
