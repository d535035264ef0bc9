/*
 * Callback contract that delivers a typed result, an error code with a message, or progress
 * updates.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface ApiCallback<T> {
    void onDataReceived(T result);
    void onException(int code, String message);
    void onProgress(Object progress, int total);
}
