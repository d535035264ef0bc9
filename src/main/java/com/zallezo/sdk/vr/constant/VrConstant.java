/*
 * Holds the string keys and integer codes that the VR SDK puts into its platform messages. Each
 * MODULE_* class pairs a NAME, which Utils.buildMsg takes as the target module, with method-name
 * strings sent alongside it. ConfigProxy, PluginProxy and ScenarioProxy build their messages from
 * the CONFIG, PLUGIN and SCENARIO names. TTS_RESULT and ACTION_RESULT hold readable status
 * phrases. TTS_PRIORITY runs from 1 (normal, non-realtime) to INTERRUPT at 6, and there is no
 * value 5. TTS_FOCUS_TYPE numbers the media, navigation, phone and speech scenes 1 to 4, so
 * editing any value changes what every message that uses it carries.
 */
package com.zallezo.sdk.vr.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class VrConstant {

    /**
     * Vr服务名称
     */
    public static final String SERVICE_NAME = "vr";


    /**
     * TTS播放接口返回结果
     */
    @KeepSDK
    public class TTS_RESULT {
        /**
         * 执行成功
         */
        public static final String SUCCESS = "执行成功";
        /**
         * 执行成功，晚点播报
         */
        public static final String IN_QUEUE_LATE_PLAY = "执行成功，晚点播报";
        /**
         * 被丢弃
         */
        public static final String ABANDON = "被丢弃了";
        /**
         * 执行失败
         */
        public static final String FAIL = "执行失败";
    }

    /**
     * TTS焦点优先级
     */
    @KeepSDK
    public class TTS_PRIORITY {
        /**
         *  普通-非实时
         */
        public static final int NORMAL_NONREALTIME = 1;
        /**
         * 普通-实时
         */
        public static final int NORMAL_REALTIME = 2;
        /**
         * 重要-非实时
         */
        public static final int IMPORTANT_NONREALTIME = 3;
        /**
         * 重要-实时
         */
        public static final int IMPORTANT_REALTIME = 4;
        /**
         * 重要提醒或紧急-插播
         */
        public static final int INTERRUPT = 6;
    }

    /**
     * TTS播放焦点播放场景
     */
    @KeepSDK
    public class TTS_FOCUS_TYPE {
        /**
         * 语音场景
         */
        public static final int SPEECH = 4;
        /**
         * 电话场景
         */
        public static final int PHONE = 3;
        /**
         * 导航场景
         */
        public static final int NAVI = 2;
        /**
         * 媒体场景
         */
        public static final int MEDIA = 1;
    }

    /**
     * VR工作模式枚举值
     */
    @KeepSDK
    public class VR_MODE {
        /**
         * KTV
         */
        public static final String MODE_KTV = "mode_ktv";
    }


    /**
     * 视场景枚举值
     */
    @KeepSDK
    public class VISION_SCENE {
        /**
         * These three scene keys have no Chinese description, but they follow the same lowercase
         * "scene_" form as the documented keys below, and receivers match them as exact strings.
         */
        public static final String SCENE_MEDIA = "scene_media";
        public static final String SCENE_NAVI = "scene_navi";
        public static final String SCENE_NAVI_ROUTE = "scene_navi_route";
        /**
         * 手机设置场景
         */
        public static final String SCENE_SETTING = "scene_setting";
        /**
         * 车机设置场景
         */
        public static final String SCENE_SUB_SETTING = "scene_setting";
    }

    /**
     * Unlike the groups above, this group is a static nested class. Its SUCCESS and FAIL texts are
     * the same as TTS_RESULT's, so comparing a result string alone cannot tell which of the two
     * groups it came from.
     */
    @KeepSDK
    public static class ACTION_RESULT {
        /**
         * 成功执行
         */
        public static final String SUCCESS = "执行成功";
        /**
         * 无需执行（状态早已满足）
         */
        public static final String NO_NEED = "无需执行，状态已是";
        /**
         * 不支持
         */
        public static final String NOT_SUPPORTED = "不支持";
        /**
         * 执行失败
         */
        public static final String FAIL = "执行失败";
        /**
         * 成功执行，并打开界面
         */
        public static final String SUCCESS_AND_OPEN = "执行成功，并打开界面";
    }

    /**
     * VR事件接口
     */
    @KeepSDK
    public static class MODULE_EVENT {

        /**
         * This is the module key for VR event calls. Like every NAME here, it is the first
         * argument to Utils.buildMsg and pairs with a method-name string.
         */
        public static final String NAME = "vrevent";
    }

    /**
     * 	VR语音识别接口
     */
    @KeepSDK
    public static class MODULE_STT {

        /**
         * This is the module key for speech-recognition calls.
         */
        public static final String NAME = "vrstt";

    }

    /**
     * VR界面相关接口
     */
    @KeepSDK
    public static class MODULE_GUI {

        /**
         * This is the module key for VR interface calls.
         */
        public static final String NAME = "vrgui";

    }

    /**
     * VR tip相关接口
     */
    @KeepSDK
    public static class MODULE_TIP {

        /**
         * This is the module key for tip calls.
         */
        public static final String NAME = "vrtip";

    }

    /**
     * VR信息查询
     */
    @KeepSDK
    public static class MODULE_CONFIG {

        /**
         * ConfigProxy uses this as the module for every call it makes. Most of its methods pass
         * literal method names that equal the constants below, so renaming a constant here does
         * not change what those calls send.
         */
        public static final String NAME = "config";

        /** Vision 相关method接口 start **/
        /**
         * 车机启动vr画面
         */
        public static final String launchVRRemote = "launchVRRemote";
        /**
         * 车机关闭vr画面
         */
        public static final String closeVRRemote = "closeVRRemote";
        /**
         * 获取VR状态
         */
        public static final String getVRState = "getVRState";

        /**
         * 注册VrStateCallback
         */
        public static final String registerVrStateCallback = "registerVrStateCallback";
        /**
         * 取消注册VrStateCallback
         */
        public static final String unRegisterVrStateCallback = "unRegisterVrStateCallback";
        /** Vision 相关method接口 END **/

        /** TTS 相关method接口 START **/
        /**
         * 设置系统默认speakerId
         */
        public static final String setSpeakerID = "setSpeakerID";
        /**
         * 获取系统默认speakerId
         */
        public static final String getSpeakerID = "getSpeakerID";
        /**
         * 去除系统默认speakerId
         */
        public static final String resetSpeakerID = "resetSpeakerID";
        /** TTS 相关method接口 END **/

        /** VR 相关method接口 START **/
        /**
         * 打开VR Service
         */
        public static final String startVRService = "startVRService";
        /**
         * 关闭VR Service
         */
        public static final String closeVRService = "closeVRService";
        /**
         * 启动某个工作模式
         */
        public static final String startVrMode = "startVrMode";
        /**
         * 结束某个工作模式
         */
        public static final String stopVrMode = "stopVrMode";
        /**
         * 打开"设置-语音交互"界面
         */
        public static final String openVrSettingPage = "openVrSettingPage";
        /**
         * 判断VR Service是否开启
         */
        public static final String isVrServiceOpen = "isVrServiceOpen";
        /** VR 相关method接口 END **/

        /**
         * 是否支持全局唤醒
         */
        public static final String isGlobalWakeup = "isGlobalWakeup";


    }

    /**
     * TTS相关 接口
     */
    @KeepSDK
    public static class MODULE_VOICE {

        /**
         * This is the module key for starting and stopping TTS playback, together with the two
         * method names below.
         */
        public static final String NAME = "voice";
        /**
         * 播放TTS
         */
        public static final String playTTS = "playTTS";
        /**
         * 停止TTS
         */
        public static final String stopTTS = "stopTTS";
    }

    /*** VR内模块交互相关接口 START ***/

    /**
     * 视联动场景相关接口
     */
    @KeepSDK
    public static class MODULE_VISION {

        /**
         * This group mixes two kinds of value: interaction-type keys (click, list, slide,
         * progress, search, switch) and method names for hot-word registration and listeners, all
         * sent under the module key "vision".
         */
        public static final String NAME = "vision";

        /**
         * 点击类型
         */
        public static final String CLICK = "click";
        /**
         * 列表选中类型
         */
        public static final String LIST_SELECTED = "list_selected";
        /**
         * 滑动类型
         */
        public static final String SLIDE_UP = "slide_up";


        /**
         * These three directions are values separate from SLIDE_TOP, SLIDE_BOTTOM and the diagonal
         * keys below it, so "slide_down" and "slide_bottom" are two different keys to any code
         * that compares them.
         */
        public static final String SLIDE_DOWN = "slide_down";
        public static final String SLIDE_LEFT = "slide_left";
        public static final String SLIDE_RIGHT = "slide_right";
        /**
         * 上滑
         */
        public static final String SLIDE_TOP = "slide_top";
        /**
         * 下滑
         */
        public static final String SLIDE_BOTTOM = "slide_bottom";
        /**
         * 右下滑
         */
        public static final String SLIDE_RIGHT_BOTTOM = "slide_right_bottom";
        /**
         * 左下滑
         */
        public static final String SLIDE_LEFT_BOTTOM = "slide_left_bottom";
        /**
         * 滑动条类型
         */
        public static final String PROGRESS = "progress";
        /**
         * 搜索类型
         */
        public static final String TYPE_SEARCH = "type_search";
        /**
         * 开关切换类
         */
        public static final String SWITCH = "switch";

        /**
         * 注册语音自学习唤醒词
         */
        public static final String registerHotWords = "registerHotWords";
        /***
         * 注册带场景类型的语音自学习唤醒词
         */
        public static final String registerHotWordsWithScene = "registerHotWordsWithScene";

        /**
         * 设置唤醒监听
         */
        public static final String setHotWordTriggeredListener = "setHotWordTriggeredListener";
        /**
         * 移除唤醒监听
         */
        public static final String removeHotWordTriggeredListener = "removeHotWordTriggeredListener";

        /***
         * 设置唤醒运行态监听
         */
        public static final String setHotWordStateListener = "setHotWordStateListener";
        
        /***
         * 移除唤醒运行态监听
         */
        public static final String removeHotWordStateListener = "removeHotWordStateListener";
        /***
         *注销所有唤醒
         */
        public static final String unRegisterHotWords ="unRegisterHotWords";

        /**
         * 设置VR页面变化监听
         */
        public static final String setVrActivityStartListener ="setVrActivityStartListener";
    }

    /**
     * PluginProxy sends all three method names under this module. attachVrPluginChannel carries a
     * RegisterVrPluginPara and the callback binder, and asyncSendActionResult carries an
     * ActionResultPara.
     */
    @KeepSDK
    public static class MODULE_PLUGIN {

        /**
         * VR主动inquire的名字为"plugin"
         */
        public static final String NAME = "plugin";
        /***
         * 注册插件通道
         */
        public static final String attachVrPluginChannel = "attachVrPluginChannel";
        /**
         * 取消注册插件通道
         */
        public static final String unregisterPluginChannel = "unregisterPluginChannel";
        /**
         * 异步返回ACTION结果
         */
        public static final String asyncSendActionResult = "asyncSendActionResult";
    }

    /**
     * Each method name here is used by exactly one ScenarioProxy method of the same name, all sent
     * under the module "scenario".
     */
    @KeepSDK
    public static class MODULE_SCENARIO {
        public static final String NAME = "scenario";
        /**
         * The payload is the caller's scenario-list JSON string, sent unchanged.
         */
        public static final String callVrAsk = "callVrAsk";
        /**
         * The payload is one string, the scenario id and extra type joined by "_".
         */
        public static final String trigger = "trigger";
        /**
         * This and registerCallback both send no payload and pass the callback binder instead.
         */
        public static final String setCallback = "setCallback";
        public static final String register = "register";
        /**
         * The payload is a String[] of the scenario ids.
         */
        public static final String unregister = "unregister";
        public static final String registerKeywords = "registerKeywords";
        public static final String registerCallback = "registerCallback";
    }
}
