/*
 * Subclasses implement create(); get() runs under this object's lock, so create() runs once unless
 * it returns null, and in that case the next get() tries again.
 */
package com.zallezo.sdk.base;

/**
 * Holds one lazily created instance: the first get() calls create().
 */
public abstract class Singleton<T> {
    private T mInstance;

    protected abstract T create();

    public final T get() {
        synchronized (this) {
            if (mInstance == null) {
                mInstance = create();
            }
            return mInstance;
        }
    }
}
