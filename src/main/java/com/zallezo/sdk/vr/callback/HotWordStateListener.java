/*
 * Listener notified with a hot word when it is registered and when it is cleared.
 */
package com.zallezo.sdk.vr.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface HotWordStateListener  {
    /**
     * 注册唤醒词
     */
    void onRegisterHotWord(String hotWord);

    /**
     * 清除唤醒词
     */
    void onClearHotWord(String hotWord);
}
