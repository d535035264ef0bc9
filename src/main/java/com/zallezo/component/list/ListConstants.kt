/*
 * Holds list sizes given in dp, each converted to pixels through dpToPixels when these properties
 * initialize.
 */
package com.zallezo.component.list

import com.zallezo.zui_common.ktx.dpToPixels

val listHeightMax: Int = 1000.dpToPixels()

val itemSpacingSmall: Int = 122.dpToPixels()

val itemSpacingMedium: Int = 160.dpToPixels()

private val unusedDisplayValue: Int = 220.dpToPixels()

val itemWidthStandard: Int = 266.dpToPixels()

val itemWidthWide: Int = 270.dpToPixels()

val itemWidthXWide: Int = 294.dpToPixels()

val itemWidthMax: Int = 380.dpToPixels()
