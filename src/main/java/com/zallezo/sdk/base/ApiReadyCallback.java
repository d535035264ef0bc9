/*
 * A single method, so a lambda can implement it; the same callback may be told true and later
 * false.
 */
package com.zallezo.sdk.base;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Told when a service of the core service becomes ready or stops being ready; data carries the
 * status text.
 */
@KeepSDK
public interface ApiReadyCallback {
    void onAPIReady(boolean isAPIReady, String data);
}
