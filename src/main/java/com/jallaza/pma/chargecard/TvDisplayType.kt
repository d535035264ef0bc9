package com.jallaza.pma.chargecard

/**
 * Runtime retention lets the annotation be read by reflection; defaults to TV_DISPLAY.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TvDisplayType(
        val displayWidth: DisplayTypeEnum = DisplayTypeEnum.TV_DISPLAY
)
