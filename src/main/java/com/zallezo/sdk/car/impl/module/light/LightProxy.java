/*
 * Exposes vehicle lighting features through a thin proxy. Each public method logs its call under
 * the "Light" tag, names one dot-separated property key such as "Car.Light.FogLamp", and passes
 * that key to an inherited helper. Reads go through getSingleValueResult and intHelper to give an
 * int. Capability checks go through the supported-result helpers and functionStateHelper to give a
 * FunctionState. Writes go through setIntValue or setZoneIntResult and booleanHelper to give a
 * boolean, and observer methods pass the key to registerIntCallback or unregisterIntCallback. The
 * class holds no state of its own besides the shared instance; a feature's key string is the only
 * link between its getter, capability check, setter and observer methods.
 */
package com.zallezo.sdk.car.impl.module.light;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.ability.IAmbienceAPI;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Every method below follows the same shape: log, pick a key, delegate to the inherited helper,
 * convert the reply. When a new light feature is added, its key string has to be spelled the same
 * way in each of its getter, support, setter, register and unregister methods, because nothing
 * else ties them together.
 */
public class LightProxy extends LightAPI {

    /**
     * Used as the log tag by every LogHelper.i call in this class; this differs from the
     * "LightProxy" string returned by getTag, so the two must not be assumed equal when filtering
     * logs.
     */
    private static final String TAG = "Light";

    /**
     * Holds the proxy behind the Singleton helper; construction is handed to the helper through
     * the create() override instead of being done at class load.
     */
    private static Singleton<LightProxy> gProxy = new Singleton<LightProxy>() {
        @KeepName
        @Override
        public LightProxy create() {
            return new LightProxy();
        }
    };

    /**
     * Entry point for callers; returns whatever instance gProxy hands out, so every caller that
     * goes through here shares the state held by that Singleton.
     */
    public static LightProxy get() {
        return gProxy.get();
    }

    @Override
    public String getTag() {
        return "LightProxy";
    }

    @Override
    public String getModuleName() {
        return "light";
    }

    @Override
    public IAmbienceAPI getAmbienceAPI() {
        return AmbienceAPI.get();
    }

