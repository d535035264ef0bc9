package com.zallezo.sdk.weather

import android.os.IInterface
import android.util.Log
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage

/**
 * 异步调用服务侧
 */
internal fun asyncCall(
    binder: IInterface,
    method: String,
    params: ByteArray
) {
    // Fire-and-forget: any failure is only logged, and the caller gets no result or error.
    try {
        val msg = ZallezoPlatformMessage("weather", null, method, params, null)
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder.asBinder());
    } catch (e: Throwable) {
        Log.e("asyncCall", e.stackTraceToString())
    }
}
