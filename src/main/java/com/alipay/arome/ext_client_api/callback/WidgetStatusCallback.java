/*
 * Widget status listener: one method reports an error code and message, and the other reports
 * readiness.
 */
package com.alipay.arome.ext_client_api.callback;

public interface WidgetStatusCallback {
    void onWidgetError(int code, String message);

    void onWidgetReady();
}
