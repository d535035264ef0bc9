/*
 * Resolves a theme attribute to a style resource, then reads that style's textSize as whole
 * pixels.
 */
package com.zallezo.zui_common.ktx

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * 返回指定 attr 对应的主题文字大小，单位为像素。
 *
 * @param attr 属性的资源 ID
 * @return 指定属性对应的主题文字大小，单位为像素，如果未找到则返回 -1
 */
fun Context.getThemeTextSize(@AttrRes attr: Int): Int {
    // 获取主题
    val tv = TypedValue()
    val theme: Resources.Theme = this.theme
    theme.resolveAttribute(attr, tv, true)

    // 获取主题中对应的文字大小值
    val ta = obtainStyledAttributes(
        tv.resourceId,
        intArrayOf(android.R.attr.textSize)
    )
    // Gives -1 when the resolved style sets no textSize, such as when the attribute did not
    // resolve to a resource.
    val textSize = ta.getDimensionPixelSize(0, -1)
    ta.recycle()

    return textSize
}
