/*
 * Exposes vehicle window, sunroof and related comfort settings as one proxy object, where each
 * feature maps to a fixed "Car.Windows.*" property key. Every feature has the same five
 * operations: set a value, query whether it is supported, read the current value, and register or
 * unregister a value observer. Each call forwards its key, plus an area id for zoned features, to
 * a helper inherited from WindowAPI. That helper returns a ZallezoPlatformRetMessage, and one of
 * the inherited converters (intHelper, floatHelper, booleanHelper, functionStateHelper) turns it
 * into the return type. The proxy keeps no state of its own beyond the shared singleton holder.
 */
package com.zallezo.sdk.car.impl.module.window;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Each method here only picks the property key, the zoned or unzoned helper and the converter. The
 * platform calls and result decoding happen in the inherited helpers, so behaviour on failed or
 * empty replies is whatever those helpers and converters produce.
 */
public class WindowProxy extends WindowAPI {
    private static final String TAG = "WindowProxy";

    /**
     * Process-wide holder for the single proxy; create() is the only place a WindowProxy is
     * constructed, and get() hands out whatever this holder returns.
     */
    private static Singleton<WindowProxy> gProxy = new Singleton<WindowProxy>() {
        @KeepName
        @Override
        public WindowProxy create() {
            return new WindowProxy();
        }
    };

    /**
     * Callers should obtain the proxy through this method rather than constructing one, so that
     * every caller shares the instance built by the holder's create().
     */
    static public WindowProxy get() {
        return gProxy.get();
    }

    @Override
    public String getTag() {
        return "WindowPorxy";
    }

    @Override
    public String getModuleName() {
        return "window";
    }

    @Override
    public int getWindowState(int areaId) {
        // Zoned read: the area id picks which window is queried, and intHelper turns the reply
        // into the int state. The same key serves the setter, support query and observers below.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Windows.State", areaId);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean setWindowOnOff(int action, int areaId) {
        // setZoneIntResult takes the value before the area id, so swapping action and areaId here
        // would send the area as the value. Success of the set is reported only through
        // booleanHelper's reading of the reply.
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Windows.State",
                action,areaId);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowOnOffState(int areaId) {
        // Support is checked per area, so one window may report a different FunctionState from
        // another for the same key.
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Windows.State",
                areaId);
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowStateObserver(IFunctionIntValueObserver observer) {
        // Registration is keyed only by the property string, with no area id, even though the
        // getter and setter for this key are zoned.
        return  registerIntCallback(
                "Car.Windows.State",
                observer);
    }

    @Override
    public boolean unRegisterWindowStateObserver(IFunctionIntValueObserver observer) {
        // Must use exactly the key used in registerWindowStateObserver; if the two strings drift
        // apart, unregistering would target a different property than the one registered.
        return unregisterIntCallback(
                "Car.Windows.State",
                observer);
    }

    @Override
    public float getWindowPos(int areaId) {
        // Position is read as a float via floatHelper, unlike the int-valued state of the same
        // windows.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Windows.WindowPos", areaId);
        return floatHelper.convert2Data(retMessage);
    }

    @Override
    public boolean setWindowPos(int areaId, float pos) {
        // setZoneFloatValue takes the area id before the value, the reverse of setZoneIntResult's
        // order in setWindowOnOff. Keep this order when adding float setters.
        ZallezoPlatformRetMessage retMessage = setZoneFloatValue(
                "Car.Windows.WindowPos",
                areaId, pos);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowPosState(int areaId) {
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Windows.WindowPos",
                areaId);
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowPosObserver(IFunctionFloatValueObserver observer) {
        // Float-valued properties register through registerFloatCallback with a float observer
        // type; pairing a float key with registerIntCallback would mismatch the observer
        // interface.
        return  registerFloatCallback(
                "Car.Windows.WindowPos",
                observer);
    }

    @Override
    public boolean unRegisterWindowPosObserver(IFunctionFloatValueObserver observer) {
        // Key matches registerWindowPosObserver, so the pair addresses the same property.
        return unregisterFloatCallback(
                "Car.Windows.WindowPos",
                observer);
    }

    @Override
    public float getWindowTransparency(int areaId) {
        // Zoned float read, the same pattern as getWindowPos but on the transparency key.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Windows.Transparency",
                areaId);
        return floatHelper.convert2Data(retMessage);
    }

