/*
 * Defines a fixed set of string keys and groups them: one top-level SERVICE_NAME, InitModule with
 * a single key, and PlayModule with more than two hundred names for commands, queries,
 * registrations and updates. The classes have no state, methods or logic, and each member is a
 * public static final String set from a literal. That makes each one a compile-time constant that
 * Java copies into the class files of the code that reads it, so a changed value reaches those
 * callers only after they are recompiled. Any equals or switch comparison matches the value, not
 * the field name, and it is case-sensitive.
 */
package com.zallezo.sdk.mediacenter.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Contains only constants and nested holders of constants. The unused suppression keeps the
 * compiler and IDE from warning about constants that are never referenced.
 */
@KeepSDK
@SuppressWarnings("unused")
public class RouterConstant {
    /**
     * Lives outside both nested classes, so it is reached directly as RouterConstant.SERVICE_NAME.
     * Its value is a different string from the InitModule key, so the two never match in a
     * comparison.
     */
    public static final String SERVICE_NAME = "mediacenter";

    /**
     * A static nested class, so RouterConstant.InitModule is used without any outer instance. It
     * carries the same two annotations as the outer class.
     */
    @KeepSDK
    @SuppressWarnings("unused")
    public static class InitModule {
        /**
         * The only member of InitModule. Renaming the field breaks source references, but callers
         * that were already compiled keep the inlined string.
         */
        public static final String MEDIACENTER_MOUDLE = "ZallezoMediaCenterAPI";
    }

    /**
     * Java requires field names to be unique here but not values, so two fields can legally hold
     * the same string, as happens further down. The values use mixed prefixes (mediaCenter,
     * mediaControl, vrInternal, or a bare verb such as getExData), so a value cannot be inferred
     * from the field name and must be read from its literal.
     */
    @KeepSDK
    @SuppressWarnings("unused")
    public static class PlayModule {
        public static final String MEDIA_CENTER_SET_RECOVER_CALLBACK = "mediaCenterSetMusicRecoveryCallback";                           //设置恢复接受callBack
        public static final String MEDIA_CENTER_GET_RECOVERY_MUSIC = "mediaCenterGetRecoveryMusicPlaybackInfo";                         //获取当前恢复音乐信息
        /**
         * The New value is the earlier value plus the suffix New, so
         * mediaCenterGetRecoveryMusicPlaybackInfo is a prefix of it. Only an exact comparison
         * tells the two apart; a startsWith test on the shorter key would match both.
         */
        public static final String MEDIA_CENTER_GET_RECOVERY_MUSIC_NEW = "mediaCenterGetRecoveryMusicPlaybackInfoNew";                   //获取当前恢复音乐信息-new
        public static final String MEDIA_CENTER_GET_RECOVERY_LIST = "mediaCenterGetRecoveryMediaList";                                 //获取恢复播放列表
        public static final String MEDIA_CENTER_GET_RECOVERY_LIST_NEW = "mediaCenterGetRecoveryMediaListNew";                           //获取恢复播放列表-new
        /**
         * The unregister value spells UnRegister with a capital R. Since matching is
         * case-sensitive, a string written as Unregister would not equal it.
         */
        public static final String MEDIA_CENTER_REGISTER_RECOVERY = "mediaCenterRegisterMusicRecoveryIntent";                          //注册恢复
        public static final String MEDIA_CENTER_UNREGISTER_RECOVERY = "mediaCenterUnRegisterMusicRecoveryIntent";                      //取消注册恢复
        public static final String MEDIA_CENTER_ON_RECOVER_COMPLETE = "mediaCenterOnMusicRecoveryComplete";                            //外部服务已完成恢复action
        public static final String MEDIA_CENTER_CAR_SIGNAL_CALLBACK = "mediaCenterSetCarSignalCallback";                               //接受车信号回调设置
        /**
         * The unregister value inserts Un after mediaCenter. As a result, a startsWith test on
         * mediaCenterBtStatus matches only the register key.
         */
        public static final String MEDIA_CENTER_REGISTER_BT_STATUS = "mediaCenterBtStatus";                                            //注册监听蓝牙耳机状态变化
        public static final String MEDIA_CENTER_UNREGISTER_BT_STATUS = "mediaCenterUnBtStatus";                                        //取消注册监听蓝牙耳机状态变化
        public static final String MEDIA_CENTER_GET_BT_HEAD_STATUS = "mediaCenterGetBtHeadStatus";                                     //获取蓝牙耳机连接状态
        public static final String MEDIA_CENTER_REQUEST_PLAY = "mediaCenterRequestPlay";
        /**
         * Audio is inserted in the middle of the value rather than appended. So
         * mediaCenterRequestPlay is not a prefix of mediaCenterAudioRequestPlay.
         */
        public static final String MEDIA_CENTER_AUDIO_REQUEST_PLAY = "mediaCenterAudioRequestPlay";
        /**
         * This value starts with mediaControl, while the matching unregister key below starts with
         * mediaCenter, so the pair shares no common prefix.
         */
        public static final String MEDIA_CONTROL_REGISTER_NEW = "mediaControlRegisterNew";                                            // 新增客户端的注册方法
        public static final String MEDIA_CENTER_UNREGISTER = "mediaCenterUnRegister";                                                  // 客户端的注销方法

