/*
 * Calls ctrlNext with two zeros and a no-op callback; returns true on a positive code.
 */
package com.zallezo.mediawidget.mediacenter

internal class NextFallbackCheck : () -> Any {
    override fun invoke(): Any {
        val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
        return iZallezoWidgetAPI.ctrlNext(0,0) { _, _ -> } > 0
    }

}
