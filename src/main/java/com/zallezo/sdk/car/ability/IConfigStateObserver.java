package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 配置状态更改监听.
 */
@KeepSDK
public interface IConfigStateObserver {

    /**
     * 通知配置信息通知状态.
     *
     * @param configId    配置的id
     * @param configState 通知的状态
     */
    void onConfigReady(int configId, int configState);

}
