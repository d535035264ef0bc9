package com.zallezo.zui_common.ktx

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View

/**
 * 获取 112 dp 对应的像素大小。
 *
 * @return 112 dp 对应的像素大小
 */
internal fun Context.getDp112InPixels(): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.33, 148.96 + 0.5
    // gives 149.
    return (112 * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * 将 dp 值转换为像素值。
 *
 * @param dp 需要转换的 dp 值
 * @return 转换后的像素值
 */
internal fun dpToPixels(dp: Int): Int {
    // Uses the system display density, not that of any context.
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * 返回 View 的布局边界。
 *
 * @return 布局边界的 Rect 对象
 */
fun View.getViewBounds(): Rect {
    // These coordinates are relative to the parent and are only meaningful after layout.
    return Rect(left, top, right, bottom)
}

/** The same as [dpToPixels], called on the dp value. */
@JvmName("intDpToPixels")
internal fun Int.dpToPixels(): Int = dpToPixels(this)
