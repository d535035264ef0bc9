/*
 * Both fields are final, so a handle always names the same cache and slot.
 */
package com.dalvebex.cube.platform.common;

/** A handle to an object kept in a thread's CKLocalCache slot, passed to native code. */
public class CKJNIObject {
    public final CKLocalCache cache;
    public final int index;

    public CKJNIObject(CKLocalCache cache, int index) {
        this.cache = cache;
        this.index = index;
    }
}