        public static final String REGISTER_EX = "registerEx";
        /**
         * None of these three values contains the word Register, even though the field names do,
         * so searching the values for Register finds none of them. The plain driver restriction
         * value is a prefix of the WithDisplayId value.
         */
        public static final String MEDIA_CENTER_REGISTER_DRIVER_RESTRICTION_WITH_DISPLAY_ID = "mediaCenterDriverRestrictionWithDisplayId";//功能限制使用注册
        public static final String MEDIA_CENTER_REGISTER_DRIVER_RESTRICTION                 = "mediaCenterDriverRestriction";//功能限制使用注册
        public static final String MEDIA_CENTER_REGISTER_DEINIT_DRIVER_RESTRICTION          = "mediaCenterDeinitDriverRestriction";//功能限制取消使用注册

        public static final String GET_MUSIC_PLAYBACK_INFO = "getMusicPlaybackInfo";
        /**
         * getMusicPlaybackInfo is a prefix of getMusicPlaybackInfoWithPackageName. A startsWith
         * check on the shorter key would also catch the longer one, while equals keeps them apart.
         */
        public static final String GET_MUSIC_PLAYBACK_INFO_WITH_PACKAGENAME = "getMusicPlaybackInfoWithPackageName";

        /**
         * Each V2 key in this block is its base value with V2 appended, for example ctrlPlayType
         * becoming ctrlPlayTypeV2. The base value is therefore always a prefix of its V2 form.
         */
        public static final String CTRL_PLAY_TYPE = "ctrlPlayType";
        public static final String CTRL_PLAY_TYPE_V2 = "ctrlPlayTypeV2";
        public static final String CTRL_PAUSE_MEDIA_LIST = "ctrlPauseMediaList";
        public static final String CTRL_PLAY_MEDIA_LIST = "ctrlPlayMediaList";
        public static final String SELECT_MEDIA_PLAY = "selectMediaPlay";
        public static final String SELECT_MEDIA_PLAY_V2 = "selectMediaPlayV2";
        public static final String SELECT_LIST_MEDIA_PLAY = "selectListMediaPlay";
        /**
         * The playCtrl keys and their V2 forms are interleaved, so their order in the source
         * carries no meaning. These are constants, and they are found by value, not by position.
         */
        public static final String PLAY_CTRL_PAUSE = "playCtrlPause";
        public static final String PLAY_CTRL_PAUSE_V2 = "playCtrlPauseV2";
        public static final String PLAY_CTRL_PREVIOUS = "playCtrlPrevious";
        public static final String PLAY_CTRL_NEXT_V2 = "playCtrlNextV2";
        public static final String PLAY_CTRL_PLAY = "playCtrlPlay";
        public static final String PLAY_CTRL_PLAY_V2 = "playCtrlPlayV2";
        public static final String PLAY_CTRL_NEXT = "playCtrlNext";
        public static final String PLAY_CTRL_REPLAY = "playCtrlReplay";
        public static final String PLAY_CTRL_PREVIOUS_V2 = "playCtrlPreviousV2";
        public static final String PLAY_CTRL_COLLECT = "playCtrlCollect";
        public static final String PLAY_CTRL_COLLECT_V2 = "playCtrlCollectV2";
        /**
         * This value reads playCtrlPlayRecommend and contains a Play that the field name lacks,
         * while the cancel key that follows has no Play. So playCtrlPlay is a prefix of this value
         * as well as of playCtrlPlayV2.
         */
        public static final String PLAY_CTRL_RECOMMEND = "playCtrlPlayRecommend";
        public static final String PLAY_CTRL_CANCELRECOMMEND = "playCtrlCancelRecommend";
        public static final String GET_CONTENT_LIST = "getContentList";

        /**
         * Most keys from here down use the mediaCenterUpdate prefix. MEDIA_CENTER_DRAG_PROCESS
         * sits among them without it, and the start-up value writes StartUp with a capital U.
         */
        public static final String MEDIA_CENTER_UPDATE_SOURCE_STATE = "mediaCenterUpdateSourceState";
        public static final String MEDIA_CENTER_UPDATE_SOURCE_TYPE_LIST = "mediaCenterUpdateSourceTypeList";
        public static final String MEDIA_CENTER_UPDATE_STARTUP = "mediaCenterUpdateStartUp";
        public static final String MEDIA_CENTER_DRAG_PROCESS = "mediaCenterDragProcess";
        /**
         * This value writes PlayBack with a capital B. The video and news update keys further down
         * write Playback with a lower-case b, so the two spellings must not be swapped.
         */
        public static final String MEDIA_CENTER_UPDATE_MUSIC_PLAY_BACK_STATE = "mediaCenterUpdateMusicPlayBackState";
        public static final String MEDIA_CENTER_UPDATE_PLAY_LIST = "mediaCenterUpdatePlayList";
        public static final String MEDIA_CENTER_UPDATE_CURRENT_SOURCE_TYPE = "mediaCenterUpdateCurrentSourceType";
        public static final String MEDIA_CENTER_UPDATE_COLLECT_MSG = "mediaCenterUpdateCollectMsg";
        /**
         * This value is mediaCenterUpdateCollectMsg plus ByUUID, so the key above is its prefix.
         * The progress key below writes the same idea as WithUuid in mixed case.
         */
        public static final String MEDIA_CENTER_UPDATE_COLLECT_MSG_BY_UUID = "mediaCenterUpdateCollectMsgByUUID";

