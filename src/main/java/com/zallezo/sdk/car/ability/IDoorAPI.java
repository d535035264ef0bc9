/*
 * Declares the door, lock, tailgate, charging-cap and door-mode controls that callers use without
 * depending on an implementation. Each function is a group of four members: a setter returning
 * boolean, a getter for the current value, and a register/unregister pair taking an observer.
 * Every group also has one getSupport...State query returning FunctionState, and these queries are
 * collected at the end of the interface. Values are plain ints, except the door opening angle,
 * which uses float for the setter, the getter and its observer type (IFunctionFloatValueObserver).
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Members that act on one door, lock or cap take an int selector (type or doorPos) on the setter
 * and the getter. Their observer registration takes only the observer, so an observer is
 * registered once per function, not once per selector value. For example,
 * registerDoorStateObserver has no type even though getDoorState(type) does. Adding a function
 * here means adding all four group members plus its support query, so the layout stays uniform.
 */
@KeepSDK
public interface IDoorAPI {
    /**
     * 设置车门上锁
     */
    boolean setCentralLockOnOff(int onOff);


    /**
     * 获取车门上锁
     */
    int getCentralLockState();


    /**
     * 注册车辆信息变化观察者
     *
     * @param observer 车门是否上锁观察者
     */
    boolean registerCentralLockStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterCentralLockStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置门锁开关
     */
    boolean setDoorLockOnOff(int type, int onOff);

    /**
     * 获取当前门锁是否锁止
     */
    int getDoorLockState(int type);

    /**
     * 注册车辆信息变化观察者
     *
     * @param observer 车门是否上锁观察者
     */
    boolean registerDoorLockStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterDoorLockStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置双步解锁开关
     */
    boolean setTwoStepUnLockingOnOff(int onOff);

    /**
     * 获取双步解锁状态
     */
    int getTwoStepUnLockingState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param observer 双步解锁观察者
     */
    boolean registerTwoStepUnLockingStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterTwoStepUnLockingStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置离车上锁开关
     */
    boolean setAwayLockOnOff(int onOff);

    /**
     * 获取离车上锁状态
     */
    int getAwayLockState();

    /**
     * 注册车辆信息变化观察者
     *
     * @param observer 离车上锁观察者
     */
    boolean registerAwayLockStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterAwayLockStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置门锁反馈开关
     */
    boolean setLockFeedBackOnOff(int onOff);

    /**
     * 获取门锁反馈状态
     */
    int getLockFeedBackState();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerLockFeedBackStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterLockFeedBackStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置靠近解锁开关
     */
    boolean setApproachUnlockOnOff(int onOff);

    /**
     * 获取靠近解锁状态
     */
    int getApproachUnlockState();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerApproachUnlockStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterApproachUnlockStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置钥匙解锁方式
     */
    boolean setKeyUnlockType(int type);

    /**
     * 获取钥匙解锁方式
     */
    int getKeyUnlockType();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerKeyUnlockTypeObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterKeyUnlockTypeObserver(IFunctionIntValueObserver observer);


    /**
     * 设置P档解锁开关
     */
    boolean setPGearUnlockOnOff(int onOff);

    /**
     * 获取P档解锁状态
     */
    int getPGearUnlockState();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerPGearUnlockStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterPGearUnlockStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置电动门开关
     */
    boolean setDoorOnOff(int type, int onOff);


    /**
     * 获取电动门状态
     */
    int getDoorState(int type);


    /**
     * 注册车辆信息变化观察者
     */
    boolean registerDoorStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterDoorStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置电动门开度
     */
    boolean setDoorOpenPerc(int type, int openAngle);

    /**
     * 获取电动门开度
     */
    int getDoorOpenPerc(int type);

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerDoorOpenPercObserver(IFunctionIntValueObserver observer);


    /**
     * 解除注册观察者
     */
    boolean unregisterDoorOpenPercObserver(IFunctionIntValueObserver observer);


    /**
     * 设置电动门助力开度
     */
    boolean setPwrDoorLvl(int type, int openAngle);

    /**
     * 获取电动门助力开度
     */
    int getPwrDoorLvl(int type);

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerPwrDoorLvlObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterPwrDoorLvlObserver(IFunctionIntValueObserver observer);


    /**
     * 设置儿童安全锁
     */
    boolean setChildSafetyLockOnOff(int type, int onOff);

