package com.zallezo.sdk.car.ability;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.car.callback.MultiScreenListener;
import com.zallezo.sdk.car.impl.module.config.BtLogicConfigs;
import com.zallezo.sdk.car.impl.module.config.CarModel;
import com.zallezo.sdk.car.impl.module.config.MultiScreens;
import com.zallezo.sdk.car.impl.module.config.RemoteConfig;
import com.zallezo.sdk.car.impl.module.config.VehicleDetail;
import com.zallezo.sdk.car.impl.module.config.VehicleDetails;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * sdk 配置相关接口
 */
@KeepSDK
public interface IConfigAPI {

    /**
     * 获取版本含有的蓝牙个性化配置.
     *
     * @return BtLogicConfigs 蓝牙配置
     */
    BtLogicConfigs getBTRemoteConfig();

    /**
     * 获取版本含有的远程配置.
     *
     * @return RemoteConfig 远程配置
     */
    RemoteConfig getRemoteConfig(int id);

    /**
     * 设置app的包名.
     *
     * @param context 上下文
     */
    void setPackage(Context context);

    /**
     * 查询配置id.
     *
     * @param value 值
     * @return 返回对应id.
     */
    int queryConfigId(int value);

    /**
     * 注册远程配置状态监听.
     *
     * @param iFunctionIntValueObserver 通知的回调函数
     * @return true 注册成功
     */
    boolean registerRemoteConfigStateObserver(IFunctionIntValueObserver iFunctionIntValueObserver);

    /**
     * 注册观测配置状态监听.
     *
     * @param iConfigStateObserver 通知的回调函数
     * @return true 注册成功
     */
    boolean registerObservationConfigurationObserver(IFunctionIntValueObserver iConfigStateObserver);

    /**
     * 注册云连接状态监听.
     *
     * @param iReadyAction 通知的回调函数
     * @return true 注册成功
     */
    boolean registerConnectCloudState(IReadyAction iReadyAction);

    /**
     * 获取轮毂大小.
     *
     * @return 轮毂大小
     */
    int getHubSize();


    /**
     * 获取hub类型.
     *
     * @return 获取hub类型
     */
    String getHubType();

    /**
     * 蓝牙个性化双模音.
     *
     * @param value 设置值
     * @return BtLogicConfigs 蓝牙配置
     */
    BtLogicConfigs getBlueToothDoubleSound(int value);

    /**
     * 注册蓝牙双模音配置状态监听.
     *
     * @param iConfigStateObserver 配置状态监听
     * @return true 注册成功
     */
    boolean registerBlueToothDoubleSoundObserver(IFunctionIntValueObserver iConfigStateObserver);

    /**
     * 获取车型.
     *
     * @return 车型
     */
    CarModel getCarMode();

    /**
     * 注册车型监听.
     *
     * @param iFunctionIntValueObserver 配置状态监听
     * @return true 注册成功
     */
    boolean registerCarModeObserver(IFunctionIntValueObserver iFunctionIntValueObserver);

    /**
     * 获取内饰颜色.
     *
     * @return 内饰颜色
     */
    String getInteriorColor();

    /**
     * 获取外饰颜色.
     *
     * @return 外饰颜色
     */
    String getExteriorColor();

    /**
     * 注册多屏配置状态监听.
     *
     * @param iFunctionIntValueObserver 配置状态监听
     * @return true 注册成功
     */
    boolean registerMultiScreenObserver(IFunctionIntValueObserver iFunctionIntValueObserver);

    /**
     * 获取车顶类型
     *
     * @return 车顶类型
     */
    int getRoofStyle();

    /**
     * 获取激光雷达前向类型
     *
     * @return 激光雷达前向类型
     */
    int getLidarForwardType();

    /**
     * 获取观测配置.
     *
     * @param id id
     * @return 观测配置
     */
    RemoteConfig getObservationConfiguration(int id);

    /**
     * 获取车型车尾类型
     *
     * @return 类型
     */
    int getAutomobileTailType();

    /**
     * 获取车型内饰样式
     *
     * @return 类型
     */
    int getInteriorStyle();

    /**
     * 获取车型ActiveRearDiffuser类型
     *
     * @return 类型
     */
    int getActiveRearDiffuser();

    /**
     * 获取车型是否支持杜比
     *
     * @return true 支持
     */
    boolean isDolby();

    /**
     * 获取版本含有的多屏幕个性化配置.
     *
     * @return MultiScreens 多屏配置
     */
    MultiScreens getMultiScreenRemoteConfig(int event);


    /**
     * 获取全部车辆配置详情.
     *
     * @return 车辆配置详情
     */
    VehicleDetails getAllVehicleDetail();


    /**
     * 获取外饰颜色的值.
     *
     * @return 颜色的的值
     */
    VehicleDetail getExteriorColors();

    /**
     * 获取内饰颜色的值.
     *
     * @return 颜色的的值
     */
    VehicleDetail getInteriorColors();

    /**
     * 获取车顶颜色的值.
     *
     * @return 颜色的的值
     */
    VehicleDetail getRoofColors();

    /**
     * 获取轮毂样式的值.
     *
     * @return 轮毂样式
     */
    VehicleDetail getHubStyle();

    /**
     * 获取天幕样式的值.
     *
     * @return 天幕样式
     */
    VehicleDetail getCanopyStyle();

    /**
     * 获取激光雷达样式的值.
     *
     * @return 激光雷达样式
     */
    VehicleDetail getLidarStyle();

    /**
     * 获取前标灯的值.
     *
     * @return 前标灯
     */
    VehicleDetail getFrontLogoLight();

    /**
     * 获取翼子板灯的值.
     *
     * @return 翼子板灯
     */
    VehicleDetail getFenderLight();

    /**
     * 获取轮胎样式的值.
     *
     * @return 轮胎样式
     */
    VehicleDetail getTyreStyle();

    /**
     * 获取运动套件的值.
     *
     * @return 运动套件
     */
    VehicleDetail getSportKit();

    /**
     * 获取面板交互灯
     *
     * @return 面板交互灯
     */
    VehicleDetail getPanelInteractionLight();

    /**
     * 获取格栅样式
     *
     * @return 格栅样式
     */
    VehicleDetail getGilleStyle();

    /**
     * 注册多屏监听
     *
     * @param screenId 屏id
     * @param listener 监听回调
     * @return 设置成功/失败
     */
    boolean getRegisterMultiScreenListener(int screenId, MultiScreenListener listener);

    /**
     * 获取车顶颜色.
     *
     * @return 车顶颜色
     */
    String getRoofColor();
}
