package com.raldeno.ampe.lib.widget.bean

/** A place an applet asks the navigation to go to. */
data class BridgeCallLocation(
    val latitude: String? = null,
    val longitude: String? = null,
    val address: String? = null,
)
