/*
 * Receiver that takes code and message notifications and also supplies a JSONObject payload when
 * asked.
 */
package com.alipay.arome.ext_client_api.callback;

import com.alibaba.fastjson.JSONObject;

public interface MessageRecevier {
    void onMessage(int code, String message);

    JSONObject getPayload();
}
