/*
 * A package-private abstract base that declares one callback taking a VrChannelInfo, which
 * subclasses must implement.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * VR 人工智能语音
 * 监听VR类型的切换
 */
@KeepSDK
abstract class VrTypeChangeHandling {

    public VrTypeChangeHandling() {
    }

    public abstract void onVrTypeChangeListener(VrChannelInfo bean);
}
