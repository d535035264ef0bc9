package com.raldeno.ampe.lib.widget.bean

/** The business a widget serves: its scene code and name. */
data class BizContent(
    val sceneCode: String? = null,
    val businessName: String? = null,
)
