package com.zallezo.sdk.mediacenter.ability;

import android.os.IBinder;

import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc;
import com.zallezo.sdk.mediacenter.SourceTypeGather;
import com.zallezo.sdk.mediacenter.WidgetMethodHandler;
import com.zallezo.sdk.mediacenter.bean.HistoryAppInfo;
import com.zallezo.sdk.mediacenter.bean.IContentLists;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;
import com.zallezo.sdk.mediacenter.control.bean.MediaGather;

import jallatec.eas.xsf.mediacenter.IMediaListsEx;
import jallatec.xsf.widget.IReceiveWidgetInfoCallback;

/**
 * 控制应用挂件接口
 */
@KeepSDK
@SuppressWarnings("unused")
@ProtobufClass
public interface IZallezoWidgetAPI {

    /**
     * 小挂件绑定时的初始化回调
     *
     * @param callback 回调
     */
    void initCallBack(IReceiveWidgetInfoCallback callback);

    /**
     * 设置AppMethodHandler
     *
     * @param widgetMethodHandler widgetMethodHandler
     */
    void initWidgetClient(WidgetMethodHandler widgetMethodHandler);

    /**
     * 接收小挂件回调
     *
     * @param appExtraSvc {@link IZallezoWidgetApiSvc}
     */
    void setWidgetApiSvc(IZallezoWidgetApiSvc appExtraSvc);

    /**
     * App可用信号源响应小挂件
     */
    SourceTypeGather getSourceTypeList();

    /**
     * App可用、播放中的媒体响应小挂件
     */
    MediaGather getPlayList();

    /**
     * 找出和指定的eSourceType最接近的信源类型来响应rCar
     *
     * @param eSourceType SourceType
     */
    void onSourceSelected(String eSourceType, int list);

    /**
     * 是否正在播放 控制暂停
     */
    int ctrlPause();

    /**
     * 是否正在播放 控制播放
     */
    int ctrlPlay();

    /**
     * Sets the play order for list without a callback. The four-argument overload below also
     * reports the outcome.
     */
    int playCtrlPlayType(int list);

    /**
     * 控制前进/快进
     */
    boolean dragProcess(long speed);

    /**
     * 选择媒体
     *
     * @param list 列表
     * @param uuid 唯一
     * @return 接口调用结果
     */
    int selectMediaPlay(int list, String uuid);

    /**
     * 切换收藏
     *
     * @param list       列表
     * @param method     方法
     * @param sourceType 信源
     * @param isCollect  是否收藏
     * @param callback   回调
     */
    int ctrlCollect(int list, int method, int sourceType, boolean isCollect,
                    OnWidgetCtrlOpCallback callback);


    /**
     * 下一首
     *
     * @param list      列表
     * @param type      类型
     * @param operation 回调
     */
    int ctrlNext(int list, int type, OnWidgetCtrlOpCallback operation);

    /**
     * 上一首
     *
     * @param list            列表
     * @param type            类型
     * @param onWidgetCtrlOpCallback 回调
     */
    int ctrlPrevious(int list, int type, OnWidgetCtrlOpCallback onWidgetCtrlOpCallback);

    /**
     * This extended form also takes type and action and reports through callback. The two-argument
     * selectMediaPlay gives only the int code.
     */
    int selectMediaPlay(int list, int type, int action, String uuid, OnWidgetCtrlOpCallback callback);

    /**
     * These play and pause overloads take an action and type and report through ctrlCallback. The
     * no-argument ctrlPlay and ctrlPause give only the returned int.
     */
    int ctrlPlay(int eMediaAction, int type, OnWidgetCtrlOpCallback ctrlCallback);

    int ctrlPause(int eMediaAction, int type, OnWidgetCtrlOpCallback ctrlCallback);

    /**
     * Plays or pauses a whole media list picked by source type. These return nothing, so the
     * caller gets no result.
     */
    void ctrlPlayMediaList(int eSourceType);

    void ctrlPauseMediaList(int eSourceType);

    /**
     * eSourceType selects the source and playOrder the order to apply. The outcome also reaches
     * ctrlCallback.
     */
    int playCtrlPlayType(int eSourceType, int playOrder, int action, OnWidgetCtrlOpCallback ctrlCallback);

    /**
     * Short collect form with no list, source type or callback, unlike the five-argument
     * ctrlCollect above.
     */
    int ctrlCollect(int action, boolean isCollect);

    /**
     * If utc carries a time, it has to be in a unit that fits an int. Milliseconds since the epoch
     * already exceed the int maximum of 2147483647.
     */
    HistoryAppInfo getHistory(int utc);

    /**
     * Gives the type of the current media list, while getMediaListSourceType below gives where it
     * comes from.
     */
    int getMediaListType();

    /**
     * 当前媒体列表来源
     */
    int getMediaListSourceType();


    /**
     * Selects by position: index picks the list and mediaIndex the item within it, with uuid
     * naming the item.
     */
    int selectListMediaPlay(int index, int mediaIndex, String uuid);

    ///////////////////////////////////////////////////////////////////////////
    // PART2
    // 上述为基础函数方法
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取系统中媒体播放信息
     *
     * @param appPackage 应用包名
     * @return CarMediaManager.IMusicPlaybackInfo
     */
    IMusicPlaybackInfo getMusicPlaybackInfo(String appPackage);

    /**
     * 获取系统中媒体播放信息
     *
     * @return CarMediaManager.IMusicPlaybackInfo
     */
    IMusicPlaybackInfo getMusicPlaybackInfo();

    /**
     * 获取音源媒体列表
     *
     * @return IContentLists
     */
    IContentLists getContentList();

    /**
     * 获取多媒体列表
     *
     * @param sourceType SingleSourceType
     * @return IMediaLists
     */
    IMediaLists getMultiMediaList(int sourceType);

    /**
     * 重新播放
     */
    int ctrlReplay();

    /**
     * 下一首
     */
    int ctrlNext();

    /**
     * 上一首
     */
    int ctrlPrevious();

    /**
     * 获取指定应用媒体center 接口
     *
     * @return {@link IMediaListsEx}
     */
    IMediaListsEx getMultiMediaListEx();

    /**
     * 启动媒体部分
     *
     * @param mediaAppInfo {@link MediaAppInfo}
     * @return 成功否
     */
    boolean startMediaPart(MediaAppInfo mediaAppInfo);

    /**
     * 取消推荐逻辑
     *
     * @return 是否停止成功
     */
    int ctrlCancelRecommend();

    /**
     * 推荐逻辑
     *
     * @return 是否推荐成功
     */
    int ctrlPlayRecommend();

    /**
     * 注册绘图监听
     *
     * @param type     类型
     * @param widgetId 小部件
     * @param extData  数据
     * @param binder   绑定
     */
    IExContent getExData(int type, String widgetId, String extData, IExContent iExContent, IBinder binder);

    /**
     * 取消注册绘图监听
     */
    void unRegisterWidgetApiSvc(IZallezoWidgetApiSvc appExtraSvc);
}
