/*
 * Calls playCtrlPlayType with zeros, type 3 and a no-op callback, then always throws
 * NullPointerException.
 */
package com.zallezo.mediawidget.mediacenter

internal class SwitchPlayModeFallback(): () -> Any {
    override fun invoke(): Any {
        val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
        iZallezoWidgetAPI.playCtrlPlayType(0, 0, 3) { _, _ -> }
        throw NullPointerException()
    }

}
