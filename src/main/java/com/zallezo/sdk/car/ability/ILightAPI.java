/*
 * Declares the lighting controls: exterior lamps, mood light, reading and courtesy lights,
 * welcome/goodbye and home-safe lighting, plus access to a separate ambience interface. The
 * getSupport...State queries come first as one block returning FunctionState. After them, each
 * function's members follow in the order getter, optional setter, register, unregister, all
 * exchanging int values through IFunctionIntValueObserver. Turn signals, stop lamp, dipped beam
 * and main beam have getters and observers but no setter, so through this interface they can only
 * be read and watched. Unregister methods here are spelled unRegister, unlike the door interface.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Members that take a lamp ID (turnsignalID, fogLampID, readingLightID, positionLampID) use it to
 * pick one lamp on get and set. Each observer registration takes only the observer, so one
 * registration covers the whole function rather than a single lamp.
 */
@KeepSDK
public interface ILightAPI {

    /**
     * Support state of each light function
     */
    FunctionState getSupportLightSceneModeState();

    FunctionState getSupportMoodLightOnOffState();

    FunctionState getSupportMoodLightColorState();

    FunctionState getSupportMoodLightModeTypeState();

    FunctionState getSupportExteriorLightModeState();

    /**
     * Takes the same turnsignalID that getTurnsignalState takes. Turn signals have no setter in
     * this interface.
     */
    FunctionState getSupportTurnsignalOnOffState(int turnsignalID);

    FunctionState getSupportStopLampOnOffState();

    FunctionState getSupportApproachLightOnOffState();

    /**
     * Takes no ID, although getPositionLampState and setPositionLampOnOff both take
     * positionLampID. One support state therefore answers for every position lamp ID.
     */
    FunctionState getSupportPositionLampOnOffState();

    FunctionState getSupportDippedBeamOnOffState();

    FunctionState getSupportMainBeamOnOffState();

    FunctionState getSupportActiveHighbeamOnOffState();

    /**
     * Support for the dipped beam level pair, kept apart from the dipped beam on/off support
     * above. The level has a setter, while the dipped beam on/off state is read-only here.
     */
    FunctionState getSupportDippedBeamHightLevelState();

    /**
     * Keyed by the fogLampID that getFogLampState and setFogLampOnOff take.
     */
    FunctionState getSupportFogLampOnOffState(int fogLampID);

    FunctionState getSupportAllweatherLampOnOffState();

    FunctionState getSupportReversingLampOnOffState();

    /**
     * Keyed by the readingLightID that getReadingLightState and setReadingLightOnOff take.
     */
    FunctionState getSupportReadingLightOnOffState(int readingLightID);

    FunctionState getSupportCourtesyLightOnOffState();

    /**
     * Covers getHomeSafeLightingStete, setHomeSafeLightingType and their observers, which form one
     * group despite the differing suffixes.
     */
    FunctionState getSupportHomeSafeLightingTypeState();

    /**
     * Welcome/goodbye has two separate support states: this one for the mode group, and the next
     * one for the on/off group.
     */
    FunctionState getSupportWelcomeGoodByeModeState();

    FunctionState getSupportWelcomeGoodByeOnOffState();


    /**
     * Current values, setters and observers of each light function
     */
    int getLightSceneMode();

    boolean setLightSceneMode(int modeId);

    boolean registerLightSceneModeObserver(IFunctionIntValueObserver lightSceneModeObserver);

    boolean unRegisterLightSceneModeObserver(IFunctionIntValueObserver lightSceneModeObserver);


    int getExteriorLightMode();

    boolean setExteriorLightMode(int modeID);

    boolean registerExteriorLightModeObserver(IFunctionIntValueObserver exteriorLightModeObserver);

    boolean unRegisterExteriorLightModeObserver(IFunctionIntValueObserver exteriorLightModeObserver);

    int getMoodLightState();

    boolean setMoodLightOnOff(int onOff);

    boolean registerMoodLightStateObserver(IFunctionIntValueObserver moodLightStateObserver);

    boolean unRegisterMoodLightStateObserver(IFunctionIntValueObserver moodLightStateObserver);

    int getMoodLightColor();

    boolean setMoodLightColor(int colorId);

    boolean registerMoodLightColorObserver(IFunctionIntValueObserver moodLightColorObserver);

    boolean unRegisterMoodLightColorObserver(IFunctionIntValueObserver moodLightColorObserver);

    int getMoodLightModeState();

    boolean setMoodLightModeType(int modeId);

    boolean registerMoodLightModeObserver(IFunctionIntValueObserver moodLightModeObserver);

    boolean unRegisterMoodLightModeObserver(IFunctionIntValueObserver moodLightModeObserver);

    int getTurnsignalState(int turnsignalID);

    boolean registerTurnsignalStateObserver(IFunctionIntValueObserver turnsignalStateObserver);

    boolean unRegisterTurnsignalStateObserver(IFunctionIntValueObserver turnsignalStateObserver);

    int getStopLampState();

    boolean registerStopLampStateObserver(IFunctionIntValueObserver stopLampStateObserver);

    /**
     * Unregister counterpart of registerStopLampStateObserver. Its name omits State, so search for
     * both names when changing stop lamp observation.
     */
    boolean unRegisterStopLampObserver(IFunctionIntValueObserver stopLampStateObserver);

