/*
 * Groups banners under a point code and advertisement code; resourceList defaults to empty.
 */
package com.zallezo.mediawidget.data

data class BannerInfo @JvmOverloads constructor(
    val pointCode: String = "",
    val advertisementCode: String = "",
    val resourceList: List<Banner> = emptyList()
)
