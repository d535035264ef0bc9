/*
 * Callback interface with one method; the sender sets the array's length and layout.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.base.annotation.KeepSDK;

/** Receives the raw bytes of a custom property each time it changes. */
@KeepSDK
public interface IBytesObserver {
    void onCallback(byte[] value);
}
