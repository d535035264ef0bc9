/*
 * Callback that receives one integer code and one message string per business result.
 */
package com.alipay.arome.ext_client_api.callback;

public interface BizCallback {
    void onBizResult(int code, String message);
}
