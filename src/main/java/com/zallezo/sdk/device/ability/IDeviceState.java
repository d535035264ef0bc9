/*
 * Device-state contract whose only job is to hand out the driving entertainment-limit accessor.
 */
package com.zallezo.sdk.device.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 车机设备状态
 */
@KeepSDK
public interface IDeviceState {

    IDrivingJoyLimit getDrivingJoyLimit();
}
