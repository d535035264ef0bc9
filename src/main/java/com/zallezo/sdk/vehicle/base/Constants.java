/*
 * Provides a shared default extra key and the sentinel and error numbers for zone, int and float
 * values.
 */
package com.zallezo.sdk.vehicle.base;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface Constants {
    String EXTRA_KEY_DEFAULT = "oneValue";
    int INVALID_ZONE = Integer.MIN_VALUE;
    int INVALID_INT_VALUE = Integer.MIN_VALUE;
    /**
     * Float.MIN_VALUE is the smallest positive float, so this sentinel sits just above zero and is
     * not negative.
     */
    float INVALID_FLOAT_VALUE = Float.MIN_VALUE;
    int ERROR_INT = -1;
    float ERROR_FLOAT = -1.0f;
}
