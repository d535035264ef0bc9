/*
 * Describes a page target with optional params, where subPage can nest another PageJump to form a
 * chain.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class PageJump(
    var page: String? = null,
    var params: Params? = null,
    var subPage: PageJump? = null
)
