package com.raldeno.ampe.lib.widget.bean

/** The business an applet widget is loaded for, as the card's message hands it over. */
data class BizResponse(
    val bizContent: BizContent? = null,
    val trackingCode: String? = null,
)
