package com.zallezo.sdk.policy.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 语音助手策略
 */
@KeepSDK
public interface IVoiceAssistantPolicy {

    /**
     * @return TTS PCM volume, -1 on failure
     */
    int getTTSPCMVolume();

    /**
     * @return wake-up id
     */
    int getWakeID();

    /**
     * @param mode work mode
     * @return result, -1 on failure
     */
    int setWorkMode(int mode);
}
