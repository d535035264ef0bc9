package com.zallezo.sdk.policy.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.policy.bean.AppPolicyInfo;
import com.zallezo.sdk.policy.observers.StartupStateObserver;

import java.util.List;

/**
 * 车机应用启动策略管理接口<br>
 */
@KeepSDK
public interface IAppPolicy {

    /**
     * 检测策略结果 内部错误
     */
    int INTER_ERROR = 0;
    /**
     * 检测策略结果 P档下不可用
     */
    int NOT_AVAILABLE_IN_P_GEAR = 1;
    /**
     * 检测策略结果 安装中
     */
    int APP_IS_INSTALLING = 2;

    /**
     * 检测策略结果 前置APP下载中
     */
    int PRESET_APP_IS_DOWNLOADING = 3;
    /**
     * 检测策略结果 可启动
     */
    int APP_CAN_START = 4;
    /**
     * 检测策略结果 AVM摄像头不兼容
     */
    int AVM_CAMERA_INCOMPATIBILITY = 5;
    /**
     * 检测策略结果 不可用
     */
    int CODE_UNAVAILABLE = 6;
    /**
     * 检测策略结果 禁用APP
     */
    int CODE_DISABLE_APP = 7;
    /**
     * 检测策略结果 禁用APP且P档
     */
    int CODE_DISABLE_AND_P = 8;

    /**
     * Check the startup policy of the specified application
     *
     * @param pkg Package name of specified application
     * @return {@link AppPolicyInfo}
     */
    AppPolicyInfo checkStartup(String pkg);

    /**
     * Register an application startup state observer
     *
     * @param pkgList  List of packages to register
     * @param observer Observer instance
     * @return True for successful registration, false for registration error
     */
    boolean registerStartupStateObserver(List<String> pkgList, StartupStateObserver observer);


    /**
     * Unregister the application startup state observer
     *
     * @return True for successful unregistration, false for unregistration error
     */
    boolean unregisterStartupStateObserver();
}
