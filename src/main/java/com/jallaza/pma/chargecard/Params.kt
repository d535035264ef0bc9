/*
 * Optional intent and data strings that a PageJump can carry as params.
 */
package com.jallaza.pma.chargecard

@NonProguard
data class Params(
    var intent: String? = null,
    var data: String? = null
)
