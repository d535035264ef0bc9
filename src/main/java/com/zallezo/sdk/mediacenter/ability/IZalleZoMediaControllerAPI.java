package com.zallezo.sdk.mediacenter.ability;

import android.graphics.Bitmap;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.bean.IMediaContentTypeGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListWrapper;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;
import com.zallezo.sdk.mediacenter.callback.MediaAppListChangeListener;
import com.zallezo.sdk.mediacenter.control.MediaController;
import com.zallezo.sdk.mediacenter.control.bean.MediaGather;
import com.zallezo.sdk.mediacenter.control.bean.MusicPlaybackInfo;

import java.util.List;

/**
 * 媒体中心控制端api接口
 */
@ProtobufClass
@KeepSDK
public interface IZalleZoMediaControllerAPI {
    /**
     * 息屏或者亮屏的统一处理
     *
     * @param client   指定的客户端
     * @param fromPkg  从谁来
     * @param content  内容
     * @param callback 观察者
     */
    void screenStatusChange(Object client, String fromPkg,
                            String content, BaseCallback<String> callback);

    /**
     * 统一视频消息处理
     *
     * @param client   指定的客户端
     * @param fromPkg  从谁来
     * @param content  内容
     * @param callback 观察者
     */
    void screenVideoMessageChange(Object client, String fromPkg,
                                  String content, BaseCallback<String> callback);

    /**
     * activity返回主屏
     *
     * @param client   指定的客户端
     * @param fromPkg  从谁来
     * @param content  内容
     * @param callback 观察者
     */
    void activityReturn(Object client, String fromPkg,
                        String content, BaseCallback<String> callback);

    /**
     * 显示并播放视频
     *
     * @param client   指定的客户端
     * @param fromPkg  从谁来
     * @param content  内容
     * @param callback 观察者
     */
    void displayPlayVideo(Object client, String fromPkg,
                          String content, BaseCallback<String> callback);

    /**
     * 开始多屏动作
     *
     * @param client   指定的客户端
     * @param fromPkg  从谁来
     * @param content  内容
     * @param callback 观察者
     */
    void startMultiScreenAction(Object client, String fromPkg,
                                String content, BaseCallback<String> callback);

    /**
     * 获取当前音源
     *
     * @param client 指定的客户端
     * @return 获取到当前音源类型
     */
    int getSourceType(Object client);

    /**
     * 外部请求播放指定ID数据
     *
     * @param client    指定的客户端
     * @param sourceId  音源ID
     * @param keyword   媒体ID
     * @return 请求是否成功
     */
    boolean playCtrlPlayByMediaID(Object client, int sourceId, String keyword);

    /**
     * 外部请求按内容播放
     *
     * @param client    指定的客户端
     * @param sourceId  音源ID
     * @param keyword   内容
     * @return 请求是否成功
     */
    boolean playCtrlPlayByContent(Object client, int sourceId, String keyword);

    /**
     * 外部请求播放音乐
     *
     * @param client   指定的客户端
     * @return 开始播放 返回true
     */
    boolean playCtrlPlay(Object client);

    /**
     * 外部请求播放指定音源音乐
     *
     * @param client   指定的客户端
     * @param sourceId 音源ID
     * @param params   参数
     * @return 开始播放 返回true
     */
    boolean playCtlPlay(Object client, int sourceId, String params);

    /**
     * 外部请求暂停音乐
     *
     * @param client 指定的客户端
     * @return 暂停成功 返回true
     */
    boolean playCtrlPause(Object client);

    /**
     * 外部请求暂停指定音源音乐
     *
     * @param client   指定的客户端
     * @param sourceId 音源ID
     * @return 暂停成功 返回true
     */
    boolean playCtrlPause(Object client, int sourceId);

    /**
     * 注册接口
     *
     * @param packageName 注册者的包名
     * @param controller  注册者的对象
     * @return 注册标识
     */
    Object register(String packageName, MediaController controller);

    /**
     * 解注册接口
     *
     * @param client 注册时的返回值
     * @return 返回是否解注册成功
     */
    boolean unregister(Object client);

    /**
     * 客户申请控制权限
     *
     * @param client 注册时的返回值
     * @return 成功返回true
     */
    public boolean requestControl(Object client);

