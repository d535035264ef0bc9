/*
 * Open scroll listener whose callback does nothing, so subclasses override only the parts they
 * need.
 */
package com.zallezo.component.webview

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/**
 * View.OnScrollChangeListener exists only from API 23.
 */
@RequiresApi(Build.VERSION_CODES.M)
open class ZallezoWebViewOnScrollChangeListener : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }
}
