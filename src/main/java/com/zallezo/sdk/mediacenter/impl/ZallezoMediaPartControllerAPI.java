/*
 * Abstract entry point for the media-part controller API; get() returns the instance from
 * ZallezoMediaPartControllerProxy.getInstance(), typed as this class.
 */
package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartControllerAPI;

@KeepSDK
public abstract class ZallezoMediaPartControllerAPI implements IZallezoMediaPartControllerAPI {

    /**
     * 获取当前类实例
     *
     * @return {@link ZallezoMediaPartControllerAPI}
     */
    public static ZallezoMediaPartControllerAPI get() {
        return ZallezoMediaPartControllerProxy.getInstance();
    }
}
