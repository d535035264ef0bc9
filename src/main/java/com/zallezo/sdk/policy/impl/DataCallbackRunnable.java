/*
 * Carries one callback and its payload so a Handler can deliver the value change later on its own
 * thread.
 */
package com.zallezo.sdk.policy.impl;

import com.zallezo.sdk.policy.ValueCallback;

public final class DataCallbackRunnable implements Runnable {
    public final ValueCallback callback;
    public final byte[] data;

    public DataCallbackRunnable(ValueCallback callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        callback.onValueChanged(data);
    }
}
