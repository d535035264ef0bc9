/*
 * Calls dragProcess(0L), then always ends by throwing NullPointerException rather than returning.
 */
package com.zallezo.mediawidget.mediacenter

internal class ProgressDragCheck(): () -> Any {
    override fun invoke(): Any {
        val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
        iZallezoWidgetAPI.dragProcess(0L)
        throw NullPointerException()
    }
}
