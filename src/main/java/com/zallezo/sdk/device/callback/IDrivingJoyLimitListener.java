/*
 * Callback fired when the limit state of a function id changes.
 */
package com.zallezo.sdk.device.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 行车娱乐限制状态变化监听
 */
@KeepSDK
public interface IDrivingJoyLimitListener {
    void onJoyLimitStateChanged(int id, int state);
}
