/*
 * Builds four-entry ColorStateLists for a view, one keyed on pressed and enabled states and one on
 * checked and enabled states, pairing each colour with a state spec by its index.
 */
package com.zallezo.component.color

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt

fun View.pressedColorStateList(
    @ColorInt pressedEnabledColor: Int,
    @ColorInt enabledColor: Int,
    @ColorInt pressedColor: Int,
    @ColorInt defaultColor: Int,
): ColorStateList {
    val colors = intArrayOf(pressedEnabledColor, enabledColor, pressedColor, defaultColor)
    // Specs are tried in order: pressed and enabled gives pressedEnabledColor, enabled alone gives
    // enabledColor, pressed while disabled gives pressedColor, and the zero spec matches any
    // remaining state for defaultColor.
    val states = arrayOf(
        intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled,
        ),
        intArrayOf(
            android.R.attr.state_enabled,
        ),
        intArrayOf(
            android.R.attr.state_pressed,
        ),
        intArrayOf(
            0x00000000,
        ),
    )
    return ColorStateList(states, colors)
}

fun View.checkedColorStateList(
    @ColorInt checkedEnabledColor: Int,
    @ColorInt enabledColor: Int,
    @ColorInt checkedColor: Int,
    @ColorInt defaultColor: Int,
): ColorStateList {
    val colors = intArrayOf(checkedEnabledColor, enabledColor, checkedColor, defaultColor)
    // Same order as above, with checked in place of pressed.
    val states = arrayOf(
        intArrayOf(
            android.R.attr.state_checked,
            android.R.attr.state_enabled,
        ),
        intArrayOf(
            android.R.attr.state_enabled,
        ),
        intArrayOf(
            android.R.attr.state_checked,
        ),
        intArrayOf(
            0x00000000,
        ),
    )
    return ColorStateList(states, colors)
}
