/*
 * Exposes vehicle display features (theme, time format, brightness sync, rear screen, instrument
 * and CSD brightness) by mapping each API method to a fixed string key and passing it to request
 * helpers inherited from DisplayAPI. Each call sends a platform request for its key, then converts
 * the returned ZallezoPlatformRetMessage with the converter that matches the return type. Support
 * queries feed functionStateHelper, value reads feed intHelper or floatHelper, and writes feed
 * booleanHelper. Observer methods hand the key and observer to int or float callback registration.
 * Callers reach the one instance through get().
 */
package com.zallezo.sdk.car.impl.module.display;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Each feature's support, get, set and observer methods must use the same key string, or they
 * would talk to different platform properties.
 */
public class DisplayProxy extends DisplayAPI {

    /**
     * Returned by getTag(), so the base class can label its output with this proxy's name.
     */
    private static final String TAG = "DisplayProxy";

    /**
     * Private, so outside code cannot build its own instance and must go through get().
     */
    private DisplayProxy() {
    }

    /**
     * The create() override below is the only place in this class that calls the private
     * constructor; the Singleton holder decides when it runs.
     */
    private static Singleton<DisplayProxy> gProxy = new Singleton<DisplayProxy>() {
        @KeepName
        @Override
        public DisplayProxy create() {
            return new DisplayProxy();
        }
    };

    /**
     * Every caller goes through the shared gProxy holder rather than creating a proxy.
     */
    public static DisplayProxy get() {
        return gProxy.get();
    }

    @Override
    public String getModuleName() {
        // Module name reported to the base class; it matches the "Car.Display." prefix used by
        // every key in this class.
        return "display";
    }