    int getApproachLightState();

    boolean setApproachLightOnOff(int onOff);

    boolean registerApproachLightStateObserver(IFunctionIntValueObserver approachLightStateObserver);

    boolean unRegisterApproachLightStateObserver(IFunctionIntValueObserver approachLightStateObserver);

    int getPositionLampState(int positionLampID);

    /**
     * The argument is named onState here, while other setters use onOff; it is still an int on/off
     * value for the chosen lamp.
     */
    boolean setPositionLampOnOff(int positionLampID, int onState);

    boolean registerPositionLampStateObserver(IFunctionIntValueObserver positionLampStateObserver);

    boolean unRegisterPositionLampStateObserver(IFunctionIntValueObserver positionLampStateObserver);

    int getDippedBeamState();

    boolean registerDippedBeamStateObserver(IFunctionIntValueObserver dippedBeamStateObserver);

    boolean unRegisterDippedBeamStateObserver(IFunctionIntValueObserver dippedBeamStateObserver);

    int getMainBeamState();

    boolean registerMainBeamStateObserver(IFunctionIntValueObserver mainBeamStateObserver);

    boolean unRegisterMainBeamStateObserver(IFunctionIntValueObserver mainBeamStateObserver);

    int getActiveHighbeamState();

    boolean setActiveHighbeamOnOff(int onOff);

    boolean registerActiveHighbeamStateObserver(IFunctionIntValueObserver activeHighbeamStateObserver);

    boolean unRegisterActiveHighbeamStateObserver(IFunctionIntValueObserver activeHighbeamStateObserver);

    int getDippedBeamHightLevel();

    /**
     * Sets the dipped beam level. The argument keeps the name onOff.
     */
    boolean setDippedBeamHightLevel(int onOff);

    boolean registerDippedBeamHightLevelObserver(IFunctionIntValueObserver dippedBeamHightLevelObserver);

    boolean unRegisterDippedBeamHightLevelObserver(IFunctionIntValueObserver dippedBeamHightLevelObserver);

    int getFogLampState(int fogLampID);

    boolean setFogLampOnOff(int fogLampID, int state);

    boolean registerFogLampStateObserver(IFunctionIntValueObserver fogLampStateObserver);

    boolean unRegisterFogLampStateObserver(IFunctionIntValueObserver fogLampStateObserver);

    int getAllweatherLampState();

    boolean setAllweatherLampOnOff(int onOff);

    /**
     * Observer pair for getAllweatherLampState and setAllweatherLampOnOff. These names drop the
     * word Lamp.
     */
    boolean registerAllweatherStateObserver(IFunctionIntValueObserver allweatherStateObserver);

    boolean unRegisterAllweatherStateObserver(IFunctionIntValueObserver allweatherStateObserver);

    int getReversingLampState();

    boolean setReversingLampOnOff(int onOff);

    boolean registerReversingLampStateObserver(IFunctionIntValueObserver reversingLampStateObserver);

    boolean unRegisterReversingLampStateObserver(IFunctionIntValueObserver reversingLampStateObserver);

    int getReadingLightState(int readingLightID);

    boolean setReadingLightOnOff(int readingLightID, int onOff);

    /**
     * Like the other ID-taking lights, reading light observers are not scoped to a readingLightID.
     */
    boolean registerReadingLightObserver(IFunctionIntValueObserver readingLightObserver);

    boolean unRegisterReadingLightObserver(IFunctionIntValueObserver readingLightObserver);

    int getCourtesyLightState();

    boolean setCourtesyLightOnOff(int onOff);

    boolean registerCourtesyLightStateObserver(IFunctionIntValueObserver courtesyLightStateObserver);

    boolean unRegisterCourtesyLightStateObserver(IFunctionIntValueObserver courtesyLightStateObserver);

    /**
     * Home-safe getter, paired with setHomeSafeLightingType and the HomeSafeLightingState
     * observers below.
     */
    int getHomeSafeLightingStete();

    boolean setHomeSafeLightingType(int onOff);

    boolean registerHomeSafeLightingStateObserver(IFunctionIntValueObserver homeSafeLightingStateObserver);

    boolean unRegisterHomeSafeLightingStateObserver(IFunctionIntValueObserver homeSafeLightingStateObserver);

    int getWelcomeGoodByeState();

    boolean setWelcomeGoodByeOnOff(int onOff);

    boolean registerWelcomeGoodByeStateObserver(IFunctionIntValueObserver welcomeGoodByeStateObserver);

    boolean unRegisterWelcomeGoodByeStateObserver(IFunctionIntValueObserver welcomeGoodByeStateObserver);

    int getWelcomeGoodByeMode();

    boolean setWelcomeGoodByeMode(int modeId);

    boolean registerWelcomeGoodByeModeObserver(IFunctionIntValueObserver welcomeGoodByeModeObserver);

    boolean unRegisterWelcomeGoodByeModeObserver(IFunctionIntValueObserver welcomeGoodByeModeObserver);

    /**
     * Returns the ambience interface instead of declaring its methods here. Ambience functions are
     * reached through this accessor and have no support queries in this interface.
     */
    IAmbienceAPI getAmbienceAPI();
}
