/*
 * Pauses playback through the widget API; true when the returned code is positive.
 */
package com.zallezo.mediawidget.mediacenter

internal object PauseCurrentCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
        return iZallezoWidgetAPI.ctrlPause() > 0
    }
}
