package com.zallezo.sdk.multidisplay.ability;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.contract.IDRCCustomKeyCallback;
import com.zallezo.sdk.multidisplay.contract.IDeviceAutoLockTimeCallback;
import com.zallezo.sdk.multidisplay.contract.IDeviceProhibitionStateCallback;
import com.zallezo.sdk.multidisplay.setting.CarConfigQueryHook;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeListener;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeListenerV2;
import com.zallezo.sdk.multidisplay.setting.bean.ScreenActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.VirtualDisplayState;
import com.zallezo.sdk.multidisplay.setting.bean.VirtualDisplayStateListener;

import java.util.List;

/**
 * 设置接口
 * 1、虚拟屏
 * 2、多屏显示
 */
@KeepSDK
public interface IMultidisplaySettingAPI extends IModule {

    /**
     * 获取当前虚拟屏的相关数据信息（用于支持多个虚拟屏同时存在的场景）
     *
     * @return 虚拟屏状态列表
     */
    @KeepName
    List<VirtualDisplayState> getVirtualDisplayState();

    /**
     * 注册虚拟屏状态监听器
     *
     * @param listener 虚拟屏状态监听器
     * @return 返回码
     */
    @KeepName
    int registerVirtualDisplayStateListener(VirtualDisplayStateListener listener);


    /**
     * 解注册虚拟屏状态监听器
     *
     * @param listener 虚拟屏状态监听器
     */
    @KeepName
    int unregisterVirtualDisplayStateListener(VirtualDisplayStateListener listener);

    /**
     * 更新当前virtualDisplay的状态
     *
     * @param displayId    displayId
     * @param state        状态
     * @param packageTitle 业务包名
     * @return 返回码
     */
    @KeepName
    int updateVirtualDisplayState(int displayId, int state, String packageTitle);

    /**
     * 注册多屏应用显示信息变化回调
     *
     * @param packageName        需要监听的应用包名
     * @param infoChangeListener 回调
     * @return code
     * @deprecated 使用 {@link #registerMultiDisplayActivityInfoChangeListenerV2(String, MultiDisplayActivityInfoChangeListenerV2)} 替代
     */
    @Deprecated
    @KeepName
    int registerMultiDisplayActivityInfoChangeListener(String packageName, MultiDisplayActivityInfoChangeListener infoChangeListener);

    /**
     * 注册多屏应用显示信息变化回调【支持多虚拟屏的逻辑】
     *
     * @param packageName        需要监听的应用包名
     * @param infoChangeListener 回调
     * @return code
     */
    @KeepName
    int registerMultiDisplayActivityInfoChangeListenerV2(String packageName, MultiDisplayActivityInfoChangeListenerV2 infoChangeListener);

    /**
     * 解注册多屏应用显示信息变化回调
     *
     * @param packageName        监听的应用包名
     * @param infoChangeListener 回调
     * @return code
     * @deprecated 使用 {@link #unregisterMultiDisplayActivityInfoChangeListenerV2(String, MultiDisplayActivityInfoChangeListenerV2)} 替代
     */
    @Deprecated
    @KeepName
    int unregisterMultiDisplayActivityInfoChangeListener(String packageName, MultiDisplayActivityInfoChangeListener infoChangeListener);

    /**
     * 解注册多屏应用显示信息变化回调【支持多虚拟屏的逻辑】
     *
     * @param packageName        需要解注册监听的应用包名
     * @param infoChangeListener 回调
     * @return code
     */
    @KeepName
    int unregisterMultiDisplayActivityInfoChangeListenerV2(String packageName, MultiDisplayActivityInfoChangeListenerV2 infoChangeListener);

    /**
     * 同步多屏应用显示信息
     *
     * @param multiDisplayActivityInfoList 最新的多屏显示应用全量信息
     * @return code
     */
    int syncMultiDisplayActivityInfo(List<MultiDisplayActivityInfo> multiDisplayActivityInfoList);

    /**
     * 根据应用包名获取应用的多屏显示信息列表
     *
     * @param packageName 应用包名
     * @return list
     */
    List<MultiDisplayActivityInfo> getMultiDisplayActivityInfoByPackageName(String packageName);

    /**
     * 返回在其上显示的多屏应用当前的activity信息
     *
     * @param packageNames 包名s
     * @return info
     */
    @KeepName
    ScreenActivityInfo getMultiDisplayActivityInfoByPackageNameScreenName(String packageNames, String screenName);

