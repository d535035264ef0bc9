package com.zallezo.zui_common.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.google.android.material.R

/**
 * 获取当前上下文中定义的属性对应的颜色值。
 *
 * @param attr 属性的资源 ID
 * @return 对应属性的颜色值
 */
@SuppressLint("Recycle")
@ColorInt
fun Context.getThemeColor(
    @AttrRes attr: Int
): Int {
    val ta = obtainStyledAttributes(intArrayOf(attr))
    // Magenta is returned when the attribute does not resolve to a color.
    val themeColor = ta.getColor(0, Color.MAGENTA)
    ta.recycle()
    return themeColor
}

/**
 * 获取当前上下文中已定义的颜色资源，并返回其对应的颜色值。
 *
 * @param color 颜色资源ID
 * @return 对应的颜色值
 */
@SuppressLint("NewApi")
fun Context.getColorFromResource(
    @ColorRes color: Int
): Int {
    // The theme is passed so that theme-dependent color resources resolve against this context.
    return resources.getColor(color, theme)
}

/**
 * 获取View的主色调（primary color）。
 *
 * 如果此View在编辑模式下，则获取到主题的默认主色调；否则，通过 [getColorFromResource] 获取到当前上下文中的颜色，并将其设置为主色调。
 *
 * @param defaultColor 非编辑模式下使用的颜色资源ID
 * @return View的主色调值
 */
fun View.getViewPrimaryColor(
    @ColorRes defaultColor: Int
): Int {
    // The theme color is kept only in edit mode; at runtime takeIf gives null, so the resource
    // color is used.
    var primaryColor = context.getThemeColor(R.attr.colorPrimary).takeIf { isInEditMode }

    // Always true outside edit mode.
    if (primaryColor == null) {
        primaryColor = context.getColorFromResource(defaultColor)
    }

    return primaryColor
}

/**
 * 获取当前上下文中定义的属性对应的颜色值，并将其作为ColorStateList返回。
 *
 * @param attr 属性的资源ID
 * @return 对应属性的颜色值
 */
fun Context.getThemeColorStateList(
    @AttrRes attr: Int
): ColorStateList {
    // The state list holds one color for every state.
    return getThemeColor(attr).toColorStateList()
}

/**
 * 获取当前上下文中已定义的颜色资源，并将其作为ColorStateList返回。
 *
 * @param color 颜色资源ID
 * @return 对应的颜色值
 */
@SuppressLint("NewApi")
fun Context.getColorStateListFromResource(
    @ColorRes color: Int
): ColorStateList {
    return resources.getColorStateList(color, theme)
}

/**
 * 将Int类型的颜色值转换为ColorStateList对象。
 *
 * @return 转换后的ColorStateList对象
 */
fun Int.toColorStateList(): ColorStateList {
    return ColorStateList.valueOf(this)
}
