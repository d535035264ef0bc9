package com.zallezo.sdk.mediacenter.ability;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import com.jallatec.eas.sdk.vr.channel.VrChannelDataListener;
import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.jallatec.eas.sdk.vr.channel.VrTtsResultListener;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.IMusicRecoveryCallback;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.StateListener;
import com.zallezo.sdk.mediacenter.bean.ContentInfo;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import com.zallezo.sdk.mediacenter.bean.MediaAccountGather;
import com.zallezo.sdk.mediacenter.bean.MediaAccountInfo;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaClientV2;
import com.zallezo.sdk.mediacenter.bean.MediaInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListsInfo;
import com.zallezo.sdk.mediacenter.bean.MusicClient;
import com.zallezo.sdk.mediacenter.bean.RecommendInfo;
import com.zallezo.sdk.mediacenter.bean.SoundQuality;
import com.zallezo.sdk.mediacenter.callback.BtHeadsetListener;
import com.zallezo.sdk.mediacenter.callback.DriverRestrictionsCallback;
import com.zallezo.sdk.mediacenter.callback.OnFocusedClientChangeListener;
import com.zallezo.sdk.mediacenter.callback.OnMediaAccountInfoChangeListener;
import com.zallezo.sdk.mediacenter.callback.OnMediaPlayTimeListener;
import com.zallezo.sdk.mediacenter.callback.OnSoundQualityEffectCapabilityChangeListener;
import com.zallezo.sdk.mediacenter.exception.MediaCenterException;

import java.util.List;

/**
 * 音乐中心客户端平台api接口
 */
@ProtobufClass
@KeepSDK
public interface IZallezoMediaCenterAPI {

    /**
     * Deprecated. registerMusic is the non-deprecated way to register. Both return an Object that
     * later calls take as client or objectFlag, and unregister releases it.
     */
    @Deprecated
    Object register(Binder binder);

    /**
     * 播放服务主动向系统注册
     *
     * @param packageName 注册者的包名
     * @param musicClient 注册者的对象
     * @return 注册标识
     */
    Object registerMusic(String packageName, MusicClient musicClient);

    /**
     * 解除注册
     *
     * @param objectFlag    注册时的返回值
     * @return 是否解注册成功
     */
    boolean unregister(Object objectFlag);

    /**
     * 更新当前音源类型
     *
     * @param client     接口调用方
     * @param sourceType 音源类型
     */
    void updateCurrentSourceType(Object client, int sourceType);

    /**
     * 根据uuid更新当前播放进度
     *
     * @param client    接口调用方
     * @param uuid      媒体的uuid
     * @param time      播放进度
     */
    void updateCurrentProgress(Object client, String uuid, long time);

    /**
     * 当前所播放的歌词内容
     *
     * @param client    接口调用方
     * @param lyric     当前播放歌曲的歌词内容
     */
    void updateCurrentLyric(Object client, String lyric);

    /**
     * 更新当前播放的播放列表
     *
     * @param client       接口调用方
     * @param currentIndex 当前播放的位置
     * @param playlist     播放列表
     */
    void updateCurrentPlaylist(Object client, int currentIndex, List<MediaInfo> playlist);

    /**
     * 更新音源状态
     *
     * @param client     接口调用方
     * @param sourceType 音源类型
     * @param source     状态
     * @param resion     原因
     * @return 是否更新成功
     */
    boolean updateSourceState(Object client, int sourceType, int source, String resion);

    /**
     * 获取当前客户端的恢复的媒体列表对象
     */
    MediaListInfo getRecoveryMediaList(Object client) throws MediaCenterException;

    /**
     * 更新媒体列表信息
     *
     * @param client    接口调用方
     * @param mediaList 媒体列表信息
     */
    void updateMediaList(Object client, MediaListInfo mediaList);

    /**
     * 获取所有媒体账号的信息
     *
     * @return 媒体账号集合
     */
    MediaAccountGather getMediaAccountGather();

    /**
     * 获取媒体账号的信息
     *
     * @param packageName 媒体账号的包名
     * @return 获取到的媒体账号信息
     */
    MediaAccountInfo getMediaAccountInfo(String packageName);

