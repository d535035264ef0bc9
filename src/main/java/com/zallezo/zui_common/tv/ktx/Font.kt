/*
 * Reads the pixel text size from the text appearance style that a theme attribute points to.
 */
package com.zallezo.zui_common.tv.ktx

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

internal fun Context.themeTextSize(@AttrRes attrId: Int): Int {
    val textAppearanceId = TypedValue().let {
        theme.resolveAttribute(attrId, it, true)
        it.resourceId
    }
    val a = obtainStyledAttributes(textAppearanceId, intArrayOf(android.R.attr.textSize))
    // Yields -1 when that style sets no textSize.
    val textSize = a.getDimensionPixelSize(0, -1)
    a.recycle()
    return textSize
}
