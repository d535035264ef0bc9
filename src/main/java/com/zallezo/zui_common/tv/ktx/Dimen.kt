/*
 * Converts dimension resources to whole pixel sizes.
 */
package com.zallezo.zui_common.tv.ktx

import android.content.Context
import androidx.annotation.DimenRes

/** Returns the pixel size at [dimenId]. */
internal fun Context.dimenPixelSize(@DimenRes dimenId: Int) = resources.getDimensionPixelSize(dimenId)

/**
 * Without this name, both functions would compile to the same static dimenPixelSize(Context, int)
 * signature.
 */
@JvmName("dimenPixelSizeOf")
internal fun dimenPixelSize(context: Context, @DimenRes dimenId: Int) = context.dimenPixelSize(dimenId)
