/*
 * Supplies theme-dependent colours for views: most pick one of two fixed colours by isDarkMode(),
 * the tertiary and quaternary text colours derive from the secondary one with a reduced alpha, and
 * property forms expose several of them.
 */
package com.zallezo.component.color

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.zallezo.component.extention.isDarkMode

/**
 * Keeps the RGB channels of color and replaces its alpha with alpha scaled to 0..255 and
 * truncated, so 0.4f gives 102.
 */
fun withAlpha(alpha: Float, @ColorInt color: Int): Int {
    return Color.argb((255 * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}

/**
 * 主文本颜色
 * */
@ColorInt
fun View.getPrimaryTextColor(): Int {
    return if (isDarkMode()) Color.parseColor("#000000") else Color.parseColor("#FFFFFF")
}

/**
 * 次要文本颜色
 * */
@ColorInt
fun View.getSecondaryTextColor(): Int {
    return if (isDarkMode()) Color.parseColor("#85898C") else Color.parseColor("#383A3D")
}

/**
 * 第三层文本颜色
 * */

@ColorInt
fun View.getTertiaryTextColor(): Int {
    return withAlpha(0.4f, getSecondaryTextColor())
}

/**
 * 第四层文本颜色
 * */
@ColorInt
fun View.getQuaternaryTextColor(): Int {
    // 0.6f gives an alpha of 153, so this shade is more opaque than the tertiary one.
    return withAlpha(0.6f, getSecondaryTextColor())
}

/**
 * 品牌色
 * */
@ColorInt
fun View.getAccentColor(): Int {
    return if (isDarkMode()) Color.parseColor("#A65B3A") else Color.parseColor("#F88650")
}

/**
 * 半透遮罩
 * */
@ColorInt
fun View.getOverlayColor(): Int {
    return if (isDarkMode()) Color.parseColor("#CC282A2F") else Color.parseColor("#47C2C7CC")
}

/** Property forms of the colours above, as the widgets read them. */
@get:JvmName("primaryTextColorProperty")
val View.primaryTextColor: Int @ColorInt get() = getPrimaryTextColor()
/**
 * Without these JvmName overrides each property getter would compile to the same JVM signature as
 * the matching getXxx() function and the two would clash.
 */
@get:JvmName("secondaryTextColorProperty")
val View.secondaryTextColor: Int @ColorInt get() = getSecondaryTextColor()
@get:JvmName("tertiaryTextColorProperty")
val View.tertiaryTextColor: Int @ColorInt get() = getTertiaryTextColor()
@get:JvmName("accentColorProperty")
val View.accentColor: Int @ColorInt get() = getAccentColor()
@get:JvmName("overlayColorProperty")
val View.overlayColor: Int @ColorInt get() = getOverlayColor()
