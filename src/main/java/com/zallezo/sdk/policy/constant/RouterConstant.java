/*
 * Holds the route strings that address each remote policy call: a message carries SERVICE_NAME,
 * one module's MODULE_NAME and a method-name string, as AppPolicyImpl shows when it builds
 * ZallezoPlatformMessage. Wire names need not match Java method names; the display overload of
 * getAudioAttributesUsage is routed as getAudioAttributesUsageforDisplay, so it stays distinct
 * from the plain overload.
 */
package com.zallezo.sdk.policy.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 1、服务端请注意以下内容不能扰动，否则会导致客户端和服务端调用映射产生变化<br>
 * 2、客户端各模块定义各自业务的模块名称<br>
 */
@KeepSDK
public class RouterConstant {

    /**
     * 服务名称
     */
    public static final String SERVICE_NAME = "policy";


    /**
     * IAppPolicy 服务模块名称<br>
     */
    @KeepSDK
    public static class AppPolicyModule {

        /**
         * 模块名称
         */
        public static final String MODULE_NAME = "appPolicy";

        /**
         * 应用启动策略检测
         */
        public static final String CHECK_STARTUP="checkStartup";


        /**
         * Used by registerStartupStateObserver, which sends it through asyncCall with a callback
         * stub rather than a plain call.
         */
        public static final String REGISTER_STARTUP_STATE_OBSERVER = "registerStartupStateObserver";

        /**
         * Sent with a null first payload; only the caller's package name travels with it.
         */
        public static final String UNREGISTER_STARTUP_STATE_OBSERVER = "unregisterStartupStateObserver";


    }

    /**
     * IVoiceAssistantPolicy 服务模块名称<br>
     */
    @KeepSDK
    public static class VoiceAssistantModule {

        /**
         * 模块名称
         */
        public static final String MODULE_NAME = "voiceAssistant";

        /**
         * 获取唤醒ID
         */
        public static final String WAKE_ID = "getWakeID";

        /**
         * TTSPVolume
         */
        public static final String TTSP_VOLUME="getTTSPCMVolume";


        /**
         * Route name for setting the voice assistant work mode in the voiceAssistant module.
         */
        public static final String SET_WORK_MODE="setWorkMode";

    }


    /**
     * IStoragePolicy 服务模块名称<br>
     */
    @KeepSDK
    public static class StorageModule {


        /**
         * 模块名称
         */
        public static final String MODULE_NAME = "storage";
        /**
         * 通过类型获取存储卷名称
         */
        public static final String VOLUME_NAME = "getVolumeName";

        /**
         * 获取存储卷路径
         */
        public static final String VOLUME_FULL_PATH = "getVolumeFullPath";
    }

    /**
     * IAudioAttributes 服务模块名称<br>
     */
    @KeepSDK
    public static class AudioAttributesModule {

        /**
         * 模块名称
         */
        public static final String MODULE_NAME = "audioAttributes";

        /**
         * getAudioAttributesUsage接口对应方法名
         */
        public static final String AUDIO_ATTR_USAGE = "getAudioAttributesUsage";

        /**
         * 按显示屏获取Usage的接口对应方法名
         */
        public static final String AUDIO_ATTR_USAGE_DISPLAY = "getAudioAttributesUsageforDisplay";

        /**
         * getAudioAttributesContentType接口对应方法名
         */
        public static final String AUDIO_ATTR_CONTENT_TYPE = "getAudioAttributesContentType";
    }

}
