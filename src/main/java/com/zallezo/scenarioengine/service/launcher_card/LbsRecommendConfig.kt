/*
 * Holds only card data, with no behaviour beyond what a data class generates (equals, hashCode,
 * copy, toString); each property defaults to null when not given.
 */
package com.zallezo.scenarioengine.service.launcher_card

/**
 * The location-based recommendation the scenario engine sends as JSON to showLbsRecommend
 * (parsed with Gson): the scope and centre place shown on the card, up to three category tabs and
 * the brand logo, each image with a day and a night version.
 */
data class LbsRecommendConfig(
    val recommendScope: String? = null,
    val centrePoiName: String? = null,
    val filterTabs: List<FilterTab>? = null,
    val logo: Logo? = null,
) {
    /**
     * One tab: its label, its day and night background images, and its jumpUrl.
     */
    data class FilterTab(
        val text: String? = null,
        val backGroundImage: ImageBackground? = null,
        val jumpUrl: String? = null,
    )

    data class Logo(
        val dayLogo: String? = null,
        val nightLogo: String? = null,
    )

    /**
     * Unlike every other field here, the two images are non-null Strings that default to empty.
     */
    data class ImageBackground(
        val dayImage: String = "",
        val nightImage: String = "",
    )
}
