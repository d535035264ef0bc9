package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoVrInternalAPI;

@KeepSDK
public abstract class ZallezoVRInternalAPI implements IZallezoVrInternalAPI {
    /**
     * Returns the shared ZallezoVRInternalProxy instance as this API type.
     */
    public static ZallezoVRInternalAPI get() {
        return ZallezoVRInternalProxy.getInstance();
    }
}
