/*
 * Nested page target, serialized to JSON for the car settings jump intent.
 */
package com.jallaza.pma.chargecard

@NonProguard
data class PageJump(
    var page: String? = null,
    var params: Params? = null,
    var subPage: PageJump? = null
)
