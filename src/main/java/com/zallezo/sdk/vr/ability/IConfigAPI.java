package com.zallezo.sdk.vr.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.bean.AppInfo;
import com.zallezo.sdk.vr.callback.IConfigStateCallback;

/**
 * Entry points for the system VR service, VR mode, the voice entry, speaker ID and VR state
 * listeners.
 */
@KeepSDK
public interface IConfigAPI {

    /**
     * 设置系统 VR 打开状态
     *
     * @param vrOpen boolean 状态
     * @return boolean  是否设置成功
     */
    boolean startVRService(boolean vrOpen);

    /**
     * 获取系统 VR 打开状态
     */
    int isVrServiceOpen();

    /**
     * 获取系统 VR 状态
     */
    int getVRState();

    /**
     * 注册系统 VR 状态监听
     *
     * @param appInfo       AppInfo
     * @param callback      IConfigStateCallback
     * @return true - 注册成功，false - 注册失败
     */
    boolean registerVrStateCallback(AppInfo appInfo, IConfigStateCallback callback);

    /**
     * 关闭 VR 服务
     */
    boolean closeVRService(boolean open);


    /**
     * 关闭语音入口
     */
    boolean closeVRRemote();

    /**
     * 启动 VR 模式
     * @param packageName 包名
     */
    boolean startVrMode(String packageName);

    /**
     * Counterpart of startVrMode, taking a package name in the same way.
     */
    boolean stopVrMode(String packageName);

    /**
     * 注销系统 VR 状态监听
     * @param callback IConfigStateCallback
     * @return true - 注销成功，false - 注销失败
     */
    boolean unRegisterVrStateCallback(IConfigStateCallback callback);

    /**
     * 获取是否全局唤醒
     */
    boolean isGlobalWakeup();

    /**
     * Returns the current speaker ID as an int; setSpeakerID changes it and resetSpeakerID
     * restores it.
     */
    int getSpeakerID();

    boolean setSpeakerID(int speakerID);

    boolean resetSpeakerID();

    /**
     * 打开语音设置页面
     */
    boolean openVrSettingPage();

    /**
     * 启动语音入口
     */
    boolean launchVRRemote(int domainId);
    /**
     * 启动语音入口
     */
    boolean launchVRRemote(int domainId, int mode, String displayText);
}