        /**
         * MEDIA_CENTER_UPDATE_NEWS_CURRENT_RECOMMEND holds this same string further down. The two
         * fields are therefore one key in any comparison by value, and editing one literal without
         * the other would split them into two keys.
         */
        public static final String MEDIA_CENTER_UPDATE_CURRENT_RECOMMENDINFO = "mediaCenterUpdateCurrentRecommendInfo";
        public static final String MEDIA_CENTER_UPDATE_ERRORMSG = "mediaCenterUpdateErrorMsg";
        public static final String MEDIA_CENTER_UPDATE_CURRENT_PLAY_LIST = "mediaCenterUpdateCurrentPlayList";
        public static final String MEDIA_CENTER_UPDATE_CURRENT_PROGRESS = "mediaCenterUpdateCurrentProgress";
        public static final String MEDIA_CENTER_UPDATE_CURRENT_PROGRESS_WITH_UUID = "mediaCenterUpdateCurrentProgressWithUuid";

        public static final String MEDIA_CENTER_UPDATE_CURRENT_TABID = "mediaCenterUpdateCurrentTabId";

        /**
         * The window-id variant below inserts WindowId after Update instead of appending it.
         * Neither value is a prefix of the other.
         */
        public static final String MEDIA_CENTER_UPDATE_MEDIA_PLAY_TIME_INTERVAL = "mediaCenterUpdateMediaPlayTimeInterval";

        /**
         * This unregister key is declared before its register key. Declaration order has no
         * effect, since every field is a constant fixed at compile time.
         */
        public static final String MEDIA_CENTER_UNREGISTER_MEDIA_PLAY_TIME_LISTENER = "mediaCenterUnregisterMediaPlayTimeListener";
        public static final String MEDIA_CENTER_REGISTER_MEDIA_PLAY_TIME_LISTENER = "mediaCenterRegisterMediaPlayTimeListener";
        public static final String MEDIA_CENTER_RESET_MEDIA_PLAY_TIME="mediaCenterResetMediaPlayTime";
        public static final String MEDIA_CENTER_UPDATE_WINDOWID_MEDIA_PLAY_TIME_INTERVAL = "mediaCenterUpdateWindowIdMediaPlayTimeInterval";
        public static final String MEDIA_CENTER_REGISTER_WINDOWID_MEDIA_PLAY_TIME_LISTENER = "mediaCenterRegisterWindowIdMediaPlayTimeListener";
        public static final String MEDIA_CENTER_RESET_WINDOWID_MEDIA_PLAY_TIME = "mediaCenterResetWindowIdMediaPlayTime";

        /**
         * The query key for the same capability is declared further down, next to
         * getMultiMediaList.
         */
        public static final String MEDIA_CENTER_REGISTER_SOUND_QUALITY_EFFECT_CAPABILITY = "mediaCenterRegisterSoundQualityEffectCapability";
        /**
         * In both this pair and the download pair below, each value starts with
         * mediaCenterCancelSupport or mediaCenterDeclareSupport. One prefix check can therefore
         * group all four keys by action.
         */
        public static final String MEDIA_CENTER_CANCEL_SUPPORT_COLLECT_TYPES = "mediaCenterCancelSupportCollectTypes";
        public static final String MEDIA_CENTER_DECLARE_SUPPORT_COLLECT_TYPES = "mediaCenterDeclareSupportCollectTypes";
        public static final String MEDIA_CENTER_UPDATE_MEDIA_CONTENT = "mediaCenterUpdateMediaContent";

        /**
         * mediaCenterUpdateMediaContent, declared just above, is a prefix of this New value. It is
         * also a prefix of the content type list key at the end of the class.
         */
        public static final String MEDIA_CENTER_UPDATE_MEDIA_CONTENT_NEW = "mediaCenterUpdateMediaContentNew";
        public static final String MEDIA_CENTER_UPDATE_MEDIA_LIST = "mediaCenterUpdateMediaList";
        /**
         * Multi is inserted in the middle of the value, so mediaCenterUpdateMediaList is not a
         * prefix of mediaCenterUpdateMultiMediaList.
         */
        public static final String MEDIA_CENTER_UPDATE_MULTI_MEDIA_LIST = "mediaCenterUpdateMultiMediaList";
        public static final String MEDIA_CENTER_UPDATE_VIDEO_PLAY_BACK_STATE = "mediaCenterUpdateVideoPlaybackState";

        public static final String MEDIA_CENTER_CANCEL_SUPPORT_DOWNLOAD_TYPES = "mediaCenterCancelSupportDownloadTypes";

        public static final String MEDIA_CENTER_DECLARE_SUPPORT_DOWNLOAD_TYPES = "mediaCenterDeclareSupportDownloadTypes";

        public static final String MEDIA_CENTER_QUERY_SOUND_QUALITY_EFFECT_CAPABILITY = "mediaCenterQuerySoundQualityEffectCapability";
        public static final String GET_MULTI_MEDIA_LIST = "getMultiMediaList";

        public static final String UPDATE_MUTIMEDIA_LIST_EX = "updateMultiMediaListEx";
        /**
         * getMultiMediaList, getMultiMediaListEx and getMultiMediaListExNew each form a prefix of
         * the next, so only exact matching separates the three.
         */
        public static final String GET_MULTIMEDIA_LIST_EX = "getMultiMediaListEx";

        public static final String GET_MULTIMEDIA_LIST_EX_NEW = "getMultiMediaListExNew";
        /**
         * These two have vrInternal-prefixed twins under the VR heading below,
         * vrInternalGetCurrentVRChannelInfo and vrInternalSendTTSResult, and those are separate
         * strings.
         */
        public static final String GET_CURRENT_VR_CHANNELINFO = "getCurrentVRChannelInfo";
        public static final String SEND_TTS_RESULT = "sendTTSResult";

