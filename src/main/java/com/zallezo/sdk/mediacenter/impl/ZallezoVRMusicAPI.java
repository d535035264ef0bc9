package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoVrMusicCtrlAPI;

@KeepSDK
public abstract class ZallezoVRMusicAPI implements IZallezoVrMusicCtrlAPI {
    /**
     * Returns the shared ZallezoVRMusicProxy instance as this API type.
     */
    public static ZallezoVRMusicAPI get() {
        return ZallezoVRMusicProxy.getInstance();
    }
}
