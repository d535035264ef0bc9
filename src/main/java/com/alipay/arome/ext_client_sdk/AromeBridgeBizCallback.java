/*
 * A BizCallback open to subclassing, whose onBizResult is final.
 */
package com.alipay.arome.ext_client_sdk;

import com.alipay.arome.ext_client_api.callback.BizCallback;

class AromeBridgeBizCallback implements BizCallback {
    @Override
    public final void onBizResult(int code, String message) {
        throw null;
    }
}