        /**
         * Vr sits between register and Ex in this value, so registerEx is not a prefix of
         * registerVrEx.
         */
        public static final String REGSTER_VR_EX = "registerVrEx";
        public static final String REG_VR_CHANGELISTENER = "regVrChangeListener";
        public static final String UNREG_VR_CHANGELISTENER = "unregVrChangeListener";
        /**
         * Both listener keys exist in two forms, for example regVrChangeListener and
         * vrInternalRegVrChangeListener. Only the vrInternal form carries that prefix.
         */
        public static final String VR_INTERNAL_UPDATE_IEAS_FRAMEWORKSERVICE = "vrInternalUpdateIEASFrameworkService";
        public static final String VR_INTERNAL_UPDATE_MEDIA_CENTER = "vrInternalUpdateMediaCenterSvc";
        public static final String VR_INTERNAL_REG_VR_CHANGELISTENER = "vrInternalRegVrChangeListener";
        public static final String VR_INTERNAL_UNREG_VR_CHANGELISTENER = "vrInternalUnRegVrChangeListener";
        /**
         * Radio, music and news each get priority, cancel and declare keys, but the word order
         * varies. Compare declareRadioVrCtrlPriority with declareVrNewsCtrlPriority, or
         * declareRadioVrCtrl with declareMusicCtrlCapability: a pattern built from one category
         * does not match another.
         */
        public static final String VR_MUSIC_DECLARE_RADIO_PRIORITY = "declareRadioVrCtrlPriority";
        public static final String VR_MUSIC_CANCEL_RADIO_CTRL = "cancelRadioCtrlCapabilityDeclaration";
        public static final String VR_MUSIC_DECLARE_RADIO_CTRL = "declareRadioVrCtrl";
        public static final String VR_MUSIC_DECLARE_MUSIC_PRIORITY = "declareMusicVrCtrlPriority";
        public static final String VR_MUSIC_CANCEL_MUSIC_CTRL = "cancelMusicCtrlCapabilityDeclaration";
        public static final String VR_MUSIC_DECLARE_MUSIC_CTRL = "declareMusicCtrlCapability";

        public static final String VR_MUSIC_DECLARE_NEWS_PRIORITY = "declareVrNewsCtrlPriority";
        public static final String VR_MUSIC_CANCEL_NEWS_CTRL = "cancelNewsCtrlCapabilityDeclaration";
        public static final String VR_MUSIC_DECLARE_NEWS_CTRL = "declareNewsCtrlCapability";

        /**
         * Unlike the block above, these six values share one shape: mediaCenterCancel or
         * mediaCenterDeclare, then the category, then CtrlCapability, as in
         * mediaCenterDeclareMusicCtrlCapability.
         */
        public static final String MEDIA_CENTER_CANCEL_RADIO_CTRL_CAPABILITY = "mediaCenterCancelRadioCtrlCapability";
        public static final String MEDIA_CENTER_DECLARE_RADIO_CTRL_CAPABILITY = "mediaCenterDeclareRadioCtrlCapability";
        public static final String MEDIA_CENTER_CANCEL_MUSIC_CTRL_CAPABILITY = "mediaCenterCancelMusicCtrlCapability";
        public static final String MEDIA_CENTER_DECLARE_MUSIC_CTRL_CAPABILITY = "mediaCenterDeclareMusicCtrlCapability";
        public static final String MEDIA_CENTER_CANCEL_NEWS_CTRL_CAPABILITY = "mediaCenterCancelNewsCtrlCapability";
        public static final String MEDIA_CENTER_DECLARE_NEWS_CTRL_CAPABILITY = "mediaCenterDeclareNewsCtrlCapability";
        public static final String MEDIA_CENTER_SOURCE_SELECT = "mediaCenterSourceSelect";



        //VR内部接口相关
        public static final String VR_INTERNAL_GET_CURRENT_VR_CHANNELINFO = "vrInternalGetCurrentVRChannelInfo";
        public static final String VR_INTERNAL_SEND_TTS_RESULT = "vrInternalSendTTSResult";
        /**
         * getSourceList sits under the VR heading but has no vrInternal prefix. It is also a
         * different key from getSourceType, declared later.
         */
        public static final String GET_SOURECE_LIST = "getSourceList";

        /**
         * getMediaList, declared further down as MEDIA_CONTROL_GET_MEDIA_LIST, is a prefix of both
         * this value and getMediaListType.
         */
        public static final String GET_MEDIS_LIST_SOURCE_TYPE ="getMediaListSourceType";

        public static final String GET_MEDIS_LIST_TYPE ="getMediaListType";

        /**
         * One of four get...Binder keys in this class, along with getExBinder, getVrInternalBinder
         * and getMainBinder.
         */
        public static final String GET_WIDGET_BINDER = "getWidgetBinder";

        /**
         * registerWidget is the shared prefix of registerWidgetEx and registerWidgetClient. The
         * removal key that follows puts Un after set, so setWidgetApiSvc is not a prefix of
         * setUnWidgetApiSvc.
         */
        public static final String REGISTER_WIDGET_EX = "registerWidgetEx";
        public static final String REGISTER_WIDGET_CLIENT = "registerWidgetClient";
        public static final String SET_WIDGET_API_SVC = "setWidgetApiSvc";
        public static final String SET_UNWIDGET_API_SVC ="setUnWidgetApiSvc";

