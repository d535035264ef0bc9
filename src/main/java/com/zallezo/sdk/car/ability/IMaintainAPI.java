package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * 维保模式API
 */
@KeepSDK
public interface IMaintainAPI {
    /**
     * 设置挡风玻璃维护开关
     *
     * @param type  类型
     * @param onOff 开关
     * @return true-设置成功，false-设置失败
     */
    boolean setWindscreenServiceOnOff(int type, int onOff);


    /**
     * 获取挡风玻璃维护开关
     */
    int getWindscreenServiceState(int type);

    /**
     * 注册车辆信息变化观察者
     *
     * @param windscreenServiceObserver 功能变化观察者
     */
    boolean registerWindscreenServiceStateObserver(IFunctionIntValueObserver windscreenServiceObserver);

    /**
     * 解除注册观察者
     *
     * @param windscreenServiceStateObserver 功能变化观察者
     */
    boolean unRegisterWindscreenServiceStateObserver(IFunctionIntValueObserver windscreenServiceStateObserver);


    /**
     * 设置洗车模式开关
     */
    boolean setWashModOnOff(int onOff);


    /**
     * 获取洗车模式开关
     */
    int getWashModState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param washModStateObserver 功能变化观察者
     */
    boolean registerWashModStateObserver(IFunctionIntValueObserver washModStateObserver);

    /**
     * 解除注册观察者
     *
     * @param washModStateObserver 功能变化观察者
     */
    boolean unRegisterWashModStateObserver(IFunctionIntValueObserver washModStateObserver);


    /**
     * 设置拖车挂钩状态
     */
    boolean setTrailerHookOnOff(int onOff);


    /**
     * 获取拖车挂钩状态
     */
    int getTrailerHookState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param trailerHookStateObserver 功能变化观察者
     */
    boolean registerTrailerHookStateObserver(IFunctionIntValueObserver trailerHookStateObserver);

    /**
     * 解除注册观察者
     *
     * @param trailerHookStateObserver 功能变化观察者
     */
    boolean unRegisterTrailerHookStateObserver(IFunctionIntValueObserver trailerHookStateObserver);


    /**
     * 设置拖车防倾状态
     */
    boolean setTrailerOnOff(int onOff);


    /**
     * 获取拖车防倾状态
     */
    int getTrailerState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param trailerHookStateObserver 功能变化观察者
     */
    boolean registerTrailerStateObserver(IFunctionIntValueObserver trailerHookStateObserver);

    /**
     * 解除注册观察者
     *
     * @param trailerHookStateObserver 功能变化观察者
     */
    boolean unRegisterTrailerStateObserver(IFunctionIntValueObserver trailerHookStateObserver);

    /**
     * 设置上下电状态
     *
     * @param powerDownUpState 上下电状态
     * @return true-设置成功，false-设置失败
     */
    boolean setPowerDownUp(int powerDownUpState);

    /**
     * 获取上下电状态
     */
    int getPowerDownUpState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param powerDownUpStateObserver 功能变化观察者
     */
    boolean registerPowerDownUpStateObserver(IFunctionIntValueObserver powerDownUpStateObserver);

    /**
     * 解除注册观察者
     *
     * @param powerDownUpStateObserver 功能变化观察者
     */
    boolean unRegisterPowerDownUpStateObserver(IFunctionIntValueObserver powerDownUpStateObserver);

    /**
     * 设置悬架闭锁模式开关
     */
    boolean setSuspensionDeactiveOnOff(int onOff);


    /**
     * 获取悬架闭锁模式开关
     */
    int getSuspensionDeactiveState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param suspensionDeactiveStateObserver 功能变化观察者
     */
    boolean registerSuspensionDeactiveStateObserver(IFunctionIntValueObserver suspensionDeactiveStateObserver);

    /**
     * 解除注册观察者
     *
     * @param suspensionDeactiveStateObserver 功能变化观察者
     */
    boolean unRegisterSuspensionDeactiveStateObserver(IFunctionIntValueObserver suspensionDeactiveStateObserver);


    //是否支持

    FunctionState getSupportWindscreenServiceOnOffState(int type);

    /**
     * Windscreen service support is queried per type, matching its setter and getter. The
     * remaining queries here take no argument.
     */
    FunctionState getSupportWashModOnOffState();

    /**
     * Power down/up is set with a state value passed to setPowerDownUp rather than an on/off
     * switch, and it has its own support query.
     */
    FunctionState getSupportPowerDownUpState();

    /**
     * Trailer anti-tilt and trailer hook are separate functions, each with its own setter, getter,
     * observers and support query.
     */
    FunctionState getSupportTrailerOnOffState();

    FunctionState getSupportTrailerHookOnOffState();

    /**
     * Covers setSuspensionDeactiveOnOff and getSuspensionDeactiveState.
     */
    FunctionState getSupportSuspensionDeactiveOnOffState();
}
