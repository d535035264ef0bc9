/*
 * Maps ambience-lighting features to fixed string keys under "Car.Light.Ambience" and forwards
 * reads, support queries, writes and observer subscriptions for them through inherited helper
 * calls. A feature can have up to four kinds of entry point, and they all share one key: a value
 * read turned into an int by intHelper, a support query turned into a FunctionState by
 * functionStateHelper, a write whose returned message booleanHelper turns into a boolean, and
 * register/unregister calls for an IFunctionIntValueObserver. Zoned features (ColorSet, Intensity,
 * State and one ZonesSync variant) pass a zone id with the key for reads, support queries and
 * writes. Their observers subscribe by key alone. One instance is built lazily by a Singleton
 * holder and handed out through get().
 */
package com.zallezo.sdk.car.impl.module.light;

import android.car.StringConcat;

import logging.LogFormat;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Overrides the AmbienceAPI contract method by method, with no per-instance state of its own.
 * Every call goes through inherited helpers such as getSingleValueResult, setZoneIntResult and
 * registerIntCallback.
 */
public class AmbienceProxy extends AmbienceAPI {

    /**
     * Tag for the LogHelper.i entries in this class. The LogFormat and ProxyLogHelper calls are
     * passed the literal "AmbienceProxy" instead, so renaming TAG leaves their output unchanged.
     */
    private static final String TAG = "AmbienceProxy";

    /**
     * Lazy holder for the single proxy. The anonymous subclass supplies create(), which the holder
     * uses to build the instance that get() returns.
     */
    private static Singleton<AmbienceProxy> gProxy = new Singleton<AmbienceProxy>() {
        // create() is annotated KeepName so its method name stays as declared. It is the one place
        // that calls the private constructor.
        @KeepName
        @Override
        public AmbienceProxy create() {
            return new AmbienceProxy();
        }
    };

    /**
     * Private, so code outside this class cannot create instances and must go through get().
     */
    private AmbienceProxy() {
    }

    /**
     * Entry point for callers. It delegates to the holder, so repeated calls return whatever
     * instance the holder keeps instead of building new proxies.
     */
    public static AmbienceProxy get() {
        return gProxy.get();
    }

    /**
     * Reads BreathEffectSwitch as an int. setAmbienceBreathEffectOnOff,
     * getSupportAmbienceBreathEffectOnOffState and both observer methods use the same key, so a
     * change to the key string must be made in all of them.
     */
    @Override
    public int getAmbienceBreathEffectState() {
        LogHelper.i(TAG, "getAmbienceBreathEffectState");

        // The key-only form of getSingleValueResult is the zoneless read path. Its message goes
        // straight to intHelper with no check here, so any failure handling happens inside the
        // conversion.
        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.BreathEffectSwitch");
        return intHelper.convert2Data(msg);
    }

    /**
     * The key is spelled "BreathemodeColor" with a lowercase m. It must match the setter, support
     * query and observer keys exactly, character for character.
     */
    @Override
    public int getAmbienceBreatheModeColor() {
        LogHelper.i(TAG, "getAmbienceBreatheModeColor");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.BreathemodeColor");
        return intHelper.convert2Data(msg);
    }

    /**
     * Zone-scoped read. For zone 2 it logs "getAmbienceColor====>zoneId=2" and asks for ColorSet
     * in zone 2. The zone is passed on unchecked, so negative or out-of-range ids reach the
     * property layer as given.
     */
    @Override
    public int getAmbienceColor(int zone) {
        LogHelper.i(TAG, "getAmbienceColor====>zoneId=" + zone);

        // Uses the two-argument overload of getSingleValueResult. The matching support query uses
        // getZoneSingleSupportedResult instead, so the two zoned paths go through different
        // inherited methods.
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Light.Ambience.ColorSet", zone);
        return intHelper.convert2Data(msg);
    }