        /**
         * mediaCenterStartSelfActivityBackground is a prefix of the WithOptions value on the next
         * line.
         */
        public static final String MEDIA_CENTER_START_SELF_ACTIVITY_BACKAGEGROUND = "mediaCenterStartSelfActivityBackground";
        public static final String MEDIA_CENTER_START_SELF_ACTIVITY_BACKGROUND_WITH_OPTIONS = "mediaCenterStartSelfActivityBackgroundWithOptions";

        /**
         * Unlike most VR_INTERNAL fields, these three values carry no vrInternal prefix.
         * getAllPlaybackInfo is a prefix of getAllPlaybackInfoNew.
         */
        public static final String VR_INTERNAL_GET_ALLPALYBACKINFO = "getAllPlaybackInfo";
        public static final String VR_INTERNAL_GET_ALLPALYBACKINFO_NEW = "getAllPlaybackInfoNew";
        public static final String VR_INTERNAL_HASPLAYING_MEDIA = "hasPlayingMedia";

        public static final String MEDIA_CENTER_GET_WIDGETAPI = "mediaCenterGetWidgetApi";

        public static final String MEDIA_CENTER_CONNECT = "mediaCenterConnect";

        public static final String GET_EX_BINDER = "getExBinder";

        public static final String MEDIA_CENTER_REGISTER_EXT_MEDIA_CLIENT = "mediaCenterRegisterExtMediaClient";
        public static final String MEDIA_CENTER_REGISTER_FOCUSED_CLIENT_CHANGE = "mediaCenterRegisterFocusedClientChange";
        public static final String MEDIA_CENTER_QUERY_CURRENT_FOCUSCLIENT = "mediaCenterQueryCurrentFocusClient";

        /**
         * mediaCenterRegisterMediaPart and mediaCenterMediaPartRegister on the next line use the
         * same words in a different order. They are separate strings.
         */
        public static final String MEDIA_CENTER_REGISTER_MEDIAPART = "mediaCenterRegisterMediaPart";
        public static final String MEDIA_CENTER_MEDIA_PART_REGISTER = "mediaCenterMediaPartRegister";
        public static final String MEDIA_CENTER_UPDATE_MEDIAPART = "mediaCenterUpdateMediaPart";
        public static final String MEDIA_CENTER_UNREGISTER_MEDIAPART = "mediaCenterUnRegisterMediaPart";
        public static final String MEDIA_CENTER_MEDIA_PART_REG_CLIENT = "mediaCenterMediaPartRegClient";

        /**
         * The plain value mediaCenterMediaPartStartUp is a prefix of both its WithDisplayId and
         * From variants. Only exact matching tells the three apart.
         */
        public static final String MEDIA_CENTER_MEDIA_PART_START_UP_WITH_DISPLAY_ID ="mediaCenterMediaPartStartUpWithDisplayId";
        public static final String MEDIA_CENTER_MEDIA_PART_START_UP = "mediaCenterMediaPartStartUp";

        public static final String MEDIA_CENTER_MEDIA_PART_START_UP_FROM = "mediaCenterMediaPartStartUpFrom";

        /**
         * mediaCenterMediaPartGetTabInfo is a prefix of its Async variant. GetTabId shares only
         * the mediaCenterMediaPartGetTab stem.
         */
        public static final String MEDIA_CENTER_MEDIA_PART_GET_TAB_INFO = "mediaCenterMediaPartGetTabInfo";
        public static final String MEDIA_CENTER_MEDIA_PART_GET_TAB_INFO_ASYNC = "mediaCenterMediaPartGetTabInfoAsync";
        public static final String MEDIA_CENTER_MEDIA_PART_GET_TAB_ID = "mediaCenterMediaPartGetTabId";
        public static final String MEDIA_CENTER_MEDIA_PART_BANNER_CLICK = "mediaCenterMediaPartBannerClick";

        /**
         * mediaCenterBannerClick differs from the media-part banner value above. Likewise, the
         * field named MEDIA_CENTER_MEDIA_PART_REGISTER_OPERATION_EVENT holds the shorter
         * mediaCenterOperationEvent, not the media-part operation value.
         */
        public static final String MEDIA_CENTER_REGISTER_BANNER_CLICK = "mediaCenterBannerClick";
        public static final String MEDIA_CENTER_MEDIA_PART_OPERATION_EVENT = "mediaCenterMediaPartOperationEvent";
        /**
         * CtrlPlay and CtrlPause each gain a V2 form by appending V2, so each base value is a
         * prefix of its V2 value. ListPlay and ListPause are separate words, not suffixed forms.
         */
        public static final String MEDIA_CENTER_MEDIA_PART_CTRL_PLAY = "mediaCenterMediaPartCtrlPlay";
        public static final String MEDIA_CENTER_MEDIA_PART_CTRL_PLAY_V2 = "mediaCenterMediaPartCtrlPlayV2";
        public static final String MEDIA_CENTER_MEDIA_PART_CTRL_PAUSE = "mediaCenterMediaPartCtrlPause";
        public static final String MEDIA_CENTER_MEDIA_PART_CTRL_PAUSE_V2 = "mediaCenterMediaPartCtrlPauseV2";
        public static final String MEDIA_CENTER_MEDIA_PART_CTRL_LIST_PLAY = "mediaCenterMediaPartCtrlListPlay";
        public static final String MEDIA_CENTER_MEDIA_PART_CTRL_LIST_PAUSE = "mediaCenterMediaPartCtrlListPause";
        public static final String MEDIA_CENTER_MEDIA_PART_GET_SOURCETYPE = "mediaCenterMediaPartGetSourceType";
        public static final String MEDIA_CENTER_MEDIA_PART_REGISTER_OPERATION_EVENT ="mediaCenterOperationEvent";
        public static final String MEDIA_CENTER_PART_EXT_OPERATION_ASYNC = "mediaCenterPartExtOperationAsync";

