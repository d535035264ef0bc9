package com.zallezo.sdk.device.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Values the device SDK answers with when the service gives none.
 */
@KeepSDK
public interface DeviceValue {
    /**
     * A string value that could not be read.
     */
    String UNKNOWN_STR = "unknown";
}
