/*
 * Declares window, roof and washer controls as groups of a getter, a setter with a boolean result,
 * a FunctionState support query and an observer register/unRegister pair. Whole-vehicle switches
 * take no argument, while per-window groups take a leading int selector that the getter, support
 * query and the setter's first parameter share. Window position and window transparency are floats
 * observed through IFunctionFloatValueObserver; every other value is an int.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

@KeepSDK
public interface IWindowAPI {
    int getAutoCloseWindowMode();

    boolean setAutoCloseWindowMode(int autoclosewindowmodestate);

    FunctionState getSupportAutoCloseWindowModeState();

    boolean registerAutoCloseWindowStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterAutoCloseWindowStateObserver(IFunctionIntValueObserver observer);

    int getWindowVentilateState();

    FunctionState getSupportWindowVentilateOnOffState();

    boolean setWindowVentilateOnOff(int value);

    boolean registerWindowVentilateStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWindowVentilateStateObserver(IFunctionIntValueObserver observer);

    boolean registerWindowWasherStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWindowWasherStateObserver(IFunctionIntValueObserver observer);

    /**
     * Washer observers are declared before the getter; the getter and support query take a
     * selector, while the setter takes that selector plus the status value.
     */
    int getWindowWasherState(int windowWasherState);

    FunctionState getSupportWindowWasherOnOffState(int windowWasherState);

    boolean setWindowWasherOnOff(int windowState, int status);

    /**
     * 天幕气动倾斜状态
     */
    int getSunroofTiltType();

    /**
     * 天幕气动倾斜状态
     */
    boolean setSunroofTiltType(int open_close);

    /**
     * 天幕气动倾斜状态
     */
    boolean registerSunroofTiltTypeObserver(IFunctionIntValueObserver observer);

    /**
     * 天幕气动倾斜状态
     */
    boolean unRegisterSunroofTiltTypeObserver(IFunctionIntValueObserver observer);

    /**
     * 天幕气动倾斜状态
     */
    FunctionState getSupportSunroofTiltTypeState();

    /**
     * Pinch warning, auto roof close on rain and sun curtain close all follow the no-selector
     * switch shape: getter, support query, setter and observers.
     */
    FunctionState getSupportWindowPinchWarnOnOffState();

    int getWindowPinchWarnState();

    boolean setWindowPinchWarnOnOff(int value);

    boolean registerWindowPinchWarnStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWindowPinchWarnStateObserver(IFunctionIntValueObserver observer);

    int getAutoCloseRoofRainyState();

    FunctionState getSupportAutoCloseRoofRainyOnOffState();

    boolean setAutoCloseRoofRainyOnOff(int value);

    boolean registerAutoCloseRoofRainyStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterAutoCloseRoofRainyStateObserver(IFunctionIntValueObserver observer);

    int getAutoCloseRoofSuncurtainState();

    FunctionState getSupportAutoCloseRoofSuncurtainOnOffState();

    boolean setAutoCloseRoofSuncurtainOnOff(int value);

    boolean registerAutoCloseRoofSuncurtainStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterAutoCloseRoofSuncurtainStateObserver(IFunctionIntValueObserver observer);

    /**
     * This transparency group is an int on/off switch with no selector, unlike the per-window
     * float transparency further down.
     */
    int getAutoSunfootTransparencyState();

    FunctionState getSupportAutoSunfootTransparencyOnOffState();

    boolean setAutoSunfootTransparencyOnOff(int value);

    boolean registerAutoSunfootTransparencyStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterAutoSunfootTransparencyStateObserver(IFunctionIntValueObserver observer);

    /**
     * Window state is per window: the getter and support query take a selector, and setWindowOnOff
     * takes the window position followed by the open_close value.
     */
    int getWindowState(int windowState);

    FunctionState getSupportWindowOnOffState(int windowState);

    boolean setWindowOnOff(int windowPos, int open_close);

    boolean registerWindowStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWindowStateObserver(IFunctionIntValueObserver observer);

    /**
     * 车窗位置百分比
     */
    float getWindowPos(int preparePosition);

    /**
     * Position is a float per window; setWindowPos takes its selector first, as number, followed
     * by the float position.
     */
    FunctionState getSupportWindowPosState(int preparePosition);

    boolean setWindowPos(int number, float pos);

    boolean registerWindowPosObserver(IFunctionFloatValueObserver observer);

    boolean unRegisterWindowPosObserver(IFunctionFloatValueObserver observer);

    /**
     * Float transparency per window: the getter and support query take the selector, the setter
     * adds the float value, and observers use the float observer type.
     */
    float getWindowTransparency(int windowState);

    FunctionState getSupportWindowTransparencyState(int windowState);

    boolean setWindowTransparency(int windowState, float transparency);

    boolean registerWindowTransparencyObserver(IFunctionFloatValueObserver observer);

    boolean unRegisterWindowTransparencyObserver(IFunctionFloatValueObserver observer);

    /**
     * Lock state: the selector goes to the getter, the support query and the setter's first
     * argument, which is followed by open_close.
     */
    int getWindowsLockState(int windowsLockState);

    FunctionState getSupportWindowsLockOnOffState(int windowsLockState);

    boolean setWindowsLockOnOff(int windowsLockState, int open_close);

    boolean registerWindowsLockStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWindowsLockStateObserver(IFunctionIntValueObserver observer);

    int getLockAutoCloseWindowState();

    FunctionState getSupportLockAutoCloseWindowOnOffState();

    boolean setLockAutoCloseWindowOnOff(int value);

    boolean registerLockAutoCloseWindowStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterLockAutoCloseWindowStateObserver(IFunctionIntValueObserver observer);

    /**
     * Rear window cleaning is a single on/off switch with no selector.
     */
    int getRearWindowCleanState();

    FunctionState getSupportRearWindowCleanOnOffState();

    boolean setRearWindowCleanOnOff(int open_close);

    boolean registerRearWindowCleanStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterRearWindowCleanStateObserver(IFunctionIntValueObserver observer);
}
