package com.zallezo.zui_common.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * 尝试获取指定的 drawableRes 资源的 Drawable 对象，如果 drawableRes 为 null 或 0，则返回 null。
 *
 * @param drawableRes 需要获取 Drawable 的资源 ID
 * @return 获取到的 Drawable 对象或者 null
 */
fun Context.getDrawableOrNull(
    @DrawableRes drawableRes: Int?
): Drawable? {
    // 如果 drawableRes 存在且不等于 0，则使用 AppCompatResources.getDrawable() 方法获取 Drawable 对象
    return if (drawableRes != null && drawableRes != 0) {
        // AppCompatResources also inflates vector drawables on older platform versions.
        AppCompatResources.getDrawable(this, drawableRes)
    } else {
        // Both null and 0 return null here, so callers can pass an unset resource ID.
        null
    }
}
