package com.zallezo.zui_common.tv.ktx

import android.content.res.Resources

/** This many dp in pixels of the display, rounded to the nearest pixel. */
internal val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
