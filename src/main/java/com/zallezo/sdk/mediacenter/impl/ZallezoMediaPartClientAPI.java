package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartClientAPI;

@KeepSDK
public abstract class ZallezoMediaPartClientAPI implements IZallezoMediaPartClientAPI {

    /**
     * 获取当前类实例
     *
     * @return {@link ZallezoMediaPartClientAPI}
     */
    public static ZallezoMediaPartClientAPI get() {
        // Always returns the instance from ZallezoMediaPartClientProxy.getInstance().
        return ZallezoMediaPartClientProxy.getInstance();
    }
}
