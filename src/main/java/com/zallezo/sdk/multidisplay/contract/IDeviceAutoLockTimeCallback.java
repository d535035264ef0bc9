/*
 * Callback an SDK client implements to be given a device auto-lock time, passed as a single long
 * value.
 */
package com.zallezo.sdk.multidisplay.contract;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IDeviceAutoLockTimeCallback {

    /**
     * 设备自动锁定时间回调
     *
     * @param time 时长
     */
    @KeepName
    void onDeviceAutoLockTime(long time);
}
