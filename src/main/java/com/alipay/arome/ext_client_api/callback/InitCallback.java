/*
 * Callback that receives an initialization result as an integer code and a message.
 */
package com.alipay.arome.ext_client_api.callback;

public interface InitCallback {
    void onInitResult(int code, String message);
}
