/*
 * Single-method callback that receives a reference name string, used for banner click
 * notifications.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Banner点击回调
 */
@KeepSDK
public interface BannerClickCallback {
    void onCallback(String refName);
}
