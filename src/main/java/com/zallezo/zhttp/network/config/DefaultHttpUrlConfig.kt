/*
 * Serves gateway base URLs per environment from whichever market configuration is currently
 * selected. Three fixed markets are defined in the companion. Every URL getter reads the shared
 * currentMarketAreaUrl at call time, so reassigning that field redirects all instances at once.
 */
package com.zallezo.zhttp.network.config

import androidx.annotation.Keep
import com.zallezo.zhttp.MarketUrlConfig

@Keep
class DefaultHttpUrlConfig : IHttpUrlConfig {

    companion object {
        private const val europeTestUrl = "https://eu-snc-api-gw-uat.vendor-test.example"
        private const val southeastAsiaTestUrl = "https://sea-snc-api-gw-uat.vendor-test.example"
        private val chinaMarketUrl = MarketUrlConfig(
            "https://snc-api-gw-dev.vendor.example",
            1050113,
            "https://snc-api-gw-sit.vendor.example",
            "https://snc-api-gw-uat.vendor.example",
            "https://snc-api-gw.vendor.example"
        )
        /**
         * Here the first, third and fourth URL arguments share one test gateway and only the last
         * differs, unlike chinaMarketUrl, where each URL is distinct.
         */
        private val southeastAsia =
            MarketUrlConfig(
                southeastAsiaTestUrl,
                1050114,
                southeastAsiaTestUrl,
                southeastAsiaTestUrl,
                "https://sea-snc-api-gw.vendor.example"
            )
        private val europe =
            MarketUrlConfig(
                europeTestUrl,
                1050115,
                europeTestUrl,
                europeTestUrl,
                "https://eu-snc-api-gw.vendor.example"
            )

        /**
         * 所有支持的市场baseUrl与其所对应的serviceCode
         */
        @JvmField
        val allMarketUrl = setOf(chinaMarketUrl, southeastAsia, europe)

        @JvmField
        @Volatile
        var currentMarketAreaUrl: MarketUrlConfig = chinaMarketUrl

        @Keep
        const val TAG_CORE_HTTP_CLIENT = "core_http_client"
    }

    override val stagingUrl: String
        get() = currentMarketAreaUrl.uatUrl
    override val productionUrl: String
        get() = currentMarketAreaUrl.prodUrl
    override val testingUrl: String
        get() = currentMarketAreaUrl.sitUrl
    override val developmentUrl: String
        get() = currentMarketAreaUrl.devUrl
    /**
     * The fixed companion constant, the same for every instance whatever market is selected.
     */
    override val tag: String
        get() = TAG_CORE_HTTP_CLIENT
}
