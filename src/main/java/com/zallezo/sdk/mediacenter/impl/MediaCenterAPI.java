package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoInternalMediaCenterAPI;

@KeepSDK
public abstract class MediaCenterAPI extends ZallezoAPIBase implements IZallezoInternalMediaCenterAPI {

    /**
     * Kept as an alias: returns the same result as get(), as both delegate to
     * ZallezoMediaCenterProxy.get().
     */
    @Deprecated
    public static MediaCenterAPI createMediaCenterAPI() {
        return ZallezoMediaCenterProxy.get();
    }

    public static MediaCenterAPI get() {
        return ZallezoMediaCenterProxy.get();
    }

}
