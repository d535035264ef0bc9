package com.zallezo.sdk.multidisplay.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 多屏总入口
 * 说明：获取某个功能模块的入口
 */
@KeepSDK
public interface IMultidisplayAPI {
    /**
     * 获取AppId
     */
    String getAppId();

    /**
     * 窗口模块
     */
    IMultidisplayWindowAPI getWindowAPI();

    /**
     * 通信模块
     */
    IMultidisplayCommAPI getCommAPI();

    /**
     * 设置模块
     */
    IMultidisplaySettingAPI getSettingAPI();
}
