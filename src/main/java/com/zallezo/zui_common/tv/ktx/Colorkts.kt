/*
 * Extensions on Context resolve a color from a theme attribute or a color resource, either as a
 * single color int or as a ColorStateList. The theme-attribute list form holds just that one color
 * for every state.
 */
package com.zallezo.zui_common.tv.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** Returns a [ColorStateList] for the focused and selected states. */
internal fun createFocusStateList() =
    ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused, -android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(0),
        ),
        intArrayOf(
            0,
            0,
            0,
            0,
        ),
    )

/** Returns the color at [themeAttrId]. */
@SuppressLint("Recycle")
@ColorInt
internal fun Context.themeColor(@AttrRes themeAttrId: Int): Int {
    // The attribute is resolved against this context's theme, and index 0 below is the only
    // attribute requested.
    val a = obtainStyledAttributes(intArrayOf(themeAttrId))
    // Falls back to Color.MAGENTA when the attribute is unset or is not a color.
    val resId = a.getColor(0, Color.MAGENTA)
    // Recycle only after reading, since a TypedArray must not be used once it is recycled.
    a.recycle()
    return resId
}

/** Returns the color at [colorId]. */
@SuppressLint("NewApi")
internal fun Context.colorResource(@ColorRes colorId: Int) = resources.getColor(colorId, theme)

/** Returns the [ColorStateList] at [themeAttrId]. */
internal fun Context.themeColorStateList(@AttrRes themeAttrId: Int) =
    ColorStateList.valueOf(themeColor(themeAttrId))

/** Returns the [ColorStateList] at [colorId]. */
@SuppressLint("NewApi")
internal fun Context.colorStateListResource(@ColorRes colorId: Int) =
    resources.getColorStateList(colorId, theme)
