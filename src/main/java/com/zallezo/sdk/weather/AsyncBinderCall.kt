package com.zallezo.sdk.weather

import android.os.IInterface
import android.util.Log
import com.zallezo.sdk.base.constant.ResultConstant
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage

/**
 * 异步调用服务侧
 *
 * A request the platform does not take (any code but 200, e.g. 303 while the core service is not
 * connected) gets no reply through the binder, so its code and text go to onError instead.
 */
internal fun asyncCall(
    binder: IInterface,
    method: String,
    params: ByteArray,
    onError: (Int, String) -> Unit
) {
    // A throw is only logged.
    try {
        val msg = ZallezoPlatformMessage("weather", null, method, params, null)
        val ret = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder.asBinder())
        if (ret.mCode != ResultConstant.OK) {
            onError(ret.mCode, ret.mMsg)
        }
    } catch (e: Throwable) {
        Log.e("asyncCall", e.stackTraceToString())
    }
}
