/*
 * Fetches the widget API handle, then always ends by throwing NullPointerException.
 */
package com.zallezo.mediawidget.mediacenter

internal class PlaySelectFallback(): () -> Any {
    override fun invoke(): Any {
        MediaCenterHelper.getWidgetApi2()
        throw NullPointerException()
    }
}
