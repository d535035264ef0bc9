package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZalleZoMediaControllerAPI;

@KeepSDK
public abstract class ZallezoMediaControllerAPI implements IZalleZoMediaControllerAPI {

    /**
     * 获取当前类实例
     *
     * @return {@link ZallezoMediaControllerAPI}
     */
    public static ZallezoMediaControllerAPI get() {
        // Always returns the instance from ZallezoMediaControllerProxy.getInstance().
        return ZallezoMediaControllerProxy.getInstance();
    }

}