    /**
     * DrivingBrightness and StationaryBrightness are separate keys. Reading one says nothing about
     * the other, and each has its own setter and observer.
     */
    @Override
    public int getAmbienceDrivingBrightness() {
        LogHelper.i(TAG, "getAmbienceDrivingBrightness");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.DrivingBrightness");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads EndurancemilReminder. The matching setter logs its argument under the label
     * "controlType" even though the parameter is named onOff.
     */
    @Override
    public int getAmbienceEndurancemilReminderState() {
        LogHelper.i(TAG, "getAmbienceEndurancemilReminderState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.EndurancemilReminder");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads ExperienceMode. The setter for this key is setAmbienceExperienceModeType, so the
     * get/set method names differ while the key is shared.
     */
    @Override
    public int getAmbienceExperienceModeState() {
        LogHelper.i(TAG, "getAmbienceExperienceModeState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.ExperienceMode");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads GoodbyeShow. The observer methods for this key are named with "GoodByeShowStatet" and
     * "GoodByeShowState", but they register on the same key.
     */
    @Override
    public int getAmbienceGoodByeShowState() {
        LogHelper.i(TAG, "getAmbienceGoodByeShowState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.GoodbyeShow");
        return intHelper.convert2Data(msg);
    }

    /**
     * Zone-scoped read of Intensity. For zone 0 the request is key Intensity with zone 0.
     * setAmbienceIntensity writes the same key for one zone at a time.
     */
    @Override
    public int getAmbienceIntensity(int zone) {
        LogHelper.i(TAG, "getAmbienceIntensity====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.Intensity", zone);
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads InteractiveEffect, the key that setAmbienceInteractiveEffectOnOff writes and its
     * observer methods subscribe to.
     */
    @Override
    public int getAmbienceInteractiveEffect() {
        LogHelper.i(TAG, "getAmbienceInteractiveEffect");
        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.InteractiveEffect");
        return intHelper.convert2Data(msg);
    }

    /**
     * The method name says LampOverspeedWarning, but the key is OverspeedWarning. This is the same
     * key used by setAmbienceOverspeedWarningOnOff and
     * getSupportAmbienceOverspeedWarningOnOffState.
     */
    @Override
    public int getAmbienceLampOverspeedWarningState() {
        LogHelper.i(TAG, "getAmbienceLampOverspeedWarningState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.OverspeedWarning");
        return intHelper.convert2Data(msg);
    }

    /**
     * Zone-scoped read of the State key. The zone-scoped write for it is setAmbienceLightOnOff,
     * and the support query is getSupportAmbienceLightOnOffState.
     */
    @Override
    public int getAmbienceLightState(int zone) {
        LogHelper.i(TAG, "getAmbienceLightState====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.State", zone);
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads LoudspeakerRegulationShow, with no zone, as an int.
     */
    @Override
    public int getAmbienceLoudspeakerRegulationShow() {
        LogHelper.i(TAG, "getAmbienceLoudspeakerRegulationShow");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.LoudspeakerRegulationShow");
        return intHelper.convert2Data(msg);
    }

    /**
     * MainColor is a separate key from ThemeColor and from the per-zone ColorSet. Setting one does
     * not go through the others here.
     */
    @Override
    public int getAmbienceMainColor() {
        LogHelper.i(TAG, "getAmbienceMainColor");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.MainColor");
        return intHelper.convert2Data(msg);
    }

    /**
     * The method says MusicShowType, but the key is MusicShowMode. The setter, support query and
     * observers all use MusicShowMode.
     */
    @Override
    public int getAmbienceMusicShowType() {
        LogHelper.i(TAG, "getAmbienceMusicShowType");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.MusicShowMode");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads PhonecallReminder. The unregister method for it is named
     * unRegisterAmbiencePhonecallReminderObserver, without the trailing L that the register method
     * has.
     */
    @Override
    public int getAmbiencePhonecallReminderState() {
        LogHelper.i(TAG, "getAmbiencePhonecallReminderState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.PhonecallReminder");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads Standstill as an int. setAmbienceStandstillOnOff writes the same key.
     */
    @Override
    public int getAmbienceStandstillState() {
        LogHelper.i(TAG, "getAmbienceStandstillState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.Standstill");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads StationaryBrightness, which setAmbienceStationaryBrightness writes.
     */
    @Override
    public int getAmbienceStationaryBrightness() {
        LogHelper.i(TAG, "getAmbienceStationaryBrightness");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.StationaryBrightness");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads ThemeColor, which is separate from MainColor and from the per-zone ColorSet.
     */
    @Override
    public int getAmbienceThemeColor() {
        LogHelper.i(TAG, "getAmbienceThemeColor");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.ThemeColor");
        return intHelper.convert2Data(msg);
    }

    /**
     * Transition keys add a nested segment, as in "Car.Light.Ambience.Transition.EndColor". The
     * getter, setter, support query and observers must all use the full dotted path.
     */
    @Override
    public int getAmbienceTransitionEndcolor() {
        LogHelper.i(TAG, "getAmbienceTransitionEndcolor");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.Transition.EndColor");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads Transition.State, the on/off key written by setAmbienceTransitionModeOnOff.
     */
    @Override
    public int getAmbienceTransitionModeState() {
        LogHelper.i(TAG, "getAmbienceTransitionModeState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.Transition.State");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads Transition.StartColor, which pairs with Transition.EndColor above.
     */
    @Override
    public int getAmbienceTransitionStartcolor() {
        LogHelper.i(TAG, "getAmbienceTransitionStartcolor");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.Transition.StartColor");
        return intHelper.convert2Data(msg);
    }

    /**
     * The method name is spelled "WelcomMode", but the key is WelcomeShowMode. The names stay as
     * they are because they override AmbienceAPI.
     */
    @Override
    public int getAmbienceWelcomMode() {
        LogHelper.i(TAG, "getAmbienceWelcomMode");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.WelcomeShowMode");
        return intHelper.convert2Data(msg);
    }

    /**
     * Reads WelcomeShow. WelcomeShowMode, read above, is a separate key.
     */
    @Override
    public int getAmbienceWelcomShowState() {
        LogHelper.i(TAG, "getAmbienceWelcomShowState");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.WelcomeShow");
        return intHelper.convert2Data(msg);
    }

    /**
     * Zoneless read of ZonesSync. getAmbienceZoneSyncNew reads the same key but adds a zone.
     */
    @Override
    public int getAmbienceZoneSync() {
        LogHelper.i(TAG, "getAmbienceZoneSync");

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.ZonesSync");
        return intHelper.convert2Data(msg);
    }

    /**
     * Zone-scoped read of ZonesSync. Unlike the other getters, it keeps the converted value in a
     * local so it can log it before returning.
     */
    @Override
    public int getAmbienceZoneSyncNew(int zone) {
        LogHelper.i(TAG, "getAmbienceZoneSyncNew====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getSingleValueResult("Car.Light.Ambience.ZonesSync", zone);
        // The conversion comes first, so the second log shows the int returned to the caller, not
        // the raw message.
        int state = intHelper.convert2Data(msg);
        // For zone 1 and a converted value of 0, the call passes
        // "getAmbienceZoneSyncNew====>zoneId=", 1, ", state=", 0 and the class name to
        // LogFormat.logTwoInts.
        LogFormat.logTwoInts("getAmbienceZoneSyncNew====>zoneId=", zone, ", state=", state, "AmbienceProxy");
        return state;
    }

    /**
     * Returns the fixed module name "light". It is a plain literal, not derived from the key
     * prefix.
     */
    @Override
    public String getModuleName() {
        return "light";
    }

    /**
     * The support query for BreathEffectSwitch uses getSingleSupportedResult, whose message
     * becomes a FunctionState through functionStateHelper, not an int.
     */
    @Override
    public FunctionState getSupportAmbienceBreathEffectOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceBreathEffectOnOffState");

        // The key here must match the read and write keys for BreathEffectSwitch. Otherwise the
        // support answer and the value would describe different properties.
        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.BreathEffectSwitch");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for BreathemodeColor, using the same lowercase-m spelling as the getter and
     * setter.
     */
    @Override
    public FunctionState getSupportAmbienceBreatheModeColorState() {
        LogHelper.i(TAG, "getSupportAmbienceBreatheModeColorState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.BreathemodeColor");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zoned support query. For zone 3 it asks getZoneSingleSupportedResult about ColorSet in zone
     * 3, so support can differ from zone to zone.
     */
    @Override
    public FunctionState getSupportAmbienceColorState(int zone) {
        LogHelper.i(TAG, "getSupportAmbienceColorState====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getZoneSingleSupportedResult("Car.Light.Ambience.ColorSet", zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for DrivingBrightness, with no zone.
     */
    @Override
    public FunctionState getSupportAmbienceDrivingBrightnessState() {
        LogHelper.i(TAG, "getSupportAmbienceDrivingBrightnessState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.DrivingBrightness");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for EndurancemilReminder, with the same key as the getter and setter.
     */
    @Override
    public FunctionState getSupportAmbienceEndurancemilReminderOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceEndurancemilReminderOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.EndurancemilReminder");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for ExperienceMode, with no zone.
     */
    @Override
    public FunctionState getSupportAmbienceExperienceModeTypeState() {
        LogHelper.i(TAG, "getSupportAmbienceExperienceModeTypeState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.ExperienceMode");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for GoodbyeShow.
     */
    @Override
    public FunctionState getSupportAmbienceGoodByeShowOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceGoodByeShowOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.GoodbyeShow");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zoned support query for Intensity. It is called per zone, just like getAmbienceIntensity.
     */
    @Override
    public FunctionState getSupportAmbienceIntensityState(int zone) {
        LogHelper.i(TAG, "getSupportAmbienceIntensityState====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getZoneSingleSupportedResult("Car.Light.Ambience.Intensity", zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for InteractiveEffect.
     */
    @Override
    public FunctionState getSupportAmbienceInteractiveEffectOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceInteractiveEffectOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.InteractiveEffect");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zoned support query for the State key, which is the key read by getAmbienceLightState and
     * written by setAmbienceLightOnOff.
     */
    @Override
    public FunctionState getSupportAmbienceLightOnOffState(int zone) {
        LogHelper.i(TAG, "getSupportAmbienceLightOnOffState====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getZoneSingleSupportedResult("Car.Light.Ambience.State", zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for LoudspeakerRegulationShow.
     */
    @Override
    public FunctionState getSupportAmbienceLoudspeakerRegulationShowOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceLoudspeakerRegulationShowOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.LoudspeakerRegulationShow");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for MainColor.
     */
    @Override
    public FunctionState getSupportAmbienceMainColorState() {
        LogHelper.i(TAG, "getSupportAmbienceMainColorState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.MainColor");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for MusicShowMode.
     */
    @Override
    public FunctionState getSupportAmbienceMusicShowTypeState() {
        LogHelper.i(TAG, "getSupportAmbienceMusicShowTypeState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.MusicShowMode");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for OverspeedWarning. Here the method name and key agree, unlike the getter,
     * which is named LampOverspeedWarning.
     */
    @Override
    public FunctionState getSupportAmbienceOverspeedWarningOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceOverspeedWarningOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.OverspeedWarning");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for PhonecallReminder.
     */
    @Override
    public FunctionState getSupportAmbiencePhonecallReminderOnOffState() {
        LogHelper.i(TAG, "getSupportAmbiencePhonecallReminderOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.PhonecallReminder");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for Standstill.
     */
    @Override
    public FunctionState getSupportAmbienceStandstillOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceStandstillOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.Standstill");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for StationaryBrightness.
     */
    @Override
    public FunctionState getSupportAmbienceStationaryBrightnessState() {
        LogHelper.i(TAG, "getSupportAmbienceStationaryBrightnessState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.StationaryBrightness");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for ThemeColor.
     */
    @Override
    public FunctionState getSupportAmbienceThemeColorState() {
        LogHelper.i(TAG, "getSupportAmbienceThemeColorState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.ThemeColor");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for Transition.EndColor.
     */
    @Override
    public FunctionState getSupportAmbienceTransitionEndcolorState() {
        LogHelper.i(TAG, "getSupportAmbienceTransitionEndcolorState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.Transition.EndColor");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for Transition.State.
     */
    @Override
    public FunctionState getSupportAmbienceTransitionModeOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceTransitionModeOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.Transition.State");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for Transition.StartColor.
     */
    @Override
    public FunctionState getSupportAmbienceTransitionStartcolorState() {
        LogHelper.i(TAG, "getSupportAmbienceTransitionStartcolorState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.Transition.StartColor");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for WelcomeShowMode.
     */
    @Override
    public FunctionState getSupportAmbienceWelcomModeState() {
        LogHelper.i(TAG, "getSupportAmbienceWelcomModeState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.WelcomeShowMode");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Support query for WelcomeShow.
     */
    @Override
    public FunctionState getSupportAmbienceWelcomShowOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceWelcomShowOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.WelcomeShow");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zoned support query for ZonesSync. It keeps the FunctionState in a local and logs it through
     * ProxyLogHelper before returning it.
     */
    @Override
    public FunctionState getSupportAmbienceZoneSyncOnOffNewState(int zone) {
        LogHelper.i(TAG, "getSupportAmbienceZoneSyncOnOffNewState====>zoneId=" + zone);

        ZallezoPlatformRetMessage msg =
                getZoneSingleSupportedResult("Car.Light.Ambience.ZonesSync", zone);
        // The conversion happens before the log, so the logged state is the exact object returned
        // to the caller.
        FunctionState state = functionStateHelper.convert2Data(msg);
        ProxyLogHelper.logStateWithIndex("getSupportSeatBackrestSideSupportModeState====>zoneId=", zone, "state->", state, "AmbienceProxy");
        return state;
    }

    /**
     * Zoneless support query for ZonesSync, the counterpart of
     * getSupportAmbienceZoneSyncOnOffNewState.
     */
    @Override
    public FunctionState getSupportAmbienceZoneSyncOnOffState() {
        LogHelper.i(TAG, "getSupportAmbienceZoneSyncOnOffState");

        ZallezoPlatformRetMessage msg =
                getSingleSupportedResult("Car.Light.Ambience.ZonesSync");
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Returns a fixed literal for getTag. It is separate from the TAG constant, so editing one
     * does not change the other.
     */
    @Override
    public String getTag() {
        return "AmbiencePorxy";
    }

    /**
     * Subscribes the observer to BreathEffectSwitch. The boolean from registerIntCallback is
     * returned unchanged. unRegisterAmbienceBreathEffectStateObserver undoes the subscription with
     * the same key.
     */
    @Override
    public boolean registerAmbienceBreathEffectStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceBreathEffectStateObserver");

        return registerIntCallback("Car.Light.Ambience.BreathEffectSwitch", observer);
    }

    /**
     * Subscribes to BreathemodeColor.
     */
    @Override
    public boolean registerAmbienceBreatheModeColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceBreatheModeColorObserver");

        return registerIntCallback("Car.Light.Ambience.BreathemodeColor", observer);
    }

    /**
     * ColorSet is zoned for reads and writes, but this registration passes no zone, so the
     * subscription is made by key alone.
     */
    @Override
    public boolean registerAmbienceColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceColorObserver");

        return registerIntCallback("Car.Light.Ambience.ColorSet", observer);
    }

    /**
     * Subscribes to DrivingBrightness.
     */
    @Override
    public boolean registerAmbienceDrivingBrightnessObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceDrivingBrightnessObserver");

        return registerIntCallback("Car.Light.Ambience.DrivingBrightness", observer);
    }

    /**
     * Subscribes to EndurancemilReminder. The matching unregister method is named without the
     * trailing L.
     */
    @Override
    public boolean registerAmbienceEndurancemilReminderLObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceEndurancemilReminderLObserver");

        return registerIntCallback("Car.Light.Ambience.EndurancemilReminder", observer);
    }

    /**
     * Subscribes to ExperienceMode.
     */
    @Override
    public boolean registerAmbienceExperienceModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceExperienceModeObserver");

        return registerIntCallback("Car.Light.Ambience.ExperienceMode", observer);
    }

    /**
     * Subscribes to GoodbyeShow.
     */
    @Override
    public boolean registerAmbienceGoodByeShowStatetObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceGoodByeShowStatetObserver");

        return registerIntCallback("Car.Light.Ambience.GoodbyeShow", observer);
    }

    /**
     * Subscribes to Intensity by key, with no zone argument, although setAmbienceIntensity writes
     * it per zone.
     */
    @Override
    public boolean registerAmbienceIntensityObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceIntensityObserver");

        return registerIntCallback("Car.Light.Ambience.Intensity", observer);
    }

    /**
     * Subscribes to InteractiveEffect.
     */
    @Override
    public boolean registerAmbienceInteractiveEffectObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceInteractiveEffectObserver");

        return registerIntCallback("Car.Light.Ambience.InteractiveEffect", observer);
    }

    /**
     * Subscribes to OverspeedWarning, the key also used by getAmbienceLampOverspeedWarningState.
     */
    @Override
    public boolean registerAmbienceLampOverspeedWarningStateObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceLampOverspeedWarningStateObserver");

        return registerIntCallback("Car.Light.Ambience.OverspeedWarning", observer);
    }

    /**
     * Subscribes to the State key without a zone, the same key as the zoned getAmbienceLightState.
     */
    @Override
    public boolean registerAmbienceLightObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceLightObserver");

        return registerIntCallback("Car.Light.Ambience.State", observer);
    }

    /**
     * Subscribes to LoudspeakerRegulationShow.
     */
    @Override
    public boolean registerAmbienceLoudspeakerRegulationShowObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceLoudspeakerRegulationShowObserver");

        return registerIntCallback("Car.Light.Ambience.LoudspeakerRegulationShow", observer);
    }

    /**
     * Subscribes to MainColor.
     */
    @Override
    public boolean registerAmbienceMainColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceMainColorObserver");

        return registerIntCallback("Car.Light.Ambience.MainColor", observer);
    }

    /**
     * Subscribes to MusicShowMode.
     */
    @Override
    public boolean registerAmbienceMusicShowObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceMusicShowObserver");

        return registerIntCallback("Car.Light.Ambience.MusicShowMode", observer);
    }

    /**
     * Subscribes to PhonecallReminder.
     */
    @Override
    public boolean registerAmbiencePhonecallReminderLObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbiencePhonecallReminderLObserver");

        return registerIntCallback("Car.Light.Ambience.PhonecallReminder", observer);
    }

    /**
     * Subscribes to Standstill.
     */
    @Override
    public boolean registerAmbienceStandstillObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceStandstillObserver");

        return registerIntCallback("Car.Light.Ambience.Standstill", observer);
    }

    /**
     * Subscribes to StationaryBrightness.
     */
    @Override
    public boolean registerAmbienceStationaryBrightnessObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceStationaryBrightnessObserver");

        return registerIntCallback("Car.Light.Ambience.StationaryBrightness", observer);
    }

    /**
     * Subscribes to ThemeColor.
     */
    @Override
    public boolean registerAmbienceThemeColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceThemeColorObserver");

        return registerIntCallback("Car.Light.Ambience.ThemeColor", observer);
    }

    /**
     * Subscribes to Transition.EndColor.
     */
    @Override
    public boolean registerAmbienceTransitionEndcolorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceTransitionEndcolorObserver");

        return registerIntCallback("Car.Light.Ambience.Transition.EndColor", observer);
    }

    /**
     * Subscribes to Transition.State.
     */
    @Override
    public boolean registerAmbienceTransitionModeStateObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceTransitionModeStateObserver");

        return registerIntCallback("Car.Light.Ambience.Transition.State", observer);
    }

    /**
     * Subscribes to Transition.StartColor.
     */
    @Override
    public boolean registerAmbienceTransitionStartcolorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceTransitionStartcolorObserver");

        return registerIntCallback("Car.Light.Ambience.Transition.StartColor", observer);
    }

    /**
     * Subscribes to WelcomeShowMode.
     */
    @Override
    public boolean registerAmbienceWelcomModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceWelcomModeObserver");

        return registerIntCallback("Car.Light.Ambience.WelcomeShowMode", observer);
    }

    /**
     * Subscribes to WelcomeShow.
     */
    @Override
    public boolean registerAmbienceWelcomShowStatetObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceWelcomShowStatetObserver");

        return registerIntCallback("Car.Light.Ambience.WelcomeShow", observer);
    }

    /**
     * Uses the same ZonesSync key as registerAmbienceZoneSyncObserver. The only difference is that
     * the result is logged before it is returned.
     */
    @Override
    public boolean registerAmbienceZoneSyncNewObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceZoneSyncNewObserver");

        boolean result = registerIntCallback("Car.Light.Ambience.ZonesSync", observer);
        // Logs the boolean from registerIntCallback, so a failed subscription shows up as false
        // next to the method label.
        LogFormat.logBoolean("registerAmbienceZoneSyncNewObserver, result->", result, "AmbienceProxy");
        return result;
    }

    /**
     * Zoneless ZonesSync subscription that returns the raw result without extra logging.
     */
    @Override
    public boolean registerAmbienceZoneSyncObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAmbienceZoneSyncObserver");

        return registerIntCallback("Car.Light.Ambience.ZonesSync", observer);
    }

    /**
     * Zoneless write. setIntValueLogged receives the log label, the value to log, the class name,
     * this proxy, the key and the value to write. For controlType 1, the value 1 is both logged
     * and written to BreathEffectSwitch.
     */
    @Override
    public boolean setAmbienceBreathEffectOnOff(int controlType) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceBreathEffectOnOff====>controlType=",
                        controlType,
                        "AmbienceProxy", this,
                        "Car.Light.Ambience.BreathEffectSwitch",
                        controlType);
        // booleanHelper turns the write's returned message into the boolean the caller receives.
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes the color to BreathemodeColor. The same int is passed once for the log and once as
     * the written value.
     */
    @Override
    public boolean setAmbienceBreatheModeColor(int color) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceBreatheModeColor====>color=", color, "AmbienceProxy",
                        this, "Car.Light.Ambience.BreathemodeColor", color);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Zoned write. The parameter named state carries the color. For zone 1 and color 5, it logs
     * both ints and then sends ColorSet, zone 1, value 5 through setZoneIntResult.
     */
    @Override
    public boolean setAmbienceColor(int zone, int state) {
        // The log comes before the write, so the request is recorded even when the write's message
        // converts to false.
        LogFormat.logTwoInts("setAmbienceColor====>zoneId=", zone, "&color=", state, "AmbienceProxy");

        ZallezoPlatformRetMessage msg = setZoneIntResult("Car.Light.Ambience.ColorSet", zone,
                state);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes DrivingBrightness. The brightness is forwarded without range checks.
     */
    @Override
    public boolean setAmbienceDrivingBrightness(int brightness) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceDrivingBrightness====>brightness=", brightness, "AmbienceProxy",
                        this, "Car.Light.Ambience.DrivingBrightness", brightness);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes EndurancemilReminder. The onOff value is logged under the label "controlType".
     */
    @Override
    public boolean setAmbienceEndurancemilReminderOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceEndurancemilReminderOnOff====>controlType=", onOff, "AmbienceProxy",
                        this, "Car.Light.Ambience.EndurancemilReminder",
                        onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes the mode type to ExperienceMode.
     */
    @Override
    public boolean setAmbienceExperienceModeType(int type) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceExperienceModeType====>controlType=", type, "AmbienceProxy",
                        this, "Car.Light.Ambience.ExperienceMode", type);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes GoodbyeShow.
     */
    @Override
    public boolean setAmbienceGoodByeShowOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceGoodByeShowOnOff====>controlType=", onOff, "AmbienceProxy",
                        this, "Car.Light.Ambience.GoodbyeShow", onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Zoned write. For zone 2 and brightness 80, it sends Intensity, zone 2, value 80 after
     * logging both numbers.
     */
    @Override
    public boolean setAmbienceIntensity(int zone, int brightness) {
        LogFormat.logTwoInts("setAmbienceIntensity====>zoneId=", zone, "&brightness=", brightness, "AmbienceProxy");

        ZallezoPlatformRetMessage msg = setZoneIntResult("Car.Light.Ambience.Intensity", zone,
                brightness);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes InteractiveEffect. The value is logged under the label "mode".
     */
    @Override
    public boolean setAmbienceInteractiveEffectOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceInteractiveEffectOnOff====>mode=", onOff, "AmbienceProxy",
                        this, "Car.Light.Ambience.InteractiveEffect", onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Zoned write to the State key. The same zone id and onOff value are logged first and then
     * written.
     */
    @Override
    public boolean setAmbienceLightOnOff(int zone, int onOff) {
        LogFormat.logTwoInts("setAmbienceLightOnOff====>zoneId=", zone, "&controlType=", onOff, "AmbienceProxy");

        ZallezoPlatformRetMessage msg = setZoneIntResult("Car.Light.Ambience.State",
                zone, onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes LoudspeakerRegulationShow.
     */
    @Override
    public boolean setAmbienceLoudspeakerRegulationShowOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceLoudspeakerRegulationShowOnOff====>controlType=", onOff,
                        "AmbienceProxy", this,
                        "Car.Light.Ambience.LoudspeakerRegulationShow",
                        onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes MainColor.
     */
    @Override
    public boolean setAmbienceMainColor(int color) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceMainColor====>mainColor=", color, "AmbienceProxy", this,
                        "Car.Light.Ambience.MainColor", color);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes MusicShowMode.
     */
    @Override
    public boolean setAmbienceMusicShowType(int type) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceMusicShowType====>controlType=", type, "AmbienceProxy", this,
                        "Car.Light.Ambience.MusicShowMode", type);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes OverspeedWarning.
     */
    @Override
    public boolean setAmbienceOverspeedWarningOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceOverspeedWarningOnOff====>controlType=",
                        onOff,
                        "AmbienceProxy", this,
                        "Car.Light.Ambience.OverspeedWarning",
                        onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes PhonecallReminder.
     */
    @Override
    public boolean setAmbiencePhonecallReminderOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbiencePhonecallReminderOnOff====>controlType=", onOff,
                        "AmbienceProxy", this, "Car.Light.Ambience.PhonecallReminder",
                        onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes Standstill.
     */
    @Override
    public boolean setAmbienceStandstillOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceStandstillOnOff====>controlType=", onOff, "AmbienceProxy", this,
                        "Car.Light.Ambience.Standstill", onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes StationaryBrightness.
     */
    @Override
    public boolean setAmbienceStationaryBrightness(int brightness) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceStationaryBrightness====>brightness=", brightness,
                        "AmbienceProxy", this,
                        "Car.Light.Ambience.StationaryBrightness", brightness);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes ThemeColor.
     */
    @Override
    public boolean setAmbienceThemeColor(int color) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceThemeColor====>themeColor=", color, "AmbienceProxy", this,
                        "Car.Light.Ambience.ThemeColor", color);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes Transition.EndColor.
     */
    @Override
    public boolean setAmbienceTransitionEndcolor(int color) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceTransitionEndcolor====>color=", color, "AmbienceProxy", this,
                        "Car.Light.Ambience.Transition.EndColor", color);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes Transition.State.
     */
    @Override
    public boolean setAmbienceTransitionModeOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceTransitionModeOnOff====>controlType=", onOff,
                        "AmbienceProxy", this, "Car.Light.Ambience.Transition.State",
                        onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes Transition.StartColor.
     */
    @Override
    public boolean setAmbienceTransitionStartcolor(int color) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceTransitionStartcolor====>color=", color, "AmbienceProxy",
                        this, "Car.Light.Ambience.Transition.StartColor", color);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes the WelcomeShowMode key.
     */
    @Override
    public boolean setAmbienceWelcomMode(int controlType) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceWelcomMode====>controlType=", controlType, "AmbienceProxy", this,
                        "Car.Light.Ambience.WelcomeShowMode", controlType);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Writes WelcomeShow.
     */
    @Override
    public boolean setAmbienceWelcomShowOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceWelcomShowOnOff====>controlType=", onOff, "AmbienceProxy", this,
                        "Car.Light.Ambience.WelcomeShow", onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Zoneless write to ZonesSync, the counterpart of setAmbienceZoneSyncOnOffNew, which adds a
     * zone.
     */
    @Override
    public boolean setAmbienceZoneSyncOnOff(int onOff) {
        ZallezoPlatformRetMessage msg =
                ProxyLogHelper.setIntValueLogged("setAmbienceZoneSyncOnOff====>controlType=", onOff, "AmbienceProxy", this,
                        "Car.Light.Ambience.ZonesSync", onOff);
        return booleanHelper.convert2Data(msg);
    }

    /**
     * Zoned write to ZonesSync. It logs the request before the write and logs again afterwards
     * with the converted result, so one call produces two entries.
     */
    @Override
    public boolean setAmbienceZoneSyncOnOffNew(int zone, int onOff) {
        LogFormat.logTwoInts("setAmbienceLightOnOff====>zoneId=", zone, "&controlType=", onOff, "AmbienceProxy");

        // For zone 0 and onOff 1, this sends ZonesSync, zone 0, value 1 through setZoneIntResult.
        ZallezoPlatformRetMessage msg = setZoneIntResult("Car.Light.Ambience.ZonesSync",
                zone, onOff);
        boolean state = booleanHelper.convert2Data(msg);
        // StringConcat.newBuilderWithInts builds the message from the fixed text with zone and
        // onOff between its parts. appendBoolAndLog then adds the boolean result and logs it under
        // the class name.
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("    public boolean setAmbienceZoneSyncOnOffNew(int zoneId, int controlType) {\n====>zoneId=", zone, "&controlType=", onOff, "&state="), state, "AmbienceProxy");
        return state;
    }

    /**
     * Removes the BreathEffectSwitch subscription. The key must match the one used at registration
     * for the right entry to be removed.
     */
    @Override
    public boolean unRegisterAmbienceBreathEffectStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceBreathEffectStateObserver");

        return unregisterIntCallback("Car.Light.Ambience.BreathEffectSwitch", observer);
    }

    /**
     * Removes the BreathemodeColor subscription.
     */
    @Override
    public boolean unRegisterAmbienceBreatheModeColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceBreatheModeColorObserver");

        return unregisterIntCallback("Car.Light.Ambience.BreathemodeColor", observer);
    }

    /**
     * Removes the ColorSet subscription by key, with no zone, just as it was registered.
     */
    @Override
    public boolean unRegisterAmbienceColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceColorObserver");

        return unregisterIntCallback("Car.Light.Ambience.ColorSet", observer);
    }

    /**
     * Removes the DrivingBrightness subscription.
     */
    @Override
    public boolean unRegisterAmbienceDrivingBrightnessObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceDrivingBrightnessObserver");

        return unregisterIntCallback("Car.Light.Ambience.DrivingBrightness", observer);
    }

    /**
     * Removes the EndurancemilReminder subscription.
     */
    @Override
    public boolean unRegisterAmbienceEndurancemilReminderObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceEndurancemilReminderObserver");

        return unregisterIntCallback("Car.Light.Ambience.EndurancemilReminder", observer);
    }

    /**
     * Removes the ExperienceMode subscription.
     */
    @Override
    public boolean unRegisterAmbienceExperienceModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceExperienceModeObserver");

        return unregisterIntCallback("Car.Light.Ambience.ExperienceMode", observer);
    }

    /**
     * Removes the GoodbyeShow subscription.
     */
    @Override
    public boolean unRegisterAmbienceGoodByeShowStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceGoodByeShowStateObserver");

        return unregisterIntCallback("Car.Light.Ambience.GoodbyeShow", observer);
    }

    /**
     * Removes the Intensity subscription.
     */
    @Override
    public boolean unRegisterAmbienceIntensityObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceIntensityObserver");

        return unregisterIntCallback("Car.Light.Ambience.Intensity", observer);
    }

    /**
     * Removes the InteractiveEffect subscription.
     */
    @Override
    public boolean unRegisterAmbienceInteractiveEffectObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceInteractiveEffectObserver");

        return unregisterIntCallback("Car.Light.Ambience.InteractiveEffect", observer);
    }

    /**
     * Removes the OverspeedWarning subscription.
     */
    @Override
    public boolean unRegisterAmbienceLampOverspeedWarningStateObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceLampOverspeedWarningStateObserver");

        return unregisterIntCallback("Car.Light.Ambience.OverspeedWarning", observer);
    }

    /**
     * Removes the State subscription.
     */
    @Override
    public boolean unRegisterAmbienceLightObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceLightObserver");

        return unregisterIntCallback("Car.Light.Ambience.State", observer);
    }

    /**
     * Removes the LoudspeakerRegulationShow subscription.
     */
    @Override
    public boolean unRegisterAmbienceLoudspeakerRegulationShowObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceLoudspeakerRegulationShowObserver");

        return unregisterIntCallback("Car.Light.Ambience.LoudspeakerRegulationShow", observer);
    }

    /**
     * Removes the MainColor subscription.
     */
    @Override
    public boolean unRegisterAmbienceMainColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceMainColorObserver");

        return unregisterIntCallback("Car.Light.Ambience.MainColor", observer);
    }

    /**
     * Removes the MusicShowMode subscription.
     */
    @Override
    public boolean unRegisterAmbienceMusicShowObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceMusicShowObserver");

        return unregisterIntCallback("Car.Light.Ambience.MusicShowMode", observer);
    }

    /**
     * Removes the PhonecallReminder subscription.
     */
    @Override
    public boolean unRegisterAmbiencePhonecallReminderObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbiencePhonecallReminderObserver");

        return unregisterIntCallback("Car.Light.Ambience.PhonecallReminder", observer);
    }

    /**
     * Removes the Standstill subscription.
     */
    @Override
    public boolean unRegisterAmbienceStandstillObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceStandstillObserver");

        return unregisterIntCallback("Car.Light.Ambience.Standstill", observer);
    }

    /**
     * Removes the StationaryBrightness subscription.
     */
    @Override
    public boolean unRegisterAmbienceStationaryBrightnessObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceStationaryBrightnessObserver");

        return unregisterIntCallback("Car.Light.Ambience.StationaryBrightness", observer);
    }

    /**
     * Removes the ThemeColor subscription.
     */
    @Override
    public boolean unRegisterAmbienceThemeColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceThemeColorObserver");

        return unregisterIntCallback("Car.Light.Ambience.ThemeColor", observer);
    }

    /**
     * Removes the Transition.EndColor subscription.
     */
    @Override
    public boolean unRegisterAmbienceTransitionEndcolorObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceTransitionEndcolorObserver");

        return unregisterIntCallback("Car.Light.Ambience.Transition.EndColor", observer);
    }

    /**
     * Removes the Transition.State subscription.
     */
    @Override
    public boolean unRegisterAmbienceTransitionModeStateObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceTransitionModeStateObserver");

        return unregisterIntCallback("Car.Light.Ambience.Transition.State", observer);
    }

    /**
     * Removes the Transition.StartColor subscription.
     */
    @Override
    public boolean unRegisterAmbienceTransitionStartcolorObserver(
            IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceTransitionStartcolorObserver");

        return unregisterIntCallback("Car.Light.Ambience.Transition.StartColor", observer);
    }

    /**
     * Removes the WelcomeShowMode subscription.
     */
    @Override
    public boolean unRegisterAmbienceWelcomModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceWelcomModeObserver");

        return unregisterIntCallback("Car.Light.Ambience.WelcomeShowMode", observer);
    }

    /**
     * Removes the WelcomeShow subscription.
     */
    @Override
    public boolean unRegisterAmbienceWelcomShowStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceWelcomShowStateObserver");

        return unregisterIntCallback("Car.Light.Ambience.WelcomeShow", observer);
    }

    /**
     * Unregisters from the same ZonesSync key as unRegisterAmbienceZoneSyncObserver and logs the
     * boolean result before returning it.
     */
    @Override
    public boolean unRegisterAmbienceZoneSyncNewObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceZoneSyncNewObserver");

        boolean result = unregisterIntCallback("Car.Light.Ambience.ZonesSync", observer);
        LogFormat.logBoolean("unRegisterAmbienceZoneSyncNewObserver, result->", result, "AmbienceProxy");
        return result;
    }

    /**
     * Zoneless ZonesSync unregister. Because both ZonesSync register methods use this key, either
     * unregister method targets the same subscription key.
     */
    @Override
    public boolean unRegisterAmbienceZoneSyncObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAmbienceZoneSyncObserver");

        return unregisterIntCallback("Car.Light.Ambience.ZonesSync", observer);
    }
}
