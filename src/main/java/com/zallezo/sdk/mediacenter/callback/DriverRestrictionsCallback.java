package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Receives one yes/no answer; false means the driver operation is not allowed.
 */
@KeepSDK
public interface DriverRestrictionsCallback {
    /**
     * Callback method indicating whether the operation is allowed
     *
     * @param operation if true, the driver operation is allowed.
     */
    void onCallback(boolean operation);
}