        /**
         * MEDIA_CONTROL_PLAY_FOR_MEDIA_ID, declared later, holds mediaCenterPlayForMediaID, which
         * is a prefix of this Ext value.
         */
        public static final String MEDIA_CONTROL_PLAY_FOR_MEDIA_ID_EXT ="mediaCenterPlayForMediaIDExt";

        /**
         * The VR channel keys here start with mediaCenter, while SEND_VR_TTS_ACTION_RESULT and the
         * two get...Binder keys that close this group do not.
         */
        public static final String MEDIA_CENTER_ASYNC_SEND_VRCHANNEL_RESULT = "mediaCenterAsyncSendVrChannelResult";
        public static final String MEDIA_CENTER_VR_SEMANTIC_DISPATCH = "mediaCenterVrSemanticDispatch";
        public static final String MEDIA_CENTER_DECLARE_VR_CTRL_PRIORITY = "mediaCenterDeclareVrCtrlPriority";
        public static final String MEDIA_CENTER_DECLARE_VR_CHANNEL_CAPABILITY = "mediaCenterDeclareVrChannelCapability";
        public static final String MEDIA_CENTER_CANCEL_VR_CHANNEL_CAPABILITY = "mediaCenterCancelVrChannelCapability";
        public static final String SEND_VR_TTS_ACTION_RESULT = "sendVrTtsActionResult";
        public static final String GET_VR_INTERNAL_BINDER = "getVrInternalBinder";
        public static final String GET_MAIN_BINDER = "getMainBinder";


        public static final String GET_HISTORY_LIST = "getHistoryList";
        public static final String MEDIA_CONTROL_GET_MEDIA_LIST = "getMediaList";

        public static final String MEDIA_CONTROL_GET_MEDIA_CONTENT_TYPE_LIST = "getMediaContentTypeList";

        public static final String MEDIA_CONTROL_GET_SOURCE_TYPE = "getSourceType";

        /**
         * This value is mediaCenterPlayMediaList, which is a different string from
         * ctrlPlayMediaList under CTRL_PLAY_MEDIA_LIST.
         */
        public static final String MEDIA_CONTROL_PLAY_MEDIA_LIST = "mediaCenterPlayMediaList";

        public static final String VR_INTERNAL_SET_XIAOKA_API = "setXiaokaInternalApiSvc";

        /**
         * The CONTROL_CLIENT_REQUEST_UPDATE_SCREEN keys further down use mediaCenterRequestUpdate
         * values instead of a Change suffix.
         */
        public static final String MEDIA_CONTROL_SCREEN_STATUS_CHANGE = "mediaCenterScreenStatusChange";
        public static final String MEDIA_CONTROL_SCREEN_VIDE0_MESSAGE_CHANGE = "mediaCenterScreenVideoMessageChange";

        public static final String MEDIA_CONTROL_GET_BANNER ="mediaCenterGetBanner";

        public static final String MEDIA_CONTROL_DISPLAY_PLAY_VIDEO = "mediaCenterDisplayPlayVideo";

