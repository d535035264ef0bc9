package com.zallezo.zui_common.tv.ktx

import android.content.res.Resources

internal fun Int.pxToDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Truncates toward zero: 3 px at density 2.0 gives 1 dp.
    return (this / metrics.density).toInt()
}
