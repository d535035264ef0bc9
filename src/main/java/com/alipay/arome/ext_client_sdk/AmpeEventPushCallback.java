/*
 * Writes each push of this type to the info log under the SDK's shared tag.
 */
package com.alipay.arome.ext_client_sdk;

import android.util.Log;

import com.alipay.arome.ext_client_api.callback.BizCallback;

/**
 * Handler for AMPE-EVENT-PUSH: only logs the message and ignores the code.
 */
final class AmpeEventPushCallback implements BizCallback {

    @Override
    public void onBizResult(int i, String message) {
        // A null message is written as "null" in the log line.
        Log.i(AromeExtSdkImpl.TAG, "AMPE-EVENT-PUSH message: " + message);
    }
}