        /**
         * controlClientRegister is a prefix of controlClientRegisterv2 and of
         * controlClientRegisterNew further down. The v2 suffix here is lower-case, unlike the V2
         * suffixes elsewhere, and matching is case-sensitive.
         */
        public static final String CONTROL_CLIENT_REGISTER = "controlClientRegister";
        public static final String CONTROL_CLIENT_REGISTER_V2 = "controlClientRegisterv2";
        public static final String CONTROL_CLIENT_UNREGISTER = "controlClientUnregister";
        /**
         * This value puts a lower-case r directly after controlClient. It matches only when
         * written exactly that way.
         */
        public static final String CONTROL_CLIENT_REQUESTCONTROLLED = "controlClientrequestControlled";
        /**
         * The plain query value is a prefix of its WithDisplayId variant, just as with the driver
         * restriction registration keys near the top.
         */
        public static final String MEDIA_CENTER_QUERY_DRIVER_RESTRICTION = "mediaCenterQueryDriverRestriction";
        public static final String MEDIA_CENTER_QUERY_DRIVER_RESTRICTION_WITH_DISPLAY_ID = "mediaCenterQueryDriverRestrictionWithDisplayId";
        /**
         * vrInternalPlayCtrlPlay is a prefix of vrInternalPlayCtrlPlayType, so a startsWith test
         * on the play key would also catch the play-type key.
         */
        public static final String VR_INTERNAL_PLAY_CTRL_PLAY = "vrInternalPlayCtrlPlay";
        public static final String VR_INTERNAL_PLAY_CTRL_PAUSE = "vrInternalPlayCtrlPause";
        public static final String VR_INTERNAL_PLAY_CTRL_PREVIOUS = "vrInternalPlayCtrlPrevious";
        public static final String VR_INTERNAL_PLAY_CTRL_NEXT = "vrInternalPlayCtrlNext";
        public static final String VR_INTERNAL_PLAY_CTRL_REPLAY = "vrInternalPlayCtrlReplay";
        public static final String VR_INTERNAL_PLAY_CTRL_STOP = "vrInternalPlayCtrlStop";
        public static final String VR_INTERNAL_PLAY_CTRL_PLAYTYPE = "vrInternalPlayCtrlPlayType";
        public static final String VR_INTERNAL_PLAY_CTRL_QUALITY = "vrInternalPlayCtrlQuality";
        public static final String VR_INTERNAL_PLAY_CTRL_COLLECT = "vrInternalPlayCtrlCollect";
        public static final String VR_INTERNAL_PLAY_CTRL_DOWNLOAD = "vrInternalPlayCtrlDownload";
        public static final String VR_INTERNAL_PLAY_CTRL_FASTFORWARD = "vrInternalPlayCtrlFastForward";
        public static final String VR_INTERNAL_PLAY_CTRL_REWIND = "vrInternalPlayCtrlRewind";
        /**
         * These keys come in play and search pairs for radio, music and news, plus one app-control
         * key ending in upper-case APP, and all start with vrInternalHandle.
         */
        public static final String VR_INTERNAL_HANDLE_PLAY_RADIO = "vrInternalHandlePlayRadio";
        public static final String VR_INTERNAL_HANDLE_SEARCH_RADIO = "vrInternalHandleSearchRadio";
        public static final String VR_INTERNAL_HANDLE_PLAY_MUSIC = "vrInternalHandlePlayMusic";
        public static final String VR_INTERNAL_HANDLE_SEARCH_MUSIC = "vrInternalHandleSearchMusic";
        public static final String VR_INTERNAL_HANDLE_PLAY_NEWS = "vrInternalHandlePlayNews";
        public static final String VR_INTERNAL_HANDLE_SEARCH_NEWS = "vrInternalHandleSearchNews";
        public static final String VR_INTERNAL_HANDLE_CTRL_APP = "vrInternalHandleCtrlAPP";
        /**
         * These fields are named CONTROL_CLIENT, but their values start with mediaCenter, so
         * searching the values for controlClient will not find them.
         */
        public static final String CONTROL_CLIENT_SET_FLOATVIEW_VISIBILITY = "mediaCenterSetFloatViewVisibility";
        public static final String CONTROL_CLIENT_REGISTER_NEW = "controlClientRegisterNew";
        public static final String CONTROL_CLIENT_SET_FLOATVIEW_SHOW_MODE = "mediaCenterSetFloatViewShowMode";
        public static final String CONTROL_CLIENT_REQUEST_UPDATE_SCREEN_STATUS = "mediaCenterRequestUpdateScreenStatus";
        public static final String CONTROL_CLIENT_REQUEST_UPDATE_SCREEN_VIDEO_MESSAGE = "mediaCenterRequestUpdateScreenVideoMessage";

        /**
         * The value ends in GetIconByName, not ByPackageName, and must be matched as written.
         */
        public static final String MEDIA_CONTROL_GET_ICON_BY_PACKAGE_NAME = "mediaCenterControlGetIconByName";
        public static final String MEDIA_CONTROL_START_MULTI_SCREEN_ACTION = "mediaCenterStartMultiScreenAction";


        /**
         * register is a prefix of registerEx, registerVrEx, registerWidgetEx and
         * registerWidgetClient. Only equals keeps it apart from them.
         */
        public static final String MEDIA_CONTROL_REGISTER = "register";
        public static final String MEDIA_CONTROL_UNREGISTER = "unregister";
        public static final String MEDIA_CONTROL_PLAY_FOR_MEDIA_ID = "mediaCenterPlayForMediaID";
        /**
         * mediaCenterControlPlayAndStart is a prefix of the WithDisplayId value declared further
         * down.
         */
        public static final String MEDIA_CONTROL_PLAY_AND_START_APP = "mediaCenterControlPlayAndStart";
        /**
         * requestControl appears inside controlClientrequestControlled, but not at its start, so
         * it is not a prefix of that key.
         */
        public static final String MEDIA_CONTROL_REQUESTCONTROL="requestControl";

        public static final String MEDIA_CONTROL_GET_MEDIA_INFO = "mediaCenterGetMediaInfo";
        public static final String MEDIA_CENTER_REGISTER_MEDIA_ACCOUNT_INFO_CHANGE = "mediaCenterRegisterMediaAccountInfoChange";

        public static final String MEDIA_CENTER_UPDATE_MEDIA_ACCOUNT_INFO = "mediaCenterUpdateMediaAccountInfo";
        public static final String MEDIA_CENTER_GET_MEDIA_ACCOUNT_INFO = "mediaCenterGetMediaAccountInfo";
        public static final String MEDIA_CENTER_GET_MEDIA_ACCOUNT_GATHER = "mediaCenterGetMediaAccountGather";
        /**
         * mediaCenterGetToken is not a prefix of the controller keys, whose values begin
         * mediaCenterGetControl. Those two then differ only by the word Client.
         */
        public static final String MEDIA_CENTER_GET_TOKEN = "mediaCenterGetToken";
        public static final String MEDIA_CENTER_GET_CONTROLLER_TOKEN = "mediaCenterGetControlToken";
        public static final String MEDIA_CENTER_GET_CONTROLLER_CLIENTTOKEN = "mediaCenterGetControlClientToken";