    @Override
    public FunctionState getSupportBrightnessSyncOnOffState() {
        // Each getSupport...State method follows one pattern: ask the platform whether the key is
        // supported, then convert the message into a FunctionState.
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.BrightnessSync");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportCSDBrightnessState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.CsdBrightness");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportInstrumentBrightnessState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.InstrumentBrightness");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportInstrumentBrightnessMaxState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.InstrumentBrightnessMax");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportInstrumentBrightnessMinState() {
        // Uses the same key string as getInstrumentBrightnessMin, so a change to one must be made
        // to both.
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.IinstrumentBrightnessMin");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportInstrumentBrightnessStepState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.InstrumentBrightnessStep");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportRearScreenOnOffState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.RearScreen");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportThemeModeState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.Theme");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public FunctionState getSupportTimeFormatState() {
        ZallezoPlatformRetMessage supported = getSingleSupportedResult("Car.Display.TimeFormat");
        return functionStateHelper.convert2Data(supported);
    }

    @Override
    public int getThemeMode() {
        // Integer reads send a single value request and convert the message with intHelper; the
        // time format, brightness sync and rear screen getters follow the same path.
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.Theme");
        return intHelper.convert2Data(received);
    }

    @Override
    public boolean unRegisterThemeModeObserver(IFunctionIntValueObserver observer) {
        // Unregistration must use the same key and the int or float callback kind that was used to
        // register, so this pairs with registerThemeModeObserver.
        return unregisterIntCallback("Car.Display.Theme", observer);
    }

    @Override
    public boolean unRegisterTimeFormatObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Display.TimeFormat", observer);
    }

    @Override
    public boolean unRegisterBrightnessSyncStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Display.BrightnessSync", observer);
    }

    @Override
    public boolean unRegisterInstrumentBrightnessObserver(IFunctionFloatValueObserver observer) {
        return unregisterFloatCallback("Car.Display.InstrumentBrightness", observer);
    }

    @Override
    public boolean unRegisterRearScreenStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Display.RearScreen", observer);
    }

    @Override
    public boolean unRegisterCSDBrightnessObserver(IFunctionFloatValueObserver observer) {
        return unregisterFloatCallback("Car.Display.CsdBrightness", observer);
    }

    @Override
    public int getTimeFormatState() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.TimeFormat");
        return intHelper.convert2Data(received);
    }

    @Override
    public boolean setTimeFormat(int onOff) {
        // Writes go through setIntValue with the caller's value as given; booleanHelper turns the
        // reply into the boolean result. The parameter name onOff does not limit the value range
        // here.
        ZallezoPlatformRetMessage sendValue = setIntValue("Car.Display.TimeFormat", onOff);
        return booleanHelper.convert2Data(sendValue);
    }

    @Override
    public int getBrightnessSyncState() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.BrightnessSync");
        return intHelper.convert2Data(received);
    }

    @Override
    public boolean setBrightnessSyncOnOff(int onOff) {
        ZallezoPlatformRetMessage sendValue = setIntValue("Car.Display.BrightnessSync", onOff);
        return booleanHelper.convert2Data(sendValue);
    }

    @Override
    public int getRearScreenState() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.RearScreen");
        return intHelper.convert2Data(received);
    }

    /**
     * Float reads such as step, max, min and current brightness use floatHelper instead of
     * intHelper, since these keys carry float values.
     */
    @Override
    public float getInstrumentBrightnessStep() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.InstrumentBrightnessStep");
        return floatHelper.convert2Data(received);
    }

    @Override
    public boolean setRearScreenOnOff(int onOff) {
        ZallezoPlatformRetMessage sendValue = setIntValue("Car.Display.RearScreen", onOff);
        return booleanHelper.convert2Data(sendValue);
    }

    @Override
    public float getCSDBrightness() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.CsdBrightness");
        return floatHelper.convert2Data(received);
    }

    @Override
    public float getInstrumentBrightnessMax() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.InstrumentBrightnessMax");
        return floatHelper.convert2Data(received);
    }

    @Override
    public boolean setThemeMode(int mode) {
        ZallezoPlatformRetMessage sendValue = setIntValue("Car.Display.Theme", mode);
        return booleanHelper.convert2Data(sendValue);
    }

    @Override
    public float getInstrumentBrightness() {
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.InstrumentBrightness");
        return floatHelper.convert2Data(received);
    }

    @Override
    public float getInstrumentBrightnessMin() {
        // Shares its key string with getSupportInstrumentBrightnessMinState above.
        ZallezoPlatformRetMessage received = getSingleValueResult("Car.Display.IinstrumentBrightnessMin");
        return floatHelper.convert2Data(received);
    }

    @Override
    public boolean registerTimeFormatObserver(IFunctionIntValueObserver observer) {
        // Registers an int observer for time format changes; the boolean is passed straight back
        // from registerIntCallback.
        return registerIntCallback("Car.Display.TimeFormat", observer);
    }

    @Override
    public boolean registerThemeModeObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Display.Theme", observer);
    }

    /**
     * Takes a boxed Float and passes it unchanged to setFloatValue, so a null argument reaches
     * that helper as null.
     */
    @Override
    public boolean setInstrumentBrightness(Float brightness) {
        ZallezoPlatformRetMessage sendValue = setFloatValue("Car.Display.InstrumentBrightness", brightness);
        return booleanHelper.convert2Data(sendValue);
    }

    @Override
    public boolean setCSDBrightness(Float brightness) {
        ZallezoPlatformRetMessage sendValue = setFloatValue("Car.Display.CsdBrightness", brightness);
        return booleanHelper.convert2Data(sendValue);
    }

    @Override
    public boolean registerInstrumentBrightnessObserver(IFunctionFloatValueObserver observer) {
        // Instrument and CSD brightness observers use the float callback path, matching the float
        // getters for the same keys.
        return registerFloatCallback("Car.Display.InstrumentBrightness", observer);
    }

    @Override
    public boolean registerRearScreenStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Display.RearScreen", observer);
    }

    @Override
    public boolean registerCSDBrightnessObserver(IFunctionFloatValueObserver observer) {
        return registerFloatCallback("Car.Display.CsdBrightness", observer);
    }

    @Override
    public boolean registerBrightnessSyncStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Display.BrightnessSync", observer);
    }

    @Override
    public String getTag() {
        // Supplies the TAG constant to the base class.
        return TAG;
    }
}