    /**
     * 更新媒体账号信息
     *
     * @param client 账号的客户端
     * @param accountInfo 账号信息
     */
    void updateMediaAccountInfo(Object client, MediaAccountInfo accountInfo);

    /**
     * 注册媒体账号信息变化监听
     *
     * @param listener 账号信息变化监听
     */
    void registerOnMediaAccountInfoChangeListener(OnMediaAccountInfoChangeListener listener);

    /**
     * 更新恢复播放状态
     *
     * @param client 接口调用方
     * @param state  状态
     */
    void updateResumePlaybackState(Object client, int state);

    /**
     * 更新当前的播放状态
     *
     * @param client             接口调用方
     * @param musicPlaybackInfo  保存当前播放状态的对象
     */
    boolean updateMusicPlaybackState(Object client, MusicPlaybackInfo musicPlaybackInfo);

    /**
     * 获取当前客户端的恢复的媒体播放信息
     */
    MusicPlaybackInfo getRecoveryMusicPlaybackInfo(Object client) throws MediaCenterException;

    /**
     * 请求播放
     *
     * @param client 接口调用方
     */
    boolean requestPlay(Object client);

    /**
     * 请求指定音源播放
     */
    boolean requestPlay(Object client, int sourceType);

    /**
     * 查询当前焦点客户端
     *
     * @param client 接口调用方
     */
    public String queryCurrentFocusClient(Object client) throws MediaCenterException;

    /**
     * 注册焦点客户端变化监听
     *
     * @param listener 监听
     */
    public void registerOnFocusedClientChangeListener(Object client, OnFocusedClientChangeListener listener);

    /**
     * 向媒体中心提供恢复跳转intent
     */
    public boolean registerMusicRecoveryIntent(Object client, int sourceType, Intent intent) throws MediaCenterException;

    /**
     * 取消恢复跳转intent
     */
    public boolean unRegisterMusicRecoveryIntent(Object client) throws MediaCenterException;

    /**
     * 设置恢复播放回调
     * @param callback 恢复播放时的回调接口
     */
    public void setMusicRecoveryCallback(Object client, IMusicRecoveryCallback callback) throws MediaCenterException;

    /**
     * 恢复播放结束后调用
     */
    public void onMusicRecoveryComplete(Object client) throws MediaCenterException;

    /**
     * 更新推荐信息
     * @param recommendInfo 推荐信息
     */
    @Deprecated
    boolean updateCurrentRecommendInfo(Object client, RecommendInfo recommendInfo);

    /**
     * 更新多个媒体列表信息
     * @param listInfo 媒体列表信息
     */
    boolean updateMultiMediaList(Object client, MediaListsInfo listInfo) throws MediaCenterException;

    /**
     * 更新收藏信息
     */
    public void updateCollectMsg(Object client, int contentType, String dataId) throws MediaCenterException;

    /**
     * 更新收藏信息
     */
    public void updateCollectMsg(Object client, int contentType, int operationId, String entityIds, int pageIndex, String planeName) throws MediaCenterException;

    /**
     * 更新错误消息
     *
     * @param sourceType    音源类型
     * @param errorMsg      错误信息
     */
    public void updateErrorMsg(Object client, int sourceType, String errorMsg);

     /**
      * 更新媒体内容
      *
      * @param client    接口调用方
      * @param list      内容列表
      */
    boolean updateMediaContent(Object client, List<ContentInfo> list) throws MediaCenterException;

     /**
      * 获取音效（音质效果）
      *
      * @param mode      模式
      */
    public SoundQuality getSoundQuality(int mode);

     /**
      * 查询音效（音质效果）能力
      *
      * @param mode      模式
      */
    public int querySoundQualityEffectCapability(int mode);

     /**
      * 注册音效（音质效果）能力变化监听
      *
      * @param listener      变化监听
      */
    public void registerOnSoundQualityEffectCapabilityChangeListener(Object client, OnSoundQualityEffectCapabilityChangeListener listener);

