/*
 * One-method listener, given the scene and the word that fired.
 */
package com.zallezo.sdk.vr.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 热词触发监听
 */
@KeepSDK
public interface HotWordTriggeredListener {
    void onTriggered(String scene, String word);
}
