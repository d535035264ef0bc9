/*
 * One queued delivery: asks the callback for its payload class, decodes the raw bytes into it, and
 * hands the result to the callback on the handler thread.
 */
package com.zallezo.sdk.device.callback;

import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.device.DeviceLogger;
import com.zallezo.sdk.device.bean.CallbackKey;

/**
 * Decodes the callback data and delivers it to one callback.
 */
final class CallbackDispatcher implements Runnable {
    final ICallback callback;
    final CallbackKey key;
    final byte[] methodParam;

    public CallbackDispatcher(ICallback callback, CallbackKey key, byte[] methodParam) {
        this.callback = callback;
        this.key = key;
        this.methodParam = methodParam;
    }

    @Override
    public final void run() {
        try {
            Class<?> convertClass = callback.getDataClass();
            // A null data class gives nothing to decode into, so the delivery is dropped with a
            // log entry.
            if (convertClass == null) {
                DeviceLogger.logError("DeviceCallbackManager", key + " getConvertClass is null");
                return;
            }
            DeviceLogger.debug("DeviceCallbackManager", "notify  " + callback);
            callback.onDataChange(ProtobufProxy.create(convertClass).decode(methodParam));
        } catch (Exception e) {
            DeviceLogger.logError("DeviceCallbackManager", "notify  " + callback + ",occur error");
            e.printStackTrace();
        }
    }
}
