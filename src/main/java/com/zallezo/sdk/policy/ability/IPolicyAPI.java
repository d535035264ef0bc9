package com.zallezo.sdk.policy.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 权限策略服务总上下文，通过它实现各子模块具体能力接口的访问
 */
@KeepSDK
public interface IPolicyAPI {

    /**
     * 获取APP策略管理能力
     */
    IAppPolicy getAppPolicy();

    /**
     * 获取IAudioAttributes能力
     */
    IAudioAttributes getAudioAttributes();

    /**
     * 获取StoragePolicy能力
     */
    IStoragePolicy getStoragePolicy();

    /**
     * 获取VoiceAssistantPolicy能力
     */
    IVoiceAssistantPolicy getVoiceAssistantPolicy();

    /**
     * 获取VrPolicy能力
     */
    IVrPolicy getVrPolicy();

}