     /**
      * VR方法，发送TTS动作结果
      *
      * @param callback          回调接口
      * @return                  是否执行成功
      */
    boolean sendVrTtsActionResult(Object client, String intent, String voice, VrTtsResultListener callback) throws MediaCenterException;

     /**
      * VR语义处理统一接口
      *
      * @param vrTopicID         语义分支ID
      * @param intent            意图
      */
    public String vrSemanticDispatch(int vrTopicID, String intent);

    /**
     * 声明视频的VR语义能力
     *
     * @param channelInfo             通道信息
     * @param topicType               语义类型
     * @param listener                语义处理接口
     * @return                        是否成功
     */
    boolean declareVrSemanticsCapabilityForVideo(Object client, VrChannelInfo channelInfo, int[] topicType, VrChannelDataListener listener) throws MediaCenterException;

    /**
     * 取消支持的收藏类型
     *
     * @return                        是否成功
     */
    boolean cancelSupportCollectTypes(Object client, int[] collectTypes);

    /**
     * Deprecated. IllegalArgumentException is unchecked, so this throws clause documents the
     * failure but does not force callers to catch it.
     */
    @Deprecated
    void connect(Object callback) throws IllegalArgumentException;

    /**
     * Deprecated. Takes the same client and VrChannelInfo as declareVrSemanticsCapability and may
     * throw MediaCenterException.
     */
    @Deprecated
    boolean asyncSendVrChannelResult(Object client, VrChannelInfo channelInfo, String data) throws MediaCenterException;

    /**
     * 取消支持的下载类型
     *
     * @return                        是否成功
     */
    boolean cancelSupportDownloadTypes(Object client, int[] types);

    /**
     * 取消VR语义能力
     *
     * @param channelInfo             通道信息
     * @return                        是否成功
     */
    boolean cancelVrSemanticsCapability(Object client, VrChannelInfo channelInfo) throws MediaCenterException;

    /**
     * 声明媒体中心能力
     *
     * @param registerType        能力类型
     */
    public void declareMediaCenterCapability(Object client, int[] registerType);

    /**
     * 启动自身的后台Activity
     *
     * @param objectFlag      注册时的返回值
     * @param intent          要启动的intent
     * @param bundle          启动参数
     */
    public void startSelfActivityBackground(Object objectFlag, Intent intent, Bundle bundle);

    /**
     * 启动自身的后台Activity
     *
     * @param objectFlag      注册时的返回值
     * @param intent          要启动的intent
     */
    public void startSelfActivityBackground(Object objectFlag, Intent intent);

    /**
     * 声明VR语义能力
     *
     * @param channelInfo             通道信息
     * @param messageType             语义类型
     * @param listener                语义处理接口
     * @return                        是否成功
     */
    boolean declareVrSemanticsCapability(Object client, VrChannelInfo channelInfo, int[] messageType, VrChannelDataListener listener) throws MediaCenterException;

    /**
     * 声明支持的下载类型
     *
     * @return         是否成功
     */
    boolean declareSupportDownloadTypes(Object client, int[] types);

    /**
     * 解除驾驶限制监听
     *
     * @param deviceCallback          驾驶限制回调
     */
    void deinitDrivingRestrictions(DriverRestrictionsCallback deviceCallback);

    /**
     * The status is a plain int, and this interface declares no constants for it. Compare it
     * against the values the implementation defines.
     */
    int getBtHeadsetStatus();

    /**
     * Register and unregister take the same obj and listener pair. Pass the same instances to
     * unregisterBtHeadset to remove this registration.
     */
    void registerBtHeadset(Object obj, BtHeadsetListener listener);

    void unregisterBtHeadset(Object obj, BtHeadsetListener listener);

    /**
     * Overload of initDrivingRestrictions(int, callback). deinitDrivingRestrictions takes only the
     * callback, so keep this instance to undo either overload.
     */
    void initDrivingRestrictions(int resId, int videoId, DriverRestrictionsCallback controllerCallback);

