/*
 * Holds a single resource identifier string, empty when not given.
 */
package com.zallezo.mediawidget.data

data class AppBannerData @JvmOverloads constructor(
    val resourceId: String = ""
)
