/*
 * Callback interface with one method, called with the VR client the car switched to.
 */
package com.zallezo.sdk.policy.observers;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.policy.bean.VrClient;

/**
 * 车机VR客户端切换观察者
 */
@KeepSDK
public interface VrClientChangeObserver {
    void onClientChange(VrClient vrClient);
}
