/*
 * Abstract device SDK entry for client apps; get() returns the instance DeviceProxy.getInstance()
 * supplies.
 */
package com.zallezo.sdk.device.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.device.ability.IDeviceAPI;

/**
 * 提供给各对接应用的设备SDK接口
 */
@KeepSDK
public abstract class DeviceAPI extends ZallezoAPIBase implements IDeviceAPI {

    public static DeviceAPI get() {
        return DeviceProxy.getInstance();
    }
}
