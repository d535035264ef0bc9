/*
 * Listener receiving decoded payloads and naming the class they decode into.
 */
package com.zallezo.sdk.device.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface ICallback<T> {
    void onDataChange(T obj);

    Class<T> getDataClass();
}