    @Override
    public int getActiveHighbeamState() {
        LogHelper.i(TAG, "getActiveHighbeamState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.ActiveHighbeam");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getAllweatherLampState() {
        LogHelper.i(TAG, "getAllweatherLampState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.AllweatherLamp");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getApproachLightState() {
        LogHelper.i(TAG, "getApproachLightState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.ApproachLight");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getCourtesyLightState() {
        LogHelper.i(TAG, "getCourtesyLightState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.CourtesyLight");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getDippedBeamHightLevel() {
        LogHelper.i(TAG, "getDippedBeamHightLevel");
        // The key here is "Car.Light.DippedBeamHight", spelled as shown; the matching support,
        // setter, register and unregister methods use that exact string, so it must not be
        // corrected in only one place.
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.DippedBeamHight");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getDippedBeamState() {
        LogHelper.i(TAG, "getDippedBeamState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.DippedBeam");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getExteriorLightMode() {
        LogHelper.i(TAG, "getExteriorLightMode");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.ExteriorLight");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getFogLampState(int zoneId) {
        LogHelper.i(TAG, "getFogLampState");
        // Zoned read: the zoneId is passed as a second argument to the same getSingleValueResult
        // call the unzoned getters use, so the zone selects which fog lamp is queried under the
        // one "Car.Light.FogLamp" key.
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.FogLamp", zoneId);
        return intHelper.convert2Data(message);
    }

    @Override
    public int getHomeSafeLightingStete() {
        LogHelper.i(TAG, "getHomeSafeLightingStete");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.HomeSafeLighting");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getLightSceneMode() {
        LogHelper.i(TAG, "getLightSceneMode");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.SceneMode");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getMainBeamState() {
        LogHelper.i(TAG, "getMainBeamState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.MainBeam");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getMoodLightColor() {
        LogHelper.i(TAG, "getMoodLightColor");
        // Returns the colour as the raw int the helper decodes; no colour format conversion
        // happens in this class, so setMoodLightColor must be given a value in the same encoding.
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.MoodLight.Color");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getMoodLightModeState() {
        LogHelper.i(TAG, "getMoodLightModeState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.MoodLight.Mode");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getMoodLightState() {
        LogHelper.i(TAG, "getMoodLightState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.MoodLight.State");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getPositionLampState(int zoneId) {
        LogHelper.i(TAG, "getPositionLampState");
        // Zoned read, like getFogLampState: the zoneId is forwarded unchanged with the
        // "Car.Light.PositionLamp" key and no range check is made here.
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.PositionLamp", zoneId);
        return intHelper.convert2Data(message);
    }

    @Override
    public int getReadingLightState(int zoneId) {
        // Unlike most getters, the log line carries the zone, so a call with zoneId 3 logs
        // "getReadingLightState===> zoneId:3".
        LogHelper.i(TAG, "getReadingLightState===> zoneId:" + zoneId);
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.ReadingLight", zoneId);
        return intHelper.convert2Data(message);
    }

    @Override
    public int getReversingLampState() {
        LogHelper.i(TAG, "getReversingLampState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.ReversingLamp");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getStopLampState() {
        LogHelper.i(TAG, "getStopLampState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.StopLamp");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getTurnsignalState(int zoneId) {
        // Zoned read whose log line also carries the zone, for example "getTurnsignalState==>
        // zone:1" for zoneId 1.
        LogHelper.i(TAG, "getTurnsignalState==> zone:" + zoneId);
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.Turnsignal", zoneId);
        return intHelper.convert2Data(message);
    }

    @Override
    public int getWelcomeGoodByeMode() {
        LogHelper.i(TAG, "getWelcomeGoodByeMode");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.WelcomeGoodByeMode");
        return intHelper.convert2Data(message);
    }

    @Override
    public int getWelcomeGoodByeState() {
        LogHelper.i(TAG, "getWelcomeGoodByeState");
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.Light.WelcomeGoodBye");
        // The on/off state uses the key "Car.Light.WelcomeGoodBye", while the mode getter above
        // uses "Car.Light.WelcomeGoodByeMode"; the two are separate properties and must not be
        // swapped.
        return intHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportActiveHighbeamOnOffState() {
        LogHelper.i(TAG, "getSupportActiveHighbeamOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.ActiveHighbeam");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportAllweatherLampOnOffState() {
        LogHelper.i(TAG, "getSupportAllweatherLampOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.AllweatherLamp");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportApproachLightOnOffState() {
        LogHelper.i(TAG, "getSupportApproachLightOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.ApproachLight");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportCourtesyLightOnOffState() {
        LogHelper.i(TAG, "getSupportCourtesyLightOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.CourtesyLight");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportDippedBeamHightLevelState() {
        LogHelper.i(TAG, "getSupportDippedBeamHightLevelState");
        // Asks about "Car.Light.DippedBeamHight", the same key read by getDippedBeamHightLevel and
        // written by setDippedBeamHightLevel.
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.DippedBeamHight");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportDippedBeamOnOffState() {
        LogHelper.i(TAG, "getSupportDippedBeamOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.DippedBeam");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportExteriorLightModeState() {
        LogHelper.i(TAG, "getSupportExteriorLightModeState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.ExteriorLight");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportFogLampOnOffState(int zoneId) {
        LogHelper.i(TAG, "getSupportFogLampOnOffState");
        // Zoned capability check: this goes through getZoneSingleSupportedResult, a different
        // helper from the unzoned getSingleSupportedResult, with the zoneId passed after the key.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Light.FogLamp", zoneId);
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportHomeSafeLightingTypeState() {
        LogHelper.i(TAG, "getSupportHomeSafeLightingTypeState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.HomeSafeLighting");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportLightSceneModeState() {
        LogHelper.i(TAG, "getSupportLightSceneModeState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.SceneMode");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportMainBeamOnOffState() {
        LogHelper.i(TAG, "getSupportMainBeamOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.MainBeam");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportMoodLightColorState() {
        LogHelper.i(TAG, "getSupportMoodLightColorState");
        // Reports support for the colour property only; whether the mood light can be switched on
        // or have its mode set is asked through the separate State and Mode keys below.
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.MoodLight.Color");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportMoodLightModeTypeState() {
        LogHelper.i(TAG, "getSupportMoodLightModeTypeState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.MoodLight.Mode");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportMoodLightOnOffState() {
        LogHelper.i(TAG, "getSupportMoodLightOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.MoodLight.State");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportPositionLampOnOffState() {
        LogHelper.i(TAG, "getSupportPositionLampOnOffState");
        // This capability check takes no zone and uses the unzoned getSingleSupportedResult, even
        // though the position lamp getter and setter both take a zoneId.
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.PositionLamp");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportReadingLightOnOffState(int zoneId) {
        LogHelper.i(TAG, "getSupportReadingLightOnOffState====>zoneId=" + zoneId);
        // Zoned capability check through getZoneSingleSupportedResult; the log records the zone,
        // for example "getSupportReadingLightOnOffState====>zoneId=2" for zoneId 2.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Light.ReadingLight", zoneId);
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportReversingLampOnOffState() {
        LogHelper.i(TAG, "getSupportReversingLampOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.ReversingLamp");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportStopLampOnOffState() {
        LogHelper.i(TAG, "getSupportStopLampOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.StopLamp");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportTurnsignalOnOffState(int zoneId) {
        LogHelper.i(TAG, "getSupportTurnsignalOnOffState");
        // Zoned capability check for the turn signal, passing the zoneId through
        // getZoneSingleSupportedResult like the fog lamp and reading light checks.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Light.Turnsignal", zoneId);
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportWelcomeGoodByeModeState() {
        LogHelper.i(TAG, "getSupportWelcomeGoodByeModeState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.WelcomeGoodByeMode");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportWelcomeGoodByeOnOffState() {
        LogHelper.i(TAG, "getSupportWelcomeGoodByeOnOffState");
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Light.WelcomeGoodBye");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public boolean registerActiveHighbeamStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerActiveHighbeamStateObserver");
        // Hands the observer to registerIntCallback under the same key the getter reads, so the
        // observer is tied to that property. The boolean result is returned unchanged from the
        // helper.
        return registerIntCallback("Car.Light.ActiveHighbeam", observer);
    }

    @Override
    public boolean registerAllweatherStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerAllweatherStateObserver");
        return registerIntCallback("Car.Light.AllweatherLamp", observer);
    }

    @Override
    public boolean registerApproachLightStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerApproachLightStateObserver");
        return registerIntCallback("Car.Light.ApproachLight", observer);
    }

    @Override
    public boolean registerCourtesyLightStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerCourtesyLightStateObserver");
        return registerIntCallback("Car.Light.CourtesyLight", observer);
    }

    @Override
    public boolean registerDippedBeamHightLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerDippedBeamHightLevelObserver");
        return registerIntCallback("Car.Light.DippedBeamHight", observer);
    }

    @Override
    public boolean registerDippedBeamStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerDippedBeamStateObserver");
        return registerIntCallback("Car.Light.DippedBeam", observer);
    }

    @Override
    public boolean registerExteriorLightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerExteriorLightModeObserver");
        return registerIntCallback("Car.Light.ExteriorLight", observer);
    }

    @Override
    public boolean registerFogLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerFogLampStateObserver");
        // Only the key is passed here, with no zone, even though getFogLampState and
        // setFogLampOnOff take a zoneId.
        return registerIntCallback("Car.Light.FogLamp", observer);
    }

    @Override
    public boolean registerHomeSafeLightingStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerHomeSafeLightingStateObserver");
        return registerIntCallback("Car.Light.HomeSafeLighting", observer);
    }

    @Override
    public boolean registerLightSceneModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerLightSceneModeObserver");
        return registerIntCallback("Car.Light.SceneMode", observer);
    }

    @Override
    public boolean registerMainBeamStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerMainBeamStateObserver");
        return registerIntCallback("Car.Light.MainBeam", observer);
    }

    @Override
    public boolean registerMoodLightColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerMoodLightColorObserver");
        return registerIntCallback("Car.Light.MoodLight.Color", observer);
    }

    @Override
    public boolean registerMoodLightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerMoodLightModeObserver");
        return registerIntCallback("Car.Light.MoodLight.Mode", observer);
    }

    @Override
    public boolean registerMoodLightStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerMoodLightStateObserver");
        return registerIntCallback("Car.Light.MoodLight.State", observer);
    }

    @Override
    public boolean registerPositionLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerPositionLampStateObserver");
        return registerIntCallback("Car.Light.PositionLamp", observer);
    }

    @Override
    public boolean registerReadingLightObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerReadingLightObserver");
        // Registered by key alone with no zone, like the other zoned features' observers; the
        // matching removal is unRegisterReadingLightObserver with the same key.
        return registerIntCallback("Car.Light.ReadingLight", observer);
    }

    @Override
    public boolean registerReversingLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerReversingLampStateObserver");
        return registerIntCallback("Car.Light.ReversingLamp", observer);
    }

    @Override
    public boolean registerStopLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerStopLampStateObserver");
        return registerIntCallback("Car.Light.StopLamp", observer);
    }

    @Override
    public boolean registerTurnsignalStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerTurnsignalStateObserver");
        // Registered under "Car.Light.Turnsignal", the key read by getTurnsignalState; the method
        // name ends in StateObserver while the stop lamp's removal method below does not.
        return registerIntCallback("Car.Light.Turnsignal", observer);
    }

    @Override
    public boolean registerWelcomeGoodByeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerWelcomeGoodByeModeObserver");
        return registerIntCallback("Car.Light.WelcomeGoodByeMode", observer);
    }

    @Override
    public boolean registerWelcomeGoodByeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerWelcomeGoodByeStateObserver");
        return registerIntCallback("Car.Light.WelcomeGoodBye", observer);
    }

    @Override
    public boolean setActiveHighbeamOnOff(int controlType) {
        // The log concatenates without a separator, so controlType 1 logs
        // "setActiveHighbeamOnOff====>controlType1".
        LogHelper.i(TAG, "setActiveHighbeamOnOff====>controlType" + controlType);
        // Writes one int: setIntValue sends the value under the key, and
        // booleanHelper.convert2Data turns the reply into the returned boolean. The controlType is
        // forwarded unchanged and is not range-checked here.
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.ActiveHighbeam", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setAllweatherLampOnOff(int controlType) {
        LogHelper.i(TAG, "setAllweatherLampOnOff====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.AllweatherLamp", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setApproachLightOnOff(int controlType) {
        LogHelper.i(TAG, "setApproachLightOnOff====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.ApproachLight", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setCourtesyLightOnOff(int controlType) {
        LogHelper.i(TAG, "setCourtesyLightOnOff====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.CourtesyLight", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setDippedBeamHightLevel(int controlType) {
        LogHelper.i(TAG, "setDippedBeamHightLevel====>controlType" + controlType);
        // Writes the level under the same "Car.Light.DippedBeamHight" key that
        // getDippedBeamHightLevel reads, so a value read there can be passed back here unchanged.
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.DippedBeamHight", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setExteriorLightMode(int controlType) {
        LogHelper.i(TAG, "setExteriorLightMode====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.ExteriorLight", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setFogLampOnOff(int zoneId, int controlType) {
        // For zoneId 1 and controlType 2 this logs "setFogLampOnOff====>zoneId=1&controlType2".
        LogHelper.i(TAG, "setFogLampOnOff====>zoneId=" + zoneId + "&controlType" + controlType);
        // Zoned write: setZoneIntResult takes the key, then the zone, then the value. Passing
        // zoneId and controlType in the wrong order would still compile because both are int.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Light.FogLamp", zoneId, controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setHomeSafeLightingType(int controlType) {
        LogHelper.i(TAG, "setHomeSafeLightingType====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.HomeSafeLighting", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setLightSceneMode(int controlType) {
        LogHelper.i(TAG, "setLightSceneMode====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.SceneMode", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setMoodLightColor(int color) {
        LogHelper.i(TAG, "setMoodLightColor====>color" + color);
        // The colour is written as the raw int, in the same encoding getMoodLightColor returns; no
        // conversion happens in this class.
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.MoodLight.Color", color);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setMoodLightModeType(int mode) {
        LogHelper.i(TAG, "setMoodLightModeType====>mode" + mode);
        // The mode goes under "Car.Light.MoodLight.Mode", separate from the on/off key
        // "Car.Light.MoodLight.State" that setMoodLightOnOff writes.
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.MoodLight.Mode", mode);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setMoodLightOnOff(int controlType) {
        LogHelper.i(TAG, "setMoodLightOnOff====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.MoodLight.State", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setPositionLampOnOff(int zoneId, int controlType) {
        LogHelper.i(TAG, "setPositionLampOnOff====>zoneId=" + zoneId + "&controlType" + controlType);
        // Zoned write with the same key, zone, value argument order as setFogLampOnOff; the zone
        // is forwarded without any check here.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Light.PositionLamp", zoneId, controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setReadingLightOnOff(int zoneId, int controlType) {
        LogHelper.i(TAG, "setReadingLightOnOff====>controlType" + controlType);
        // Zoned write through setZoneIntResult; the log line records controlType only, so the zone
        // of a reading light change cannot be seen from this log.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Light.ReadingLight", zoneId, controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setReversingLampOnOff(int controlType) {
        LogHelper.i(TAG, "setReversingLampOnOff====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.ReversingLamp", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setWelcomeGoodByeMode(int controlType) {
        LogHelper.i(TAG, "setWelcomeGoodByeMode====>controlType" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.WelcomeGoodByeMode", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setWelcomeGoodByeOnOff(int controlType) {
        LogHelper.i(TAG, "setWelcomeGoodByeOnOff====>controlType" + controlType);
        // On/off writes go to "Car.Light.WelcomeGoodBye", while setWelcomeGoodByeMode above writes
        // "Car.Light.WelcomeGoodByeMode"; keeping the keys apart keeps mode and state independent.
        ZallezoPlatformRetMessage message = setIntValue("Car.Light.WelcomeGoodBye", controlType);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean unRegisterActiveHighbeamStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterActiveHighbeamStateObserver");
        // Removes an observer through unregisterIntCallback using the same key its register method
        // used. A different key string here would target a different property than the
        // registration did.
        return unregisterIntCallback("Car.Light.ActiveHighbeam", observer);
    }

    @Override
    public boolean unRegisterAllweatherStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterAllweatherStateObserver");
        return unregisterIntCallback("Car.Light.AllweatherLamp", observer);
    }

    @Override
    public boolean unRegisterApproachLightStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterApproachLightStateObserver");
        return unregisterIntCallback("Car.Light.ApproachLight", observer);
    }

    @Override
    public boolean unRegisterCourtesyLightStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterCourtesyLightStateObserver");
        return unregisterIntCallback("Car.Light.CourtesyLight", observer);
    }

    @Override
    public boolean unRegisterDippedBeamHightLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterDippedBeamHightLevelObserver");
        return unregisterIntCallback("Car.Light.DippedBeamHight", observer);
    }

    @Override
    public boolean unRegisterDippedBeamStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterDippedBeamStateObserver");
        return unregisterIntCallback("Car.Light.DippedBeam", observer);
    }

    @Override
    public boolean unRegisterExteriorLightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterExteriorLightModeObserver");
        return unregisterIntCallback("Car.Light.ExteriorLight", observer);
    }

    @Override
    public boolean unRegisterFogLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterFogLampStateObserver");
        // Uses the zone-free key, matching registerFogLampStateObserver, which also takes no zone.
        return unregisterIntCallback("Car.Light.FogLamp", observer);
    }

    @Override
    public boolean unRegisterHomeSafeLightingStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterHomeSafeLightingStateObserver");
        return unregisterIntCallback("Car.Light.HomeSafeLighting", observer);
    }

    @Override
    public boolean unRegisterLightSceneModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterLightSceneModeObserver");
        return unregisterIntCallback("Car.Light.SceneMode", observer);
    }

    @Override
    public boolean unRegisterMainBeamStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterMainBeamStateObserver");
        return unregisterIntCallback("Car.Light.MainBeam", observer);
    }

    @Override
    public boolean unRegisterMoodLightColorObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterMoodLightColorObserver");
        return unregisterIntCallback("Car.Light.MoodLight.Color", observer);
    }

    @Override
    public boolean unRegisterMoodLightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterMoodLightModeObserver");
        return unregisterIntCallback("Car.Light.MoodLight.Mode", observer);
    }

    @Override
    public boolean unRegisterMoodLightStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterMoodLightStateObserver");
        return unregisterIntCallback("Car.Light.MoodLight.State", observer);
    }

    @Override
    public boolean unRegisterPositionLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterPositionLampStateObserver");
        return unregisterIntCallback("Car.Light.PositionLamp", observer);
    }

    @Override
    public boolean unRegisterReadingLightObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterReadingLightObserver");
        // Pairs with registerReadingLightObserver; both pass "Car.Light.ReadingLight" with no
        // zone.
        return unregisterIntCallback("Car.Light.ReadingLight", observer);
    }

    @Override
    public boolean unRegisterReversingLampStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterReversingLampStateObserver");
        return unregisterIntCallback("Car.Light.ReversingLamp", observer);
    }

    @Override
    public boolean unRegisterStopLampObserver(IFunctionIntValueObserver observer) {
        // This removal method is named unRegisterStopLampObserver, while its registration
        // counterpart is registerStopLampStateObserver; both use the key "Car.Light.StopLamp", and
        // that shared key is what pairs them.
        LogHelper.i(TAG, "unRegisterStopLampObserver");
        return unregisterIntCallback("Car.Light.StopLamp", observer);
    }

    @Override
    public boolean unRegisterTurnsignalStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterTurnsignalStateObserver");
        // Pairs with registerTurnsignalStateObserver through the shared "Car.Light.Turnsignal"
        // key.
        return unregisterIntCallback("Car.Light.Turnsignal", observer);
    }

    @Override
    public boolean unRegisterWelcomeGoodByeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterWelcomeGoodByeModeObserver");
        return unregisterIntCallback("Car.Light.WelcomeGoodByeMode", observer);
    }

    @Override
    public boolean unRegisterWelcomeGoodByeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterWelcomeGoodByeStateObserver");
        // Removal for the welcome/goodbye on/off observer; the mode observer is removed separately
        // by unRegisterWelcomeGoodByeModeObserver under its own key.
        return unregisterIntCallback("Car.Light.WelcomeGoodBye", observer);
    }
}
