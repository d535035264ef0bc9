/*
 * A plain Binder that does not override `onTransact`; `asBinder` returns the object itself, so the
 * wrapper is its own binder identity.
 */
package com.zallezo.sdk.vr.wrapper;

import android.os.Binder;
import android.os.IBinder;

import com.zallezo.sdk.vr.callback.IConfigStateCallback;

/**
 * The binder that stands for one IConfigStateCallback at the service.
 */
public class ConfigObserverWrapper extends Binder {
    private final IConfigStateCallback callback;

    public ConfigObserverWrapper(IConfigStateCallback callback) {
        this.callback = callback;
    }

    public IBinder asBinder() {
        return this;
    }
}
