/*
 * Supplies the trace id, name and type a page reports.
 */
package com.zallezo.mediawidget.ui.cardbottom

interface PageDataView {
    fun getTraceId(): String
    fun getTraceName(): String
    fun getTraceType(): String
}
