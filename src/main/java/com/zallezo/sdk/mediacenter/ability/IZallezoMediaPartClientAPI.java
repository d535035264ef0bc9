package com.zallezo.sdk.mediacenter.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.MediaPartClient;
import com.zallezo.sdk.mediacenter.bean.MediaPartTabInfoGather;
import com.zallezo.sdk.mediacenter.callback.BannerClickCallback;
import com.zallezo.sdk.mediacenter.callback.OperationCallback;

/***
 * 媒体卡片客户端接口
 */
@ProtobufClass
@KeepSDK
public interface IZallezoMediaPartClientAPI {
    /**
     * 注册banner点击回调
     *
     * @param callback      注册时的返回值
     * @param serviceName   点击回调
     */
    public void registerBannerClick(Object callback, BannerClickCallback serviceName);

    /**
     * 更新媒体卡片的tab信息
     *
     * @param mediaPartTabInfo   tab信息
     */
    public void updateMediaPartTabInfo(Object callback, MediaPartTabInfoGather mediaPartTabInfo);

    /**
     * 注册操作回调
     *
     * @param tabId              tab标识
     * @param operationCallback  操作回调
     */
    public void registerOperationCallback(Object obj, String tabId, OperationCallback operationCallback);

    /**
     * 注册媒体卡片客户端
     *
     * @param serviceName        名称
     * @param mediaPartClient    媒体卡片客户端
     */
    public void registerMediaPartClient(Object callback, String serviceName, MediaPartClient mediaPartClient);

    /**
     * 更新当前tab
     *
     * @param selectedTabIndex   选中的tab位置
     * @return          是否成功
     */
    public boolean updateCurrentTab(Object obj, int selectedTabIndex);
}
