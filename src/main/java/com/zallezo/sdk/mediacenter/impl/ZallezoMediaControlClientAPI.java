package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaControlClientAPI;

@KeepSDK
public abstract class ZallezoMediaControlClientAPI implements IZallezoMediaControlClientAPI {

    /**
     * 获取当前类实例
     *
     * @return {@link ZallezoMediaControlClientAPI}
     */
    public static ZallezoMediaControlClientAPI get() {
        // Abstract type; the instance always comes from
        // ZallezoMediaControlClientProxy.getInstance().
        return ZallezoMediaControlClientProxy.getInstance();
    }

}
