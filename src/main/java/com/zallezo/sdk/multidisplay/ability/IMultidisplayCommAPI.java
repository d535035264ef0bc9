package com.zallezo.sdk.multidisplay.ability;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.contract.ICommDataCallback;

import java.util.List;

/**
 *  通信接口
 * 说明：前后排大屏/中控侧屏之间的数据交互
 */
@KeepSDK
public interface IMultidisplayCommAPI extends IModule {
    /**
     * 前排数字座舱设备型号
     */
    short getFrontDHUDevices();

    /**
     * 获取前排Screen
     */
    List<String> getFrontDHUScreens();

    /**
     * 后排数字座舱设备型号
     */
    short getRearDHUDevices();

    /**
     * 获取后排Screen
     */
    List<String> getRearDHUScreens();

    /**
     * 注册应用数据回调（兼容保留）
     *
     * @deprecated 接口命名错误
     * @see IMultidisplayCommAPI
     */
    @Deprecated
    @KeepName
    void registerComCallback(String type, int displayType, ICommDataCallback callback);

    /**
     * 取消注册应用数据回调（兼容保留）
     *
     * @deprecated 接口命名错误
     * @see IMultidisplayCommAPI
     */
    @Deprecated
    @KeepName
    void unregisterComCallback(String type, int displayType, ICommDataCallback callback);

    /**
     * 获取模块名称
     * 模块名称 保证唯一
     */
    String getModuleName();

    /**
     * 注册应用数据回调
     *
     * @param type        数据类型，如 speed
     * @param displayType 通信数据源对象，如 Display.DEFAULT_DISPLAY，具体的设备Id
     * @param callback    接收数据回调【会复用callback】
     */
    @KeepName
    void registerCommCallback(String type, int displayType, ICommDataCallback callback);

    /**
     * 取消注册应用数据回调
     *
     * @param type        数据类型，如 speed
     * @param displayType 通信数据源对象，如 Display.DEFAULT_DISPLAY，具体的设备Id
     * @param callback    回调
     */
    @KeepName
    void unregisterCommCallback(String type, int displayType, ICommDataCallback callback);

    /**
     * 发送应用数据给对端应用（来自当前 SDK client）
     *
     * @param type        数据类型，如 speed
     * @param displayType 通信数据源对象，如 Display.DEFAULT_DISPLAY，具体的设备Id
     * @param commBean    内容
     */
    @KeepName
    void sendData(String type, int displayType, CommBean commBean);

    /**
     * 发送应用数据给对端应用（来自当前 SDK client）
     *
     * @param type        数据类型，如 speed
     * @param displayType 通信数据源对象，如 Display.DEFAULT_DISPLAY，具体的设备Id
     * @param commBean    内容
     * @param callback    接收数据回调【会复用callback】
     */
    @KeepName
    void sendData(String type, int displayType, CommBean commBean, ICommDataCallback callback);

}
