/*
 * A public no-op implementation of the package-private base, letting code outside this package
 * subclass it and override the callback.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * VR 人工智能语音
 * 监听VR类型的切换
 */
@KeepSDK
public class VrTypeChangeListener extends VrTypeChangeHandling {

    @Override
    public void onVrTypeChangeListener(VrChannelInfo bean) {
    }
}
