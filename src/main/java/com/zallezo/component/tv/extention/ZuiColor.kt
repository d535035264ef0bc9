/*
 * Derives theme colors for views. The secondary, secondary-container and tertiary helpers choose
 * between dark and light color resources using the view's night mode, and applyAlpha rebuilds any
 * color with a new alpha channel.
 */
package com.zallezo.component.tv.extention

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.zallezo.component.tv.button.ZallezoTVButton
import com.zallezo.theme.tv.R
import com.zallezo.zui_common.tv.ktx.colorResource

/**
 * Alpha within [0..1] -> [0..255]
 */
fun applyAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float, @ColorInt color: Int): Int {
    // The input color's own alpha is discarded; for example, alpha 0.4 with 0xFF336699 gives 102,
    // which is 0x66, so the result is 0x66336699.
    val alphaChannel = (255 * alpha).toInt()
    val red = (color and 0x00FF0000) shr 16
    val green = (color and 0x0000FF00) shr 8
    val blue = (color and 0x000000FF)
    return Color.argb(alphaChannel, red, green, blue)

}

@ColorInt
fun View.secondaryColor(): Int {
    return context.colorResource(if (isNightMode()) R.color.md_theme_dark_secondary else R.color.md_theme_light_secondary)
}

@ColorInt
fun View.secondaryContainerColor(): Int {
    return context.colorResource(
        if (isNightMode()) R.color.md_theme_dark_secondaryContainer else R.color.md_theme_light_secondaryContainer
    )
}

/**
 * Uses 40% alpha: 255 * 0.4 truncates to 102 over the container color's RGB.
 */
@ColorInt
fun View.dimmedSecondaryContainerColor(): Int = applyAlpha(0.4f, secondaryContainerColor())

/**
 * Defined only on ZallezoTVButton, unlike the View-wide helpers above.
 */
fun ZallezoTVButton.tertiaryColor(): Int {
    return context.colorResource(if (isNightMode()) R.color.md_theme_dark_tertiary else R.color.md_theme_light_tertiary)
}
