package com.zallezo.zui_common.tv.ktx

import android.content.res.Resources

internal fun Int.pxToDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Truncates toward zero: 3 px at density 2.0 gives 1 dp.
    return (this / metrics.density).toInt()
}

/** The same as [Int.pxToDp], for callers that pass the value as an argument. */
@JvmName("pxToDpOf")
internal fun pxToDp(px: Int): Int = px.pxToDp()
