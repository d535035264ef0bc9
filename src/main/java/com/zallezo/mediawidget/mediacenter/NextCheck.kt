/*
 * Requests the next item; a positive return code means true.
 */
package com.zallezo.mediawidget.mediacenter

internal object NextCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return MediaCenterHelper.getWidgetApi2().ctrlNext() > 0
    }
}
