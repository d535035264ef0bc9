/*
 * Contract for reading the driving entertainment limit of each function type and for watching its
 * changes. Registration returns a wrapper, and that wrapper, not the original listener, is what
 * must be passed back to unregister.
 */
package com.zallezo.sdk.device.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.device.callback.IDrivingJoyLimitListener;
import com.zallezo.sdk.device.impl.DrivingJoyLimit;

/**
 * 行车娱乐限制
 */
@KeepSDK
public interface IDrivingJoyLimit {

    /**
     * @param type limited function type
     * @return its limit state, -1 on failure
     */
    int getState(int type);

    /**
     * @return the registration to unregister with, null when refused
     */
    DrivingJoyLimit.JoyLimitListenerWrapper registerListener(int type, IDrivingJoyLimitListener listener);

    /**
     * Takes the wrapper returned by registerListener, not the listener itself.
     */
    boolean unRegisterListener(DrivingJoyLimit.JoyLimitListenerWrapper listener);
}