    @Override
    public boolean setWindowTransparency(int action, float value) {
        // action goes into setZoneFloatValue's first int argument, the slot setWindowPos fills
        // with areaId, and value is the float written.
        ZallezoPlatformRetMessage retMessage = setZoneFloatValue(
                "Car.Windows.Transparency",
                action,value);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowTransparencyState(int areaId) {
        // Support for transparency is queried per area id, like the other zoned keys.
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult("Car.Windows.Transparency", areaId);
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowTransparencyObserver(IFunctionFloatValueObserver observer) {
        // Observer registration for transparency uses the float callback path because the property
        // is read as a float.
        return  registerFloatCallback(
                "Car.Windows.Transparency",observer);
    }

    @Override
    public boolean unRegisterWindowTransparencyObserver(IFunctionFloatValueObserver observer) {
        return  unregisterFloatCallback("Car.Windows.Transparency",observer);
    }

    @Override
    public boolean setRearWindowCleanOnOff(int action) {
        // Unzoned feature: setIntValue carries only the key and the action, with no area id, so
        // the value applies to the single property instance.
        ZallezoPlatformRetMessage retMessage = setIntValue("Car.Windows.RearWindowClean",
                action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportRearWindowCleanOnOffState() {
        // Unzoned support query; it takes no area argument, unlike getSupportWindowOnOffState.
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.RearWindowClean");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getRearWindowCleanState() {
        // Single-argument getSingleValueResult overload, the unzoned counterpart of the
        // two-argument call used for window state.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.RearWindowClean");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerRearWindowCleanStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.RearWindowClean", observer);
    }

    @Override
    public boolean unRegisterRearWindowCleanStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.RearWindowClean", observer);
    }

    @Override
    public boolean setAutoSunfootTransparencyOnOff(int action) {
        // Unzoned int switch on the auto transparency key; the getter, support query and observers
        // below share this exact string.
        ZallezoPlatformRetMessage retMessage = setIntValue("Car.Windows.AutoSunfootTransparency",
                action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportAutoSunfootTransparencyOnOffState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.AutoSunfootTransparency");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoSunfootTransparencyState() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.AutoSunfootTransparency");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerAutoSunfootTransparencyStateObserver(IFunctionIntValueObserver observer) {
        // Int observer path, matching the int value read by getAutoSunfootTransparencyState.
        return registerIntCallback(
                "Car.Windows.AutoSunfootTransparency", observer);
    }

    @Override
    public boolean unRegisterAutoSunfootTransparencyStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Windows.AutoSunfootTransparency", observer);
    }

    @Override
    public boolean setWindowWasherOnOff(int action, int areaId) {
        // Zoned int setter, so the order is again value first, then area id.
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Windows.Washer",
                action,
                areaId);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowWasherOnOffState(int areaId) {
        // Support is checked per area for the washer key.
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Windows.Washer",
                areaId);
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getWindowWasherState(int areaId) {
        // Reads the washer state for one area through the two-argument getSingleValueResult.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Windows.Washer",
                areaId);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowWasherStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.Washer", observer);
    }

    @Override
    public boolean unRegisterWindowWasherStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.Washer", observer);
    }

    @Override
    public boolean setWindowsLockOnOff(int action, int areaId) {
        // Lock is zoned like the washer, with the action before the area id.
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Windows.Lock",
                action,
                areaId);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowsLockOnOffState(int areaId) {
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Windows.Lock",
                areaId);
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getWindowsLockState(int areaId) {
        // Lock state is read per area and decoded by intHelper.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Windows.Lock",
                areaId);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowsLockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.Lock", observer);
    }

