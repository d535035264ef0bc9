/*
 * Maps the platform's integer support state onto these constants by ordinal.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Support state of a vehicle function or sensor. The platform sends the state as an int that is
 * the ordinal of these constants (see BaseResponseHelper.getFunctionStatus).
 */
@KeepSDK
public enum FunctionState {
    active,
    notactive,
    notavailable,
    error;

    /** The state whose ordinal is status; any other value is error. */
    public static FunctionState map(int status) {
        FunctionState[] states = values();
        // The bounds check stops negative or oversized codes from throwing. For example, 1 gives
        // notactive, while 7 or -1 gives error. Reordering the constants would change the mapping.
        if (status >= 0 && status < states.length) {
            return states[status];
        }
        return error;
    }
}
