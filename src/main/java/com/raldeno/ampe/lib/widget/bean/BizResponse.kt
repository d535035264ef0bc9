package com.raldeno.ampe.lib.widget.bean

/**
 * The business an applet widget is loaded for, as the card's message hands it over, with the
 * device it is meant for and the message's id.
 */
data class BizResponse(
    val bizContent: BizContent? = null,
    val trackingCode: String? = null,
    val deviceId: String? = null,
    val messageId: String? = null,
)
