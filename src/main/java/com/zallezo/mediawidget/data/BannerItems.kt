/*
 * Wraps a list of BannerInfo entries, empty by default, without JvmOverloads.
 */
package com.zallezo.mediawidget.data

data class BannerItems(
    val items: List<BannerInfo> = emptyList()
)
