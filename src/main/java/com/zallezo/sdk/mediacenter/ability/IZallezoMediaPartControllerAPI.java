package com.zallezo.sdk.mediacenter.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack;
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;

/**
 * Controls the media part view: tab listeners and lookup, switching apps, and play or pause of
 * part lists on a chosen display.
 */
@KeepSDK
@ProtobufClass
@SuppressWarnings("unused")
public interface IZallezoMediaPartControllerAPI {

    /**
     * 设置Tab项监听的构建者
     *
     * @param callBack Tab项监听的构建者
     */
    void registerCallBack(IMediaPartInfoCallBack callBack);

    /**
     * 解绑Tab项监听的构建者
     *
     * @param callBack Tab项监听的构建者
     */
    void unRegisterCallBack(IMediaPartInfoCallBack callBack);

    /**
     * 获取当前选择TabIndex
     *
     * @return Tab项的索引
     */
    int getTabId();

    /**
     * 获取Tab对象
     *
     * @param tabId TabId
     * @return 数据对象
     */
    IMediaPartTotal getTabInfo(int tabId);

    /**
     * 异步获取Tab对象
     *
     * @param packageName packageName
     * @param callback    接收数据的监听对象
     */
    void getTabInfoAsyncByPackage(String packageName, IMediaPartInfoCallBack callback);

    /**
     * 启动指定玩法
     *
     * @param appInfo 应用信息
     * @return true -- 成功 false -- 失败
     */
    boolean changeApp(MediaAppInfo appInfo);

    /**
     * Switches to the app and passes where the request came from, such as a ChangeAppFrom code.
     * Unlike the one-argument form, it returns an int result instead of a boolean.
     */
    int changeApp(MediaAppInfo appInfo, int from);

    /**
     * 启动指定应用
     *
     * @param appInfo 应用信息
     * @param from    来源
     */
    int changeApp(MediaAppInfo appInfo, int from, int displayId);

    /**
     * 分发操作请求
     *
     * @param operationType 操作类型
     * @param operation     操作
     */
    void operationEvent(String operationType, String operation);

    /**
     * 执行异步操作
     *
     * @param operation 执行操作
     * @param callback  回调
     */
    void extOperationAsync(String operation, BaseCallback<String> callback);

    /**
     * 获取轻应用数据
     *
     * @return 轻应用数据集合
     */
    MediaAppGather getMediaPartApp();

    /**
     * 获取卡片激活
     *
     * @param packageName pkg
     * @return true true -- 成功 false -- 失败
     */
    boolean bannerClick(String packageName, String widgetId);

    /**
     * Plays the given part gather on the display named by displayId. The boolean reports the
     * outcome.
     */
    boolean ctrlMediaPartPlay(int displayId, IMediaPartGather mediaPartGather);

    /**
     * This overload also passes the tab and list position of the item. It reports through callback
     * as well as through the returned boolean.
     */
    boolean ctrlMediaPartPlay(int displayId, int tabIndex, int listIndex, IMediaPartGather mediaPartGather, OnWidgetCtrlOpCallback callback);

    boolean ctrlMediaPartPause(int displayId, IMediaPartGather mediaPartGather);

    /**
     * Pause counterpart of the positional play overload, with the same tabIndex, listIndex and
     * callback meaning.
     */
    boolean ctrlMediaPartPause(int displayId, int tabIndex, int listIndex, IMediaPartGather mediaPartGather, OnWidgetCtrlOpCallback callback);

    /**
     * Plays or pauses a whole media list chosen by its id on the given display, without a part
     * gather.
     */
    boolean ctrlMediaListPlay(int displayId, String mediaListId);

    boolean ctrlMediaListPause(int displayId, String mediaListId);

}
