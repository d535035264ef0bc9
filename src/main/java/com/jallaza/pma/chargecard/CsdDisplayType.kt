/*
 * Annotation kept at runtime, with one DisplayTypeEnum value that defaults to CSD_DISPLAY.
 */
package com.jallaza.pma.chargecard

 @Retention(AnnotationRetention.RUNTIME)
annotation class CsdDisplayType(val displayWidth:DisplayTypeEnum=DisplayTypeEnum.CSD_DISPLAY)