    @Override
    public boolean unRegisterWindowsLockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.Lock", observer);
    }

    @Override
    public boolean setSunroofTiltType(int action) {
        // The tilt type is sent as a plain int through setIntValue; the meaning of each int value
        // is not checked here and is passed straight through.
        ZallezoPlatformRetMessage retMessage = setIntValue("Car.Windows.SunroofTilt",
                action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportSunroofTiltTypeState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.SunroofTilt");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getSunroofTiltType() {
        // Returns the current tilt type as an int decoded by intHelper.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.SunroofTilt");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerSunroofTiltTypeObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.SunroofTilt", observer);
    }

    @Override
    public boolean unRegisterSunroofTiltTypeObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.SunroofTilt", observer);
    }

    @Override
    public boolean setWindowPinchWarnOnOff(int action) {
        // Unzoned on/off style setter; the result is only the boolean from booleanHelper.
        ZallezoPlatformRetMessage retMessage = setIntValue("Car.Windows.PinchWarn",
                action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowPinchWarnOnOffState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.PinchWarn");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getWindowPinchWarnState() {
        // Reads the pinch warning value for the whole vehicle, with no area argument.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.PinchWarn");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowPinchWarnStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.PinchWarn", observer);
    }

    @Override
    public boolean unRegisterWindowPinchWarnStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.PinchWarn", observer);
    }

    @Override
    public boolean setAutoCloseWindowMode(int action) {
        // Mode is written as an int with setIntValue, in the same way as the on/off setters, so
        // this layer does not distinguish modes from switches.
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Windows.AutoCloseWindow",
                action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportAutoCloseWindowModeState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.AutoCloseWindow");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoCloseWindowMode() {
        // Returns the current mode as an int from the same key the setter writes.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.AutoCloseWindow");
        return intHelper.convert2Data(retMessage);
    }
    @Override
    public boolean registerAutoCloseWindowStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.AutoCloseWindow", observer);
    }

    @Override
    public boolean unRegisterAutoCloseWindowStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.AutoCloseWindow", observer);
    }

    @Override
    public boolean setLockAutoCloseWindowOnOff(int action) {
        // Writes the setting that ties automatic window closing to locking, under its own key,
        // separate from the AutoCloseWindow key.
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Windows.LockAutoCloseWindow",
                action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportLockAutoCloseWindowOnOffState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.LockAutoCloseWindow");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getLockAutoCloseWindowState() {
        // Reads the lock-linked auto close value from the LockAutoCloseWindow key.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.LockAutoCloseWindow");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerLockAutoCloseWindowStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.LockAutoCloseWindow", observer);
    }

    @Override
    public boolean unRegisterLockAutoCloseWindowStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.LockAutoCloseWindow", observer);
    }

    @Override
    public boolean setAutoCloseRoofSuncurtainOnOff(int action) {
        // Unzoned setter for the roof sun curtain auto close key.
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Windows.AutoCloseRoofSuncurtain",action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportAutoCloseRoofSuncurtainOnOffState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.AutoCloseRoofSuncurtain");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoCloseRoofSuncurtainState() {
        // Reads the sun curtain auto close state as an int.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.AutoCloseRoofSuncurtain");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerAutoCloseRoofSuncurtainStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Windows.AutoCloseRoofSuncurtain",observer);
    }

    @Override
    public boolean unRegisterAutoCloseRoofSuncurtainStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.AutoCloseRoofSuncurtain", observer);
    }

    @Override
    public boolean setAutoCloseRoofRainyOnOff(int action) {
        // Unzoned setter for the rain-linked roof auto close key.
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Windows.AutoCloseRoofRainy",action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportAutoCloseRoofRainyOnOffState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.AutoCloseRoofRainy");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoCloseRoofRainyState() {
        // Reads the rain-linked roof auto close state through the single-argument overload.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.AutoCloseRoofRainy");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerAutoCloseRoofRainyStateObserver(IFunctionIntValueObserver observer) {
        // Int observer for the rainy auto close key; the unregister method below must keep the
        // same string.
        return registerIntCallback("Car.Windows.AutoCloseRoofRainy", observer);
    }


    @Override
    public boolean unRegisterAutoCloseRoofRainyStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Windows.AutoCloseRoofRainy", observer);
    }

    @Override
    public boolean setWindowVentilateOnOff(int action) {
        // Unzoned setter for ventilation, following the same setIntValue and booleanHelper path as
        // the other switches.
        ZallezoPlatformRetMessage retMessage = setIntValue("Car.Windows.Ventilate", action);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public FunctionState getSupportWindowVentilateOnOffState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Windows.Ventilate");
        return functionStateHelper.convert2Data(retMessage);
    }

    @Override
    public int getWindowVentilateState() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Windows.Ventilate");
        // Reads the ventilation state as an int.
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public boolean registerWindowVentilateStateObserver(IFunctionIntValueObserver observer) {
        // Int observer registration for ventilation, keyed only by the property string.
        return registerIntCallback("Car.Windows.Ventilate", observer);
    }


    @Override
    public boolean unRegisterWindowVentilateStateObserver(IFunctionIntValueObserver observer) {
        // Removes the observer registered under the ventilation key. The key string must stay
        // identical to the one in registerWindowVentilateStateObserver.
        return unregisterIntCallback("Car.Windows.Ventilate", observer);
    }
}