    /**
     * 播放指定ID的媒体
     *
     * @param client     指定的客户端
     * @param sourceType 音源类型
     * @param mediaId    媒体ID
     * @param callback   请求的回调
     */
    void playForMediaID(Object client, int sourceType, String mediaId, BaseCallback<AudioInfo> callback);

    /**
     * 播放列表中指定位置的媒体
     *
     * @param client       指定的客户端
     * @param sourceType   音源类型
     * @param playPosition 播放的位置
     * @param mediaType    请求的数据类型
     * @param callback     请求的回调
     */
    void playforMeidaList(Object client, int sourceType, int playPosition, String mediaType, BaseCallback<AudioInfo> callback);

    /**
     * 按内容播放
     *
     * @param client   指定的客户端
     * @param fromPkg  请求的包名
     * @param keyword  内容
     * @param callback 请求的回调
     */
    public void playForMediaContent(Object client, String fromPkg, String keyword, BaseCallback<AudioInfo> callback);

    /**
     * 播放指定ID的媒体
     *
     * @param client     指定的客户端
     * @param fromPkg    请求的包名
     * @param mediaType  请求的数据类型
     * @param sourceType 音源类型
     * @param mediaId    媒体ID
     * @param callback   请求的回调
     */
    void playForMediaID(Object client, String fromPkg, String mediaType, int sourceType, String mediaId, BaseCallback<AudioInfo> callback);

    /**
     * 查询特定媒体信息
     *
     * @param client    指定的客户端
     * @param sourceId  音源的ID
     * @param mediaType 媒体类型
     * @param callback  请求的回调
     */
    void getMediaInfo(Object client, int sourceId, String mediaType, BaseCallback<AudioInfo> callback);

    /**
     * 获取媒体中心管理的所有APP
     *
     * @return 媒体APP集合
     */
    MediaAppGather getCurrentMediaAppList();

    /**
     * 获取媒体APP的icon
     *
     * @param info 媒体APP的信息
     * @param size icon的大小
     * @return icon
     */
    Bitmap getMediaAppIcon(MediaAppInfo info, int size);

    /**
     * 启动指定的APP并播放
     *
     * @param appInfo APP的信息
     */
    void playAndStartApp(MediaAppInfo appInfo);

    /**
     * 在指定屏幕上启动指定的APP并播放
     *
     * @param appInfo  APP的信息
     * @param regionId 屏幕ID
     */
    void playAndStartApp(MediaAppInfo appInfo, int regionId);

    /**
     * 在指定屏幕上启动指定的APP
     *
     * @param appInfo  APP的信息
     * @param regionId 屏幕ID
     */
    void startApp(MediaAppInfo appInfo, int regionId);

    /**
     * 获取媒体列表
     *
     * @param client      指定的客户端
     * @param type        媒体类型
     * @param appId       appId
     * @param packageName 包名
     * @param callback    请求的回调
     */
    void getMediaList(Object client, int type, int appId, String packageName, BaseCallback<MediaListWrapper> callback);

    /**
     * 通过关键字搜索媒体列表
     *
     * @param client     指定的客户端
     * @param sourceType 音源类型
     * @param regionId   屏幕ID
     * @param keyword    关键字
     * @param offset     列表的起始位置
     * @param limit      列表的限制
     * @param callback   请求的回调
     */
    void searchForMediaList(Object client, int sourceType, int regionId, String keyword, int offset,
                            int limit, BaseCallback<List<AudioInfo>> callback);

    /**
     * 获取banner
     *
     * @param client   指定的客户端
     * @param areaType 区域类型
     * @param nameKey  名称
     * @param callback 请求的回调
     */
    void getBanner(Object client, int areaType, int nameKey, BaseCallback<MediaListWrapper> callback);

    /**
     * 获取媒体列表
     *
     * @param client 指定的客户端
     * @return 媒体列表
     */
    MediaGather getMediaList(Object client);

    /**
     * 获取媒体内容类型列表
     *
     * @param client 指定的客户端
     * @return 媒体内容类型信息
     */
    IMediaContentTypeGather getMediaContentTypeList(Object client);

    /**
     * 获取当前播放信息
     *
     * @param client 指定的客户端
     * @return 当前的播放信息
     */
    MusicPlaybackInfo getMusicPlaybackInfo(Object client);

    /**
     * 注册APP列表监听
     *
     * @param listener APP列表监听
     */
    void registerMediaAppListChangeListener(MediaAppListChangeListener listener);
}