        public static final String MEDIA_CONTROL_GET_MEDIA_LIST_BY_TYPE = "mediaCenterGetMediaListByType";
        /**
         * mediaCenterGetMusicPlaybackInfo is a different string from getMusicPlaybackInfo and its
         * WithPackageName variant near the top.
         */
        public static final String MEDIA_CONTROL_GET_MUSICPLAYBACKINFO = "mediaCenterGetMusicPlaybackInfo";
        public static final String MEDIA_CONTROL_PLAY_CTRL_PLAY = "mediaControlPlayCtrlPlay";
        /**
         * mediaControlPlayCtrlPlay, on the line above, is a prefix of mediaControlPlayCtrlPlay3.
         */
        public static final String MEDIA_CONTROL_PLAY_CTRL_PLAY_BY_3="mediaControlPlayCtrlPlay3";
        /**
         * These two values drop the mediaControl prefix and extend playCtrlPlay, so playCtrlPlay
         * from earlier is a prefix of both.
         */
        public static final String MEDIA_CONTROL_PLAY_CTRL_PLAY_BY_CONTENT = "playCtrlPlayByContent";
        public static final String MEDIA_CONTROL_PLAY_CTRL_PLAY_BY_MEDIAID = "playCtrlPlayByMediaID";
        /**
         * This value starts with a capital M, while the play value above starts with lower-case
         * mediaControl. equals is case-sensitive, so a lower-case spelling would not match.
         */
        public static final String MEDIA_CONTROL_PLAY_CTRL_PAUSE = "MediaControlPlayCtrlPause";
        /**
         * playCtrlPause is a prefix of playCtrlPauseByToken.
         */
        public static final String MEDIA_CONTROL_PLAY_CTRL_PAUSE_BYTOKEN = "playCtrlPauseByToken";
        public static final String GET_EX_DATA = "getExData";
        /**
         * Compared with mediaCenterUpdatePlayList and mediaCenterUpdateCurrentPlayList, this value
         * inserts different words before PlayList, so none of the three is a prefix of another.
         */
        public static final String MEDIA_CENTER_UPDATE_MEDIA_PLAY_LIST = "mediaCenterUpdateMediaPlayList";
        public static final String GET_PLAY_LIST = "getPlayList";
        public static final String MEDIA_CONTROL_PLAY_MEDIA_CONTENT = "mediaCenterPlayMediaContent";
        public static final String MEDIA_CONTROL_START_APP_WITH_DISPLAY_ID = "mediaCenterControlStartWithDisplayId";
        public static final String MEDIA_CONTROL_PLAY_AND_START_APP_WITH_DISPLAY_ID = "mediaCenterControlPlayAndStartWithDisplayId";
        public static final String MEDIA_CENTER_MEDIA_APP_LIST_REGISTER = "mediaCenterMediaAppListRegister";
        public static final String MEDIA_CENTER_MEDIA_DOCK_START_UP = "mediaCenterDockStartUp";
        public static final String MEDIA_CENTER_UPDATE_CURRENT_LYRIC = "mediaCenterUpdateCurrentLyric";
        /**
         * This field holds the same string as the line above, so the two are one key. A switch
         * cannot list both as case labels, because Java rejects duplicate case constants.
         */
        public static final String MEDIA_CENTER_UPDATE_NEWS_CURRENT_LYRIC = "mediaCenterUpdateCurrentLyric";

        /**
         * Holds the same string as MEDIA_CENTER_UPDATE_CURRENT_RECOMMENDINFO, so the duplicate
         * case label rule applies to this pair as well.
         */
        public static final String MEDIA_CENTER_UPDATE_NEWS_CURRENT_RECOMMEND = "mediaCenterUpdateCurrentRecommendInfo";

        /**
         * This value writes PlayBack with a capital B, like the music update key, while the news
         * key below writes Playback. Each value must be matched exactly as spelled.
         */
        public static final String MEDIA_CENTER_UPDATE_RESUME_PLAY_BACK_STATE = "mediaCenterUpdateResumePlayBackState";

        public static final String MEDIA_CONTROL_ACTIVITY_RETURN = "mediaCenterActivityReturn";

        public static final String MEDIA_CENTER_UPDATE_NEWS_PLAY_BACK_STATE = "mediaCenterUpdateNewsPlaybackState";

        public static final String MEDIA_CONTROL_SEARCH_MEDIA_LIST = "mediaCenterSearchMediaList";


        public static final String MEDIA_CENTER_DECLARE_MEDIACENTER_CAPABILITY ="mediaCenterDeclareMediaCenterCapability";
        /**
         * mediaCenterRegisterMusic is a prefix of mediaCenterRegisterMusicNew. The news and video
         * register keys are separate strings.
         */
        public static final String MEDIA_CENTER_REGISTER_MUSIC = "mediaCenterRegisterMusic";
        public static final String MEDIA_CENTER_REGISTER_MUSIC_NEW = "mediaCenterRegisterMusicNew";
        public static final String MEDIA_CENTER_REGISTER_NEWS = "mediaCenterRegisterNews";

        /**
         * These values are distinct from the mediaCenterDeclareVrChannelCapability and
         * mediaCenterCancelVrChannelCapability keys earlier.
         */
        public static final String DECLARE_VR_SEMANTICS_CAPABILITY="declareVrSemanticsCapability";
        public static final String CANCEL_VR_SEMANTICS_CAPABILITY="cancelVrSemanticsCapability";

        public static final String MEDIA_CENTER_REGISTER_VIDEO = "mediaCenterRegisterVideo";

        /**
         * mediaCenterUpdateMediaContent is a prefix of this value as well as of the New variant.
         * Three keys share that start, and only exact matching separates them.
         */
        public static final String MEDIA_CENTER_UPDATE_MEDIACONTENT_TYPE_LIST= "mediaCenterUpdateMediaContentTypeList";

    }
}
