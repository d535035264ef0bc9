package com.zallezo.sdk.car.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.car.impl.module.config.MultiScreens;

/**
 * Check errCode first, where 0 is success and 1 is failure, before relying on multiScreen.
 */
@KeepSDK
public interface MultiScreenListener {
    /**
     * Get multi-screen switch Call back.
     *
     * @param errCode     0:SUCCESS; 1:FAIL.
     * @param multiScreen multi-screen info.
     */
    void getMultiScreenStatus(int errCode, MultiScreens multiScreen);
}
