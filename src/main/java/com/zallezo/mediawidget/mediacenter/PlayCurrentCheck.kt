/*
 * Starts playback through the widget API; true when the returned code is positive.
 */
package com.zallezo.mediawidget.mediacenter

internal object PlayCurrentCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
        return iZallezoWidgetAPI.ctrlPlay() > 0
    }
}
