/*
 * Holds one URL per environment plus a cloudUrlType code, with hand-written equality, hashing and
 * text over all five fields.
 */
package com.zallezo.zhttp

data class MarketUrlConfig(
    val devUrl: String,
    val cloudUrlType: Int,
    val sitUrl: String,
    val uatUrl: String,
    val prodUrl: String
) {
    /**
     * Two configs are equal only when all five fields match; cloudUrlType is compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is MarketUrlConfig) == false) return false

        return cloudUrlType == other.cloudUrlType &&
                devUrl == other.devUrl &&
                sitUrl == other.sitUrl &&
                uatUrl == other.uatUrl &&
                prodUrl == other.prodUrl
    }

    /**
     * Uses the 31-multiplier scheme over the same five fields, so equal configs always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = cloudUrlType.hashCode()
        result = 31 * result + devUrl.hashCode()
        result = 31 * result + sitUrl.hashCode()
        result = 31 * result + uatUrl.hashCode()
        result = 31 * result + prodUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "MarketAreaUrl(cloudUrlType=$cloudUrlType, devUrl=$devUrl, sitUrl=$sitUrl, uatUrl=$uatUrl, prodUrl=$prodUrl)"
    }

}
