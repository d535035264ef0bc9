/*
 * Reports whether the widget API's replay control call returned a positive code.
 */
package com.zallezo.mediawidget.mediacenter

internal class CtrlReplayCheck : () -> Any {
    override fun invoke(): Any {
        val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
        return iZallezoWidgetAPI.ctrlReplay() > 0
    }

}