    /**
     * Driver-scoped overload: DriverId and VideoId are ints, and startTimeMillis is a long in
     * milliseconds. Removal goes through unregisterOnMediaPlayTimeListener with the same callback
     * object.
     */
    void registerOnMediaPlayTimeListener(int DriverId, MediaAppGather mediaAppGather, int VideoId, long  startTimeMillis, OnMediaPlayTimeListener playerCallback);

    /**
     * 更新当前播放进度
     */
    void updateCurrentProgress(Object client, long time) ;

    /**
     * Takes only the listener. It is the one handle for removing a registration made by either
     * registerOnMediaPlayTimeListener overload.
     */
    void unregisterOnMediaPlayTimeListener(OnMediaPlayTimeListener controllerCallback);

     /**
      * 删除启动项
      *
      * @return         是否成功
      */
    boolean deleteStartUp(Object client);

    /**
     * 更新启动项
     *
     * @param pendingIntent      启动用的intent
     * @param updateCurrent      已存在时是否更新
     * @return         是否成功
     */
    boolean updateStartUp(Object client, PendingIntent pendingIntent, boolean updateCurrent);

    /**
     * Takes a single type. The getDrivingRestrictions overloads query with the same kind of int.
     */
    void initDrivingRestrictions(int type, DriverRestrictionsCallback callback);

    /**
     * Overload with a message id. Java picks it by argument count, so passing one int calls
     * getDrivingRestrictions(int) instead.
     */
    boolean getDrivingRestrictions(int type, int msgId);

    boolean getDrivingRestrictions(int type);

    /**
     * 声明支持的收藏类型
     *
     * @return             是否成功
     */
    boolean declareSupportCollectTypes(Object client, int[] collectTypes);

    /**
     * 更新媒体音源类型列表
     *
     * @return        是否成功
     */
    boolean updateMediaSourceTypeList(Object client, int[] list);

    /**
     * playTime and intervalTime are both int here, while registerOnMediaPlayTimeListener takes
     * intervalTime as a long. Intervals above Integer.MAX_VALUE cannot be passed to this update.
     */
    boolean updateMediaPlayTimeInterval(MediaAppGather mediaAppGather, int playTime, int intervalTime);

    /**
     * Overload without a driver id. A call that also needs a start time goes to the five-argument
     * form.
     */
    void registerOnMediaPlayTimeListener(MediaAppGather mediaAppGather, int playTime, long intervalTime, OnMediaPlayTimeListener callback);

    /**
     * Overload without driverId. The driverId form takes the same likeStatus int.
     */
    boolean resetMediaPlayTime(MediaAppGather mediaAppGather, int likeStatus);

    boolean resetMediaPlayTime(int driverId, MediaAppGather mediaAppGather, int likeStatus);

    /**
     * Driver-scoped variant of updateMediaPlayTimeInterval, with the same int ranges for playTime
     * and intervalTime.
     */
    boolean updateMediaPlayTimeInterval(int driverId, MediaAppGather mediaAppGather, int playTime, int intervalTime);

    /**
     * Returns an Object handle, the same return type as registerMusic and register.
     */
    Object registerExtClient(String type, MediaClientV2 limit);

    /**
     * 更新媒体内容类型列表
     *
     * @param list             内容类型列表
     */
    void updateMediaContentTypeList(Object typeNames, List<IMediaContentType> list);

    /**
     * 注册车辆信号回调
     */
    void registerCarSignalCallback(Object callback, StateListener driverRestrictionType) throws MediaCenterException;

    /**
     * Sub-API accessor. Suffix casing varies: getMediaControlClientApi and getVrMusicApi end in
     * Api, and the two part accessors end in API.
     */
    IZallezoMediaControlClientAPI getMediaControlClientApi();

    /**
     * Returns the controller-side interface. Its own register returns the client token that its
     * other calls take.
     */
    IZalleZoMediaControllerAPI getMediaControllerApi();

    IZallezoMediaPartControllerAPI getMediaPartControllerAPI();

    /**
     * Returns the media-card client interface. Its registration calls take an Object as the first
     * argument instead of returning a handle.
     */
    IZallezoMediaPartClientAPI getMediaPartClientAPI();

    IZallezoVrMusicCtrlAPI getVrMusicApi();
}
