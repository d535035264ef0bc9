/*
 * Annotation readable by reflection at run time, whose displayWidth defaults to
 * DisplayTypeEnum.REAR_DISPLAY.
 */
package com.jallaza.pma.chargecard

@Retention(AnnotationRetention.RUNTIME)
annotation class RearDisplayType(
        val displayWidth: DisplayTypeEnum = DisplayTypeEnum.REAR_DISPLAY
)
