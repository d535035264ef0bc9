/*
 * Requests the previous item; a positive return code means true.
 */
package com.zallezo.mediawidget.mediacenter

internal object PreviousCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return MediaCenterHelper.getWidgetApi2().ctrlPrevious() > 0
    }
}