    /**
     * 获取儿童安全锁
     */
    int getChildSafetyLockState(int type);

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerChildSafetyLockStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterChildSafetyLockStateObserver(IFunctionIntValueObserver observer);


    /**
     * 设置尾门状态
     */
    boolean setTailGatePerc(int percentage);

    /**
     * 获取尾门状态
     */
    int getTailGatePerc();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerTailGatePercObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterTailGatePercObserver(IFunctionIntValueObserver observer);

    /**
     * 获取充电口盖开关
     */
    int getChargingCapState(int type);

    /**
     * 设置充电口盖开关
     */
    boolean setChargingCapOnOff(int type, int onOff);

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerChargingCapStateObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterChargingCapStateObserver(IFunctionIntValueObserver observer);

    /**
     * 设置车门模式
     */
    boolean setDoorMode(int doorMode);

    /**
     * 获取开门模式
     */
    int getDoorMode();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerDoorModeObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterDoorModeObserver(IFunctionIntValueObserver observer);

    /**
     * 设置自动电动门模式
     */
    boolean setAutoPowerDoorOnOff(int onOff);

    /**
     * 获取自动电动门模式
     */
    int getAutoPowerDoorMode();

    /**
     * 注册车辆信息变化观察者
     */
    boolean registerAutoPowerDoorModeObserver(IFunctionIntValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterAutoPowerDoorModeObserver(IFunctionIntValueObserver observer);

    /**
     * 设置门打开角度
     */
    boolean openDoorOnAngle(int doorPos, float angle);

    /**
     * 获取门打开角度
     */
    float getDoorOpenAngle(int doorPos);

    /**
     * 注册车辆信息变化观察者
     *
     * @param observer 车门打开角度观察者
     */
    boolean registerDoorOnAngleObserver(IFunctionFloatValueObserver observer);

    /**
     * 解除注册观察者
     */
    boolean unregisterDoorOnAngleObserver(IFunctionFloatValueObserver observer);


    //是否支持
    FunctionState getSupportDoorLockOnOffState(int type);

    /**
     * Central lock support takes no selector, matching getCentralLockState. The door lock support
     * query just above takes the same type that setDoorLockOnOff and getDoorLockState use.
     */
    FunctionState getSupportCentralLockOnOffState();

    FunctionState getSupportTwoStepUnLockingState();

    FunctionState getSupportAwayLockOnOffState();

    FunctionState getSupportLockFeedBackOnOffState();

    FunctionState getSupportApproachUnlockOnOffState();

    FunctionState getSupportPGearUnlockOnOffState();

    /**
     * Takes the type passed to setDoorOnOff and getDoorState, so a support state is returned for
     * each type value rather than one for the electric door function as a whole.
     */
    FunctionState getSupportDoorOnOffState(int type);

    /**
     * Support query for setDoorOpenPerc and getDoorOpenPerc. Its name drops the Door prefix those
     * methods carry, so a search for DoorOpenPerc will not find it.
     */
    FunctionState getSupportOpenPercState(int type);


    /**
     * Per-type support for setPwrDoorLvl and getPwrDoorLvl, keyed by the same type those methods
     * take.
     */
    FunctionState getSupportPwrDoorLvlState(int type);

    /**
     * Keyed by the type used by setChildSafetyLockOnOff and getChildSafetyLockState.
     */
    FunctionState getSupportChildSafetyLockState(int type);

    /**
     * Takes no selector because setTailGatePerc and getTailGatePerc take no type argument, only a
     * percentage value on the setter.
     */
    FunctionState getSupportTailGatePercState();

    /**
     * Takes no argument. In setKeyUnlockType the int named type is the value being set, not a
     * selector.
     */
    FunctionState getSupportKeyUnlockTypeState();

    /**
     * Keyed by the same type that getChargingCapState and setChargingCapOnOff take. In that group
     * the getter is declared before the setter, the reverse of the other groups.
     */
    FunctionState getSupportChargingCapOnOffState(int type);


    /**
     * Pairs with setDoorMode and getDoorMode; neither takes a selector.
     */
    FunctionState getSupportDoorModeState();

    /**
     * Pairs with setAutoPowerDoorOnOff. The matching getter and observers use the
     * AutoPowerDoorMode name instead, yet all four belong to this one function.
     */
    FunctionState getSupportAutoPowerDoorOnOffState();

    /**
     * Support for the float-valued door angle functions. The parameter is named type here, while
     * openDoorOnAngle and getDoorOpenAngle name the same selector doorPos.
     */
    FunctionState getSupportDoorOnAngleState(int type);

}
