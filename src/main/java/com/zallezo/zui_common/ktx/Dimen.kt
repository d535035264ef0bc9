package com.zallezo.zui_common.ktx

import android.content.Context
import androidx.annotation.DimenRes

/**
 * 获取指定尺寸的像素大小。
 *
 * @param dimen 尺寸的资源 ID
 * @return 对应尺寸的像素大小
 */
fun Context.getDimenPixelSize(
    @DimenRes dimen: Int
): Int {
    // Converts to pixels with rounding; a non-zero dimension gives at least one pixel.
    return resources.getDimensionPixelSize(dimen)
}