    /**
     * 根据多屏屏幕名称获取多屏显示应用列表
     *
     * @param screenName 多屏显示屏幕名
     * @return 多屏显示应用列表
     */
    @KeepName
    List<MultiDisplayActivityInfo> getMultiDisplayActivityInfoByScreenName(String screenName);

    /**
     * 获取当前包名下的所有screen名称
     */
    List<String> getAllScreens(String packageName, int windowType, CarConfigQueryHook carConfigQueryHook);

    /**
     * 获取display对应的物理屏幕名称
     * */
    String getScreenType(int windowType);

    /**
     * 获取display对应的物理屏幕名称
     * */
    String getScreenTypeLocal(String packageName, int windowType, int windowTypeCode);

    /**
     * 根据WindowType获取Windowtype的code
     */
    @KeepName
    int getWindowTypeByCode(String windowType);

    /**
     * 返回当前物理 display id
     */
    int getLogicalDisplayId(int windowType);

    /**
     * 返回windowtype经过查表之后的displayId
     */
    int getDisplayIdLocal(String packageName, int windowType, String windowTypeCode);

    /**
     * 获取当前设备的息屏时间
     */
    @KeepName
    long getDeviceAutoLockTime(int windowType);

    /**
     * 设置当前设备的息屏时间
     *
     * @param windowType       windowType
     * @param seconds 如 20（20秒），单位为秒
     */
    @KeepName
    void setDeviceAutoLockTime(int windowType, long seconds);

    /**
     * 注册设备息屏时间监听
     *
     * @param windowType windowType
     */
    @KeepName
    void registerDeviceAutoLockTimeCallback(long windowType, IDeviceAutoLockTimeCallback callback);


    /**
     * 解注册设备息屏时间监听
     *
     * @param callback 设备息屏时间回调
     */
    @KeepName
    void unregisterDeviceAutoLockTimeCallback(IDeviceAutoLockTimeCallback callback);

    /**
     * 获取当前设备的亮度
     */
    @KeepName
    int getDeviceBrightness(int windowType);

    /**
     * 设置当前设备的亮度
     *
     * @param windowType       windowType
     * @param brightness 亮度
     */
    @KeepName
    void setDeviceBrightness(int windowType, int brightness);

    /**
     * 返回当前设备是否在显示/睡眠状态
     */
    boolean isDeviceSleeping(int windowType);

    /**
     * 获取当前设备的禁止状态
     */
    int getDeviceProhibitionState(int windowType);


    /**
     * 设置当前设备的禁止状态
     *
     * @param windowType       windowType
     * @param state 禁止状态
     */
    @KeepName
    void setDeviceProhibitionState(int windowType, int state);

    /**
     * 注册设备禁止状态监听
     *
     * @param callback 用于监听设备禁止状态
     */
    @KeepName
    void registerDeviceProhibitionStateCallback(IDeviceProhibitionStateCallback callback);


    /**
     * 解注册设备禁止状态监听
     *
     * @param callback 用于监听设备禁止状态
     */
    @KeepName
    void unregisterDeviceProhibitionStateCallback(IDeviceProhibitionStateCallback callback);

    /**
     * 一键息屏
     *
     * @param windowType 需要息屏的 windowType
     */
    @KeepName
    void sleepDevice(int windowType);

    /**
     * 一键唤醒
     *
     * @param windowType 需要唤醒的 windowType
     */
    @KeepName
    void wakeupDevice(int windowType);

    /**
     * 自定义按键的功能设置
     *
     * @param action 按键功能
     */
    @KeepName
    void setDRCCustomKeyAction(int action);

    /**
     * 获取自定义按键的功能
     *
     * @return 按键功能
     */
    @KeepName
    int getDRCCustomKeyAction();


    /**
     * 注册设置自定义按键的回调
     *
     * @param callback callback
     */
    @KeepName
    void registerDRCCustomKeyCallback(IDRCCustomKeyCallback callback);

    /**
     * 解注册设置自定义按键的回调
     *
     * @param callback callback
     */
    @KeepName
    void unregisterDRCCustomKeyCallback(IDRCCustomKeyCallback callback);


    /**
     * 获取模块名称
     */
    String getModuleName();

}
