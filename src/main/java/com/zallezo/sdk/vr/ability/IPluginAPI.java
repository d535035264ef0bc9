package com.zallezo.sdk.vr.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.bean.AppInfo;
import com.zallezo.sdk.vr.callback.IPluginMsgCallback;

/**
 * Plugin channel: register with AppInfo and a callback, send action results per domain ID, and
 * unregister by passing the callback that was registered.
 */
@KeepSDK
public interface IPluginAPI {
    /**
     * 注册
     *
     * @param appInfo              AppInfo
     * @param iVrPluginMsgCallback IPluginMsgCallback
     * @return boolean 是否注册成功
     */
    boolean registerVrPluginChannel(AppInfo appInfo, IPluginMsgCallback iVrPluginMsgCallback);

    /**
     * 取消注册
     *
     * @param iVrPluginMsgCallback IPluginMsgCallback
     * @return boolean 是否取消注册成功
     */
    boolean unregisterPluginChannel(IPluginMsgCallback iVrPluginMsgCallback);

    /**
     * 异步发送数据给车载系统
     *
     * @param domainId int 业务场景
     * @param action   String 解析后的结果
     * @return boolean 发送的数据是否成功
     */
    boolean asyncSendActionResult(int domainId, String action);
}
