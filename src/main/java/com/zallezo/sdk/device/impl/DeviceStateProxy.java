/*
 * Holds the one DrivingJoyLimit behind the device-state API, created in the private constructor
 * and reached through the shared singleton; restore forwards to its recoverRegistrations.
 */
package com.zallezo.sdk.device.impl;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.device.ability.IDeviceState;
import com.zallezo.sdk.device.ability.IDrivingJoyLimit;

public final class DeviceStateProxy implements IDeviceState {

    private static final Singleton<DeviceStateProxy> instanceHolder = new Singleton<DeviceStateProxy>() {
        @Override
        @KeepName
        public DeviceStateProxy create() {
            return new DeviceStateProxy();
        }
    };

    private final DrivingJoyLimit drivingJoyLimit;

    private DeviceStateProxy() {
        drivingJoyLimit = new DrivingJoyLimit();
    }

    public static DeviceStateProxy getInstance() {
        return instanceHolder.get();
    }

    /**
     * Called from DeviceProxy's ready callback; DrivingJoyLimit.recoverRegistrations decides what
     * is resent.
     */
    public void restore() {
        this.drivingJoyLimit.recoverRegistrations();
    }

    @Override
    public IDrivingJoyLimit getDrivingJoyLimit() {
        return drivingJoyLimit;
    }
}
