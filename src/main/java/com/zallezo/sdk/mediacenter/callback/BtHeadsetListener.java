package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 媒体应用蓝牙耳机状态变更监听
 */
@KeepSDK
public class BtHeadsetListener {

    /**
     * 蓝牙耳机连接状态变更
     * @param state 状态
     * @param isConnecting 连接标志
     */
    public void onBtHeadsetConnectChanged(int state, Boolean isConnecting) {

    }
}
