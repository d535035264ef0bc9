package com.zallezo.appcore.mode

import androidx.annotation.StringDef

/**
 * The screen names an app list is kept for, spelled as the multidisplay SDK's ScreenType.
 */
@StringDef("hud", "csd", "dim", "psd", "backrest", "door_panel", "armrest", "console", "tv", "ceiling")
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FUNCTION)
annotation class PublicDisplayType
