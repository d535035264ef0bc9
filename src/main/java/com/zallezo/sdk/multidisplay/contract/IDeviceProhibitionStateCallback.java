/*
 * Callback an SDK client implements to be told a device prohibition state, passed as a single int
 * value.
 */
package com.zallezo.sdk.multidisplay.contract;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IDeviceProhibitionStateCallback {

    /**
     * 设备禁用状态回调
     *
     * @param state 状态
     */
    @KeepName
    void onDeviceProhibitionState(int state);
}
