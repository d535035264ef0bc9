/*
 * Exposes vehicle parts features (ceiling screen, console, glove box, handrail, mirrors, rear
 * screens, passenger seat back table, steering wheel, wipers and rainfall) as typed getters,
 * setters and observer calls, each bound to one "Car.Parts." property key string. Reads fetch a
 * ZallezoPlatformRetMessage through inherited value or supported-result calls. That message is
 * then converted by the helper field that matches the return type: int, float, boolean or
 * FunctionState. Writes go through setIntValue, setFloatValue or setZoneIntResult and reduce the
 * reply to a boolean. Observers are added and removed through int or float callback pairs keyed by
 * the same string the getter uses. Callers reach one shared instance through get().
 */
package com.zallezo.sdk.car.impl.module.parts;

import logging.TagLogger;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Each PartsAPI operation becomes one key string, plus an area value for the zoned features. The
 * class declares no instance fields, so any state it reads or changes sits behind the inherited
 * helpers. Get, set, register and unregister methods for one feature must keep the identical key
 * text, or they stop addressing the same property.
 */
public class PartsProxy extends PartsAPI {

    /**
     * Holder for the shared instance. The anonymous subclass supplies create(), which is the only
     * code in this class that calls the private constructor.
     */
    private static Singleton<PartsProxy> instance = new Singleton<PartsProxy>() {
        @KeepName
        @Override
        public PartsProxy create() {
            // The anonymous class is nested inside PartsProxy, so Java lets it call the private
            // constructor here.
            return new PartsProxy();
        }
    };

    /**
     * Private, so no other class can build extra instances. Callers go through get().
     */
    private PartsProxy() {
    }

    /**
     * Hands back whatever instance the Singleton holder provides, built through the create()
     * override above. This method adds no caching of its own.
     */
    public static PartsProxy get() {
        return instance.get();
    }

    /**
     * Reads the int value of CeilingScreenAngleAdj using the two-argument getSingleValueResult and
     * the fixed area value 102724. The support query and the setter for this key use that same
     * area value. The observer pair for the key takes no area at all.
     */
    @Override
    public int getCeilingScreenAngleAdjState() {
        LogHelper.i(TAG, "getCeilingScreenAngleAdjState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.CeilingScreenAngleAdj",
                102724);
        // intHelper turns the platform message into the int that is logged and returned. This
        // method does not check the message itself before conversion.
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getCeilingScreenAngleAdjState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Unlike the other ceiling screen getters, this one calls the one-argument
     * getSingleValueResult with no 102724 area value. That matches its unzoned setter,
     * setIntValue, and its unzoned support query, getSingleSupportedResult.
     */
    @Override
    public int getCeilingScreenForbidSwitchState() {
        LogHelper.i(TAG, "getCeilingScreenForbidSwitchState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.CeilingScreenForbidSwitch");
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getCeilingScreenForbidSwitchState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Reads CeilingScreenOpen with area value 102724. setCeilingScreenOpenState writes the same
     * key with the same area, so the two address one zoned property.
     */
    @Override
    public int getCeilingScreenOpenState() {
        LogHelper.i(TAG, "getCeilingScreenOpenState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.CeilingScreenOpen",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getCeilingScreenOpenState====>state-> ", state, TAG);
        return state;
    }

    /**
     * The method name says CeilingScreenoff, while the key and the log text say
     * CeilingScreenScreenoff. Searches for the property or its log lines must use the longer form.
     */
    @Override
    public int getCeilingScreenoffSwitchState() {
        LogHelper.i(TAG, "getCeilingScreenScreenoffSwitchState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.CeilingScreenScreenoffSwitch",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getCeilingScreenScreenoffSwitchState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Unzoned int read of ConsoleMode. setConsoleMode writes this key, and
     * registerConsoleModeObserver listens on it.
     */
    @Override
    public int getConsoleModeState() {
        LogHelper.i(TAG, "getConsoleModeState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.ConsoleMode");
        int mode = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getConsoleModeState====>mode-> ", mode, TAG);
        return mode;
    }

    /**
     * This is the only float getter here: floatHelper converts the message. The result is logged
     * by LogHelper string concatenation, because the TagLogger calls in this class take only int,
     * two-int or boolean values.
     */
    @Override
    public float getConsoleMovePos() {
        LogHelper.i(TAG, "getConsoleMovePos");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.ConsolePosition");
        float pos = floatHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getConsoleMovePos====>pos-> " + pos);
        return pos;
    }

    /**
     * Reads ConsoleState, the same key that getSupportConsoleTypeState queries for support, so
     * "state" and "type" name one property. The log label says pos while the logged value is the
     * mode read here.
     */
    @Override
    public int getConsoleState() {
        LogHelper.i(TAG, "getConsoleState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.ConsoleState");
        int mode = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getConsoleState====>pos-> ", mode, TAG);
        return mode;
    }

    /**
     * Reads GBoxLock without any logging. The same key serves setGloveBoxOnOff and the status
     * observer. The reminder observer uses the separate key GBoxLockReminder, which has no getter
     * in this class.
     */
    @Override
    public int getGloveBoxState() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.GBoxLock");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Only the entry is logged; the converted value is returned straight from intHelper without a
     * result log.
     */
    @Override
    public int getHandrailPlacesPos() {
        LogHelper.i(TAG, "getHandrailPlacesPos");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.Handrail");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Same key as getMirrorEleStatus, but through the supported-result call, so it yields a
     * FunctionState rather than the int value. Here "State" means the FunctionState form and
     * "Status" the value form.
     */
    @Override
    public FunctionState getMirrorEleState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Parts.MirrorEle");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Value form of the MirrorEle property, converted to int. setMirrorEleOnOff writes the same
     * key through setIntValue.
     */
    @Override
    public int getMirrorEleStatus() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.MirrorEle");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Constant module identifier for this proxy; it does not depend on any vehicle value.
     */
    @Override
    public String getModuleName() {
        return "parts";
    }

    /**
     * Reads RainfallAmnt as an int level and logs it. This class has a getter, a support query and
     * an observer pair for the key, but no setter.
     */
    @Override
    public int getRainfallAmnt() {
        LogHelper.i(TAG, "getRainfallAmnt");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RainfallAmnt");
        int level = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRainfallAmnt====>level-> ", level, TAG);
        return level;
    }

    /**
     * Zoned read of RsdrDisplayDisableSwt with area value 102724. The support query and the setter
     * pass the same area, but the observer pair for this key passes none.
     */
    @Override
    public int getRsdrDisplayDisableSwtState() {
        LogHelper.i(TAG, "getRsdrDisplayDisableSwtState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RsdrDisplayDisableSwt",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRsdrDisplayDisableSwtState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Zoned read of RsdrScreenoffSwitch with area value 102724. It follows the same get, support,
     * set and observer key pattern as the other rear screen switches.
     */
    @Override
    public int getRsdrScreenoffSwitchState() {
        LogHelper.i(TAG, "getRsdrScreenoffSwitchState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RsdrScreenoffSwitch",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRsdrScreenoffSwitchState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Zoned read of RsdrTableDisabledSwt with area value 102724. The log text matches the method
     * name, which makes these lines easy to find.
     */
    @Override
    public int getRsdrTableDisabledSwtState() {
        LogHelper.i(TAG, "getRsdrTableDisabledSwtState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RsdrTableDisabledSwt",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRsdrTableDisabledSwtState====>state-> ", state, TAG);
        return state;
    }

    /**
     * RseDispAngleReq and RseDispAngleRes are separate keys with separate observers. Only the Req
     * key has a setter here.
     */
    @Override
    public int getRseDispAngleReqState() {
        LogHelper.i(TAG, "getRseDispAngleReqState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RseDispAngleReq",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRseDispAngleReqState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Reads the Res key with area value 102724. No setter exists for this key in this class, so it
     * is only read, support-queried and observed.
     */
    @Override
    public int getRseDispAngleResState() {
        LogHelper.i(TAG, "getRseDispAngleResState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RseDispAngleRes",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRseDispAngleResState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Zoned read of RseDispSwtReq, paired with setRseDispSwtReqState on the same key and area.
     */
    @Override
    public int getRseDispSwtReqState() {
        LogHelper.i(TAG, "getRseDispSwtReqState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.RseDispSwtReq",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getRseDispSwtReqState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Reads SeatPassBckTabFldSts with area value 102724. There is no setter for this key. Writes
     * go to the separate SwtReq key, whose result can then be observed here.
     */
    @Override
    public int getSeatPassBckTabFldStsState() {
        LogHelper.i(TAG, "getSeatPassBckTabFldStsState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.SeatPassBckTabFldSts",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getSeatPassBckTabFldStsState====>state-> ", state, TAG);
        return state;
    }

    /**
     * Zoned read of SeatPassBckTabSwtReq, the key that setSeatPassBckTabSwtReqState writes with
     * the same area value.
     */
    @Override
    public int getSeatPassBckTabSwtReqState() {
        LogHelper.i(TAG, "getSeatPassBckTabSwtReqState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Parts.SeatPassBckTabSwtReq",
                102724);
        int state = intHelper.convert2Data(retMessage);
        TagLogger.logInt("getSeatPassBckTabSwtReqState====>state-> ", state, TAG);
        return state;
    }

    /**
     * The steering wheel getters do no logging. This one returns the FunctionState of
     * SteeringAdjust through the unzoned supported-result call.
     */
    @Override
    public FunctionState getSteeringWhellAdjustFunctionState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.SteeringAdjust");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Int value of SteeringAdjust, the same key setSteeringWhellAdjusOnOff writes and
     * registerSteeringWhellAdjustObserver listens on.
     */
    @Override
    public int getSteeringWhellAdjustState() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.SteeringAdjust");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Int level of SteeringAssistanceLevel. getSteeringWhellAssistanceState queries support for
     * the same key.
     */
    @Override
    public int getSteeringWhellAssistanceLevel() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.SteeringAssistanceLevel");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * FunctionState for SteeringAssistanceLevel. The key is shared with the level getter and
     * setter.
     */
    @Override
    public FunctionState getSteeringWhellAssistanceState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.SteeringAssistanceLevel");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Int level of SteeringHeatLevel. Heat level and heat time level use different keys.
     */
    @Override
    public int getSteeringWhellHeatLevel() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.SteeringHeatLevel");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * FunctionState for SteeringHeatLevel. No separate support query exists for the heat time key.
     */
    @Override
    public FunctionState getSteeringWhellHeatState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.SteeringHeatLevel");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * The key SteeringTimeLevel leaves out "Heat" even though the method name includes it. The
     * setter and observer pair use the same shorter key.
     */
    @Override
    public int getSteeringWhellHeatTimeLevel() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.SteeringTimeLevel");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Support query for the Handrail key. The entry log text is
     * getSupportSeatBolsterFlowUpModeState, which setHandrailPlacesPos also logs, so that text
     * alone does not tell the two calls apart.
     */
    @Override
    public FunctionState getSupporeHandrailPlacesPosState() {
        LogHelper.i(TAG, "getSupportSeatBolsterFlowUpModeState");
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult("Car.Parts.Handrail");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Zoned support query: getZoneSingleSupportedResult receives the key and area value 102724,
     * matching the getter and setter for this key. ProxyLogHelper then logs the resulting
     * FunctionState before it is returned.
     */
    @Override
    public FunctionState getSupportCeilingScreenAngleAdjState() {
        LogHelper.i(TAG, "getSupportCeilingScreenAngleAdjState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.CeilingScreenAngleAdj", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportCeilingScreenAngleAdjState, state->",
                state, TAG);
        return state;
    }

    /**
     * Unzoned support query, consistent with the unzoned getter and setIntValue setter for
     * CeilingScreenForbidSwitch.
     */
    @Override
    public FunctionState getSupportCeilingScreenForbidSwitchState() {
        LogHelper.i(TAG, "getSupportCeilingScreenForbidSwitchState");
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.CeilingScreenForbidSwitch");
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportCeilingScreenForbidSwitchState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for CeilingScreenOpen with area value 102724.
     */
    @Override
    public FunctionState getSupportCeilingScreenOpenState() {
        LogHelper.i(TAG, "getSupportCeilingScreenOpenState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.CeilingScreenOpen", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportCeilingScreenOpenState, state->",
                state, TAG);
        return state;
    }

    /**
     * Uses the longer key CeilingScreenScreenoffSwitch and the matching log text, although the
     * method name is shorter.
     */
    @Override
    public FunctionState getSupportCeilingScreenoffSwitchState() {
        LogHelper.i(TAG, "getSupportCeilingScreenScreenoffSwitchState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.CeilingScreenScreenoffSwitch", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportCeilingScreenScreenoffSwitchState, state->",
                state, TAG);
        return state;
    }

    /**
     * Unzoned support query for ConsoleMode, logged through ProxyLogHelper.
     */
    @Override
    public FunctionState getSupportConsoleModeState() {
        LogHelper.i(TAG, "getSupportConsoleModeState");
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.ConsoleMode");
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportConsoleModeState, state->",
                state, TAG);
        return state;
    }

    /**
     * Support query for the float ConsolePosition key. The FunctionState result is independent of
     * the float value type.
     */
    @Override
    public FunctionState getSupportConsoleMovePosState() {
        LogHelper.i(TAG, "getSupportConsoleMovePosState");
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.ConsolePosition");
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportConsoleMovePosState, state->",
                state, TAG);
        return state;
    }

    /**
     * Queries the ConsoleState key, so "type" in this name and "state" in getConsoleState refer to
     * one property.
     */
    @Override
    public FunctionState getSupportConsoleTypeState() {
        LogHelper.i(TAG, "getSupportConsoleTypeState");
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.ConsoleState");
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportConsoleTypeState, state->",
                state, TAG);
        return state;
    }

    /**
     * Support query for RainfallAmnt, the key read by getRainfallAmnt.
     */
    @Override
    public FunctionState getSupportRainfallAmntState() {
        LogHelper.i(TAG, "getSupportRainfallAmntState");
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.RainfallAmnt");
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRainfallAmntState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for RsdrDisplayDisableSwt with area value 102724.
     */
    @Override
    public FunctionState getSupportRsdrDisplayDisableSwtState() {
        LogHelper.i(TAG, "getSupportRsdrDisplayDisableSwtState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.RsdrDisplayDisableSwt", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRsdrDisplayDisableSwtState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for RsdrScreenoffSwitch with area value 102724.
     */
    @Override
    public FunctionState getSupportRsdrScreenoffSwitchState() {
        LogHelper.i(TAG, "getSupportRsdrScreenoffSwitchState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.RsdrScreenoffSwitch", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRsdrScreenoffSwitchState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for RsdrTableDisabledSwt with area value 102724.
     */
    @Override
    public FunctionState getSupportRsdrTableDisabledSwtState() {
        LogHelper.i(TAG, "getSupportRsdrTableDisabledSwtState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.RsdrTableDisabledSwt", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRsdrTableDisabledSwtState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for RseDispAngleReq with area value 102724.
     */
    @Override
    public FunctionState getSupportRseDispAngleReqState() {
        LogHelper.i(TAG, "getSupportRseDispAngleReqState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.RseDispAngleReq", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRseDispAngleReqState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for RseDispAngleRes with area value 102724. Support can be checked even
     * though this key has no setter here.
     */
    @Override
    public FunctionState getSupportRseDispAngleResState() {
        LogHelper.i(TAG, "getSupportRseDispAngleResState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.RseDispAngleRes", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRseDispAngleResState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for RseDispSwtReq with area value 102724.
     */
    @Override
    public FunctionState getSupportRseDispSwtReqState() {
        LogHelper.i(TAG, "getSupportRseDispSwtReqState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.RseDispSwtReq", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportRseDispSwtReqState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for SeatPassBckTabFldSts with area value 102724.
     */
    @Override
    public FunctionState getSupportSeatPassBckTabFldStsState() {
        LogHelper.i(TAG, "getSupportSeatPassBckTabFldStsState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.SeatPassBckTabFldSts", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportSeatPassBckTabFldStsState, state->",
                state, TAG);
        return state;
    }

    /**
     * Zoned support query for SeatPassBckTabSwtReq with area value 102724.
     */
    @Override
    public FunctionState getSupportSeatPassBckTabSwtReqState() {
        LogHelper.i(TAG, "getSupportSeatPassBckTabSwtReqState");
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.SeatPassBckTabSwtReq", 102724);
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        ProxyLogHelper.logState("getSupportSeatPassBckTabSwtReqState, state->",
                state, TAG);
        return state;
    }

    /**
     * The area argument appears in both log lines but is not passed to the query. The query is the
     * unzoned getSingleSupportedResult on Wipper.Level. For example, area 1 and area 2 send the
     * identical request and can differ only in what is logged.
     */
    @Override
    public FunctionState getSupportWipperLevelState(int area) {
        LogHelper.i(TAG, "getSupportWipperLevelState, zone->" + area);
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.Wipper.Level");
        FunctionState state = functionStateHelper.convert2Data(retMessage);
        // logStateWithIndex puts the area between the two label strings, so a log line pairs the
        // requested zone with the returned FunctionState.
        ProxyLogHelper.logStateWithIndex("getSupportWipperLevelState, zone->", area, " ,state->",
                state, TAG);
        return state;
    }

    /**
     * Constant tag string for this proxy, distinct from the module name "parts".
     */
    @Override
    public String getTag() {
        return "PartsProxy";
    }

    /**
     * Zoned support query for MirrorRearAdjust that forwards the caller's area rather than a fixed
     * value.
     */
    @Override
    public FunctionState getWingMirrorAdjustState(int area) {
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.MirrorRearAdjust", area);
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * The value read uses the two-argument getSingleValueResult with the caller's area, the same
     * overload other getters call with 102724.
     */
    @Override
    public int getWingMirrorAdjustStatus(int area) {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.MirrorRearAdjust", area);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Unzoned int read of MirrorDippingMode, with a getter, support query, setter and observer
     * pair all on that key.
     */
    @Override
    public int getWingMirrorAutoDippingModel() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.MirrorDippingMode");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * FunctionState for MirrorDippingMode through the unzoned supported-result call.
     */
    @Override
    public FunctionState getWingMirrorAutoDippingModelState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.MirrorDippingMode");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Int level of MirrorDimmingLevel with no area.
     */
    @Override
    public int getWingMirrorDimmingLevel() {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.MirrorDimmingLevel");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * FunctionState for MirrorDimmingLevel. The key is shared with the level getter, setter and
     * observers.
     */
    @Override
    public FunctionState getWingMirrorDimmingState() {
        ZallezoPlatformRetMessage retMessage = getSingleSupportedResult(
                "Car.Parts.MirrorDimmingLevel");
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Reads the MirrorRear value for the given area. The same key is used by the fold state query
     * and the fold setter.
     */
    @Override
    public int getWingMirrorFoldOnOff(int area) {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.MirrorRear", area);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zoned support query for MirrorRear using the caller's area.
     */
    @Override
    public FunctionState getWingMirrorFoldState(int area) {
        ZallezoPlatformRetMessage retMessage = getZoneSingleSupportedResult(
                "Car.Parts.MirrorRear", area);
        return functionStateHelper.convert2Data(retMessage);
    }

    /**
     * Reads the Wipper value for the given area. The wiper level key Wipper.Level is a different
     * property.
     */
    @Override
    public int getWiperModel(int area) {
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.Wipper", area);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * As with the wiper support query, the area reaches only the log line. The read is the unzoned
     * getSingleValueResult on Wipper.Level, and logTwoInts records the area next to the returned
     * level.
     */
    @Override
    public int getWipperLevel(int area) {
        LogHelper.i(TAG, "getWipperLevel, zone->" + area);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult(
                "Car.Parts.Wipper.Level");
        int result = intHelper.convert2Data(retMessage);
        TagLogger.logTwoInts("getWipperLevel====>, zone->",
                area, ", level-> ", result, TAG);
        return result;
    }

    /**
     * The observer is registered on the key alone, without the 102724 area the getter uses. The
     * entry is logged, then the boolean result is logged.
     */
    @Override
    public boolean registerCeilingScreenAngleAdjObserver(IFunctionIntValueObserver
                                                                 observer) {
        LogHelper.i(TAG, "registerCeilingScreenAngleAdjObserver");
        boolean result = registerIntCallback(
                "Car.Parts.CeilingScreenAngleAdj", observer);
        TagLogger.logBoolean("registerCeilingScreenAngleAdjObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Registers on CeilingScreenForbidSwitch. unregisterCeilingScreenForbidSwitchObserver removes
     * by the same key, so both must change together.
     */
    @Override
    public boolean registerCeilingScreenForbidSwitchObserver(IFunctionIntValueObserver
                                                                     observer) {
        LogHelper.i(TAG, "registerCeilingScreenForbidSwitchObserver");
        boolean result = registerIntCallback(
                "Car.Parts.CeilingScreenForbidSwitch", observer);
        TagLogger.logBoolean("registerCeilingScreenForbidSwitchObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Registers on CeilingScreenOpen. Changes written by setCeilingScreenOpenState go to this key.
     */
    @Override
    public boolean registerCeilingScreenOpenObserver(IFunctionIntValueObserver
                                                             observer) {
        LogHelper.i(TAG, "registerCeilingScreenOpenObserver");
        boolean result = registerIntCallback(
                "Car.Parts.CeilingScreenOpen", observer);
        TagLogger.logBoolean("registerCeilingScreenOpenObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Registers on the longer CeilingScreenScreenoffSwitch key, matching the getter and setter
     * key.
     */
    @Override
    public boolean registerCeilingScreenoffSwitchObserver(IFunctionIntValueObserver
                                                                  observer) {
        LogHelper.i(TAG, "registerCeilingScreenScreenoffSwitchObserver");
        boolean result = registerIntCallback(
                "Car.Parts.CeilingScreenScreenoffSwitch", observer);
        TagLogger.logBoolean("registerCeilingScreenScreenoffSwitchObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Int observer on ConsoleMode, logged like the other ceiling and console registrations.
     */
    @Override
    public boolean registerConsoleModeObserver(IFunctionIntValueObserver
                                                       observer) {
        LogHelper.i(TAG, "registerConsoleModeObserver");
        boolean result = registerIntCallback(
                "Car.Parts.ConsoleMode", observer);
        TagLogger.logBoolean("registerConsoleModeObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Uses registerFloatCallback and an IFunctionFloatValueObserver because ConsolePosition is
     * read and written as a float. unregisterConsoleMovePosObserver uses the matching float
     * removal call.
     */
    @Override
    public boolean registerConsoleMovePosObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i(TAG, "registerConsoleMovePosObserver");
        boolean result = registerFloatCallback(
                "Car.Parts.ConsolePosition", observer);
        TagLogger.logBoolean("registerConsoleMovePosObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Int observer on ConsoleState, the key shared with getConsoleState and
     * getSupportConsoleTypeState.
     */
    @Override
    public boolean registerConsoleStateObserver(IFunctionIntValueObserver
                                                        observer) {
        LogHelper.i(TAG, "registerConsoleStateObserver");
        boolean result = registerIntCallback(
                "Car.Parts.ConsoleState", observer);
        TagLogger.logBoolean("registerConsoleStateObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * No logging. Its removal counterpart is spelled unRegisterEleMirroStateObserver with a
     * capital R.
     */
    @Override
    public boolean registerEleMirroStateObserver(IFunctionIntValueObserver
                                                         observer) {
        return registerIntCallback(
                "Car.Parts.MirrorEle", observer);
    }

    /**
     * Registers on GBoxLockReminder, a key that no getter or setter here touches, so it is only
     * observable.
     */
    @Override
    public boolean registerGloveBoxReminderObserver(IFunctionIntValueObserver
                                                            observer) {
        return registerIntCallback(
                "Car.Parts.GBoxLockReminder", observer);
    }

    /**
     * Registers on GBoxLock, the key that getGloveBoxState reads and setGloveBoxOnOff writes.
     */
    @Override
    public boolean registerGloveBoxStatusObserver(IFunctionIntValueObserver
                                                          observer) {
        return registerIntCallback(
                "Car.Parts.GBoxLock", observer);
    }

    /**
     * Logs the entry only and returns the registration result directly, without a result log.
     */
    @Override
    public boolean registerHandrailPlacesPos(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerHandrailPlacesPos");
        return registerIntCallback("Car.Parts.Handrail", observer);
    }

    /**
     * Int observer on RainfallAmnt with entry and result logging.
     */
    @Override
    public boolean registerRainfallAmntObserver(IFunctionIntValueObserver
                                                        observer) {
        LogHelper.i(TAG, "registerRainfallAmntObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RainfallAmnt", observer);
        TagLogger.logBoolean("registerRainfallAmntObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on RsdrDisplayDisableSwt with no area, even though reads and writes of this key
     * pass 102724.
     */
    @Override
    public boolean registerRsdrDisplayDisableSwtObserver(IFunctionIntValueObserver
                                                                 observer) {
        LogHelper.i(TAG, "registerRsdrDisplayDisableSwtObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RsdrDisplayDisableSwt", observer);
        TagLogger.logBoolean("registerRsdrDisplayDisableSwtObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on RsdrScreenoffSwitch with no area, like the other rear screen registrations.
     */
    @Override
    public boolean registerRsdrScreenoffSwitchObserver(IFunctionIntValueObserver
                                                               observer) {
        LogHelper.i(TAG, "registerRsdrScreenoffSwitchObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RsdrScreenoffSwitch", observer);
        TagLogger.logBoolean("registerRsdrScreenoffSwitchObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on RsdrTableDisabledSwt. Removal goes through
     * unregisterRsdrTableDisabledSwtObserver on the same key.
     */
    @Override
    public boolean registerRsdrTableDisabledSwtObserver(IFunctionIntValueObserver
                                                                observer) {
        LogHelper.i(TAG, "registerRsdrTableDisabledSwtObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RsdrTableDisabledSwt", observer);
        TagLogger.logBoolean("registerRsdrTableDisabledSwtObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on RseDispAngleReq, the key written by setRseDispAngleReqState.
     */
    @Override
    public boolean registerRseDispAngleReqObserver(IFunctionIntValueObserver
                                                           observer) {
        LogHelper.i(TAG, "registerRseDispAngleReqObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RseDispAngleReq", observer);
        TagLogger.logBoolean("registerRseDispAngleReqObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on RseDispAngleRes. This is one way callers can follow that key, since it has no
     * setter here.
     */
    @Override
    public boolean registerRseDispAngleResObserver(IFunctionIntValueObserver
                                                           observer) {
        LogHelper.i(TAG, "registerRseDispAngleResObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RseDispAngleRes", observer);
        TagLogger.logBoolean("registerRseDispAngleResObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on RseDispSwtReq with entry and result logging.
     */
    @Override
    public boolean registerRseDispSwtReqObserver(IFunctionIntValueObserver
                                                         observer) {
        LogHelper.i(TAG, "registerRseDispSwtReqObserver");
        boolean result = registerIntCallback(
                "Car.Parts.RseDispSwtReq", observer);
        TagLogger.logBoolean("registerRseDispSwtReqObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on SeatPassBckTabFldSts, the read-only key next to the SwtReq key.
     */
    @Override
    public boolean registerSeatPassBckTabFldStsObserver(IFunctionIntValueObserver
                                                                observer) {
        LogHelper.i(TAG, "registerSeatPassBckTabFldStsObserver");
        boolean result = registerIntCallback(
                "Car.Parts.SeatPassBckTabFldSts", observer);
        TagLogger.logBoolean("registerSeatPassBckTabFldStsObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Observer on SeatPassBckTabSwtReq, the key written by setSeatPassBckTabSwtReqState.
     */
    @Override
    public boolean registerSeatPassBckTabSwtReqObserver(IFunctionIntValueObserver
                                                                observer) {
        LogHelper.i(TAG, "registerSeatPassBckTabSwtReqObserver");
        boolean result = registerIntCallback(
                "Car.Parts.SeatPassBckTabSwtReq", observer);
        TagLogger.logBoolean("registerSeatPassBckTabSwtReqObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Steering wheel registrations do no logging and return the callback result directly.
     */
    @Override
    public boolean registerSteeringWhellAdjustObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback(
                "Car.Parts.SteeringAdjust", observer);
    }

    /**
     * Observer on SteeringAssistanceLevel. Removal uses the capital-R unRegister method on the
     * same key.
     */
    @Override
    public boolean registerSteeringWhellAssistanceLevelObserver(IFunctionIntValueObserver
                                                                        observer) {
        return registerIntCallback(
                "Car.Parts.SteeringAssistanceLevel", observer);
    }

    /**
     * Observer on SteeringHeatLevel, separate from the heat time key.
     */
    @Override
    public boolean registerSteeringWhellHeatLevelObserver(IFunctionIntValueObserver
                                                                  observer) {
        return registerIntCallback("Car.Parts.SteeringHeatLevel", observer);
    }

    /**
     * Observer on SteeringTimeLevel, the same shorter key the heat time getter and setter use.
     */
    @Override
    public boolean registerSteeringWhellHeatTimeLevelObserver(IFunctionIntValueObserver
                                                                      observer) {
        return registerIntCallback("Car.Parts.SteeringTimeLevel", observer);
    }

    /**
     * Takes no area, even though the getters and setter for MirrorRearAdjust do. The observer is
     * registered on the key alone.
     */
    @Override
    public boolean registerWingMirrorAdjustObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback(
                "Car.Parts.MirrorRearAdjust", observer);
    }

    /**
     * Observer on MirrorDippingMode, with no logging.
     */
    @Override
    public boolean registerWingMirrorAutoDippingModelObserver(IFunctionIntValueObserver
                                                                      observer) {
        return registerIntCallback(
                "Car.Parts.MirrorDippingMode", observer);
    }

    /**
     * Observer on MirrorDimmingLevel, with no logging.
     */
    @Override
    public boolean registerWingMirrorDimmingObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback(
                "Car.Parts.MirrorDimmingLevel", observer);
    }

    /**
     * Observer on MirrorRear with no area, while the fold getter and setter pass one.
     */
    @Override
    public boolean registerWingMirrorFoldOnOffObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback(
                "Car.Parts.MirrorRear", observer);
    }

    /**
     * Observer on Wipper, the wiper model key, with no area.
     */
    @Override
    public boolean registerWiperModelObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback(
                "Car.Parts.Wipper", observer);
    }

    /**
     * Observer on Wipper.Level. Unlike the other mirror and wiper registrations, this one logs its
     * entry and result.
     */
    @Override
    public boolean registerWipperLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerWipperLevelObserver");
        boolean result = registerIntCallback(
                "Car.Parts.Wipper.Level", observer);
        TagLogger.logBoolean("registerWipperLevelObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * setZoneIntResult takes the key, then the area, then the value. For example,
     * setCeilingScreenAngleAdjState(1) sends the key, 102724 and 1. booleanHelper reduces the
     * reply to the flag that is logged with the requested state and returned.
     */
    @Override
    public boolean setCeilingScreenAngleAdjState(int state) {
        TagLogger.logInt("setCeilingScreenAngleAdjState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.CeilingScreenAngleAdj", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setCeilingScreenAngleAdjState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Unzoned write through setIntValue with no area value, matching this key's getter and support
     * query.
     */
    @Override
    public boolean setCeilingScreenForbidSwitchState(int state) {
        LogHelper.i(TAG, "setCeilingScreenForbidSwitchState====>state=" + state);
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.CeilingScreenForbidSwitch", state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setCeilingScreenForbidSwitchState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Zoned write to CeilingScreenOpen with area value 102724. The requested state is logged
     * before the call and again with the result after it.
     */
    @Override
    public boolean setCeilingScreenOpenState(int state) {
        TagLogger.logInt("setCeilingScreenOpenState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.CeilingScreenOpen", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setCeilingScreenOpenState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Writes the longer CeilingScreenScreenoffSwitch key with area value 102724, the same key the
     * getter and observers use.
     */
    @Override
    public boolean setCeilingScreenoffSwitchState(int state) {
        TagLogger.logInt("setCeilingScreenScreenoffSwitchState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.CeilingScreenScreenoffSwitch", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setCeilingScreenScreenoffSwitchState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Unzoned int write of ConsoleMode. The boolean result is logged together with the requested
     * mode.
     */
    @Override
    public boolean setConsoleMode(int mode) {
        LogHelper.i(TAG, "setConsoleMode====>mode=" + mode);
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.ConsoleMode", mode);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setConsoleMode====>mode=" +
                mode + ", set result->" + result);
        return result;
    }

    /**
     * The only float write: setFloatValue sends the position unchanged, so no rounding to int
     * happens in this class. For example, 12.5 is sent as 12.5.
     */
    @Override
    public boolean setConsoleMovePos(float pos) {
        LogHelper.i(TAG, "setConsoleMovePos====>position=" + pos);
        ZallezoPlatformRetMessage retMessage = setFloatValue(
                "Car.Parts.ConsolePosition", pos);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setConsoleMovePos====>position=" +
                pos + ", set result->" + result);
        return result;
    }

    /**
     * Unzoned write to GBoxLock with no logging. The result comes only from booleanHelper.
     */
    @Override
    public boolean setGloveBoxOnOff(int state) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.GBoxLock", state);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Writes Handrail through setIntValue. The entry log text is the same as in
     * getSupporeHandrailPlacesPosState, so that text alone does not identify this call.
     */
    @Override
    public boolean setHandrailPlacesPos(int pos) {
        LogHelper.i(TAG, "getSupportSeatBolsterFlowUpModeState");
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.Handrail", pos);
        return booleanHelper.convert2Data(retMessage);

    }

    /**
     * Unzoned write to MirrorEle, the key read by both getMirrorEleState and getMirrorEleStatus.
     */
    @Override
    public boolean setMirrorEleOnOff(int state) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.MirrorEle", state);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Zoned write with area value 102724, following the same log, write, convert and log steps as
     * the other rear screen setters.
     */
    @Override
    public boolean setRsdrDisplayDisableSwtState(int state) {
        TagLogger.logInt("setRsdrDisplayDisableSwtState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.RsdrDisplayDisableSwt", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setRsdrDisplayDisableSwtState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Zoned write to RsdrScreenoffSwitch with area value 102724.
     */
    @Override
    public boolean setRsdrScreenoffSwitchState(int state) {
        TagLogger.logInt("setRsdrScreenoffSwitchState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.RsdrScreenoffSwitch", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setRsdrScreenoffSwitchState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Zoned write to RsdrTableDisabledSwt with area value 102724.
     */
    @Override
    public boolean setRsdrTableDisabledSwtState(int state) {
        TagLogger.logInt("setRsdrTableDisabledSwtState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.RsdrTableDisabledSwt", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setRsdrTableDisabledSwtState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Zoned write to RseDispAngleReq. RseDispAngleRes has no setter here and is only read or
     * observed.
     */
    @Override
    public boolean setRseDispAngleReqState(int state) {
        TagLogger.logInt("setRseDispAngleReqState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.RseDispAngleReq", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setRseDispAngleReqState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Zoned write to RseDispSwtReq with area value 102724.
     */
    @Override
    public boolean setRseDispSwtReqState(int state) {
        TagLogger.logInt("setRseDispSwtReqState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.RseDispSwtReq", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setRseDispSwtReqState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Writes the SwtReq key. SeatPassBckTabFldSts has no setter here.
     */
    @Override
    public boolean setSeatPassBckTabSwtReqState(int state) {
        TagLogger.logInt("setSeatPassBckTabSwtReqState====>state=", state, TAG);
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.SeatPassBckTabSwtReq", 102724, state);
        boolean result = booleanHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "setSeatPassBckTabSwtReqState====>state=" +
                state + ", set result->" + result);
        return result;
    }

    /**
     * Unzoned write to SteeringAdjust, with no logging.
     */
    @Override
    public boolean setSteeringWhellAdjusOnOff(int state) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.SteeringAdjust", state);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Unzoned write of the assistance level. The int passes through unchanged, and range checks,
     * if any, happen outside this class.
     */
    @Override
    public boolean setSteeringWhellAssistanceLevel(int level) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.SteeringAssistanceLevel", level);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Unzoned write of SteeringHeatLevel.
     */
    @Override
    public boolean setSteeringWhellHeatLevel(int level) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.SteeringHeatLevel", level);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Writes SteeringTimeLevel, the key without "Heat".
     */
    @Override
    public boolean setSteeringWhellHeatTimeLevel(int level) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.SteeringTimeLevel", level);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * The parameters arrive as (state, area) but setZoneIntResult takes (key, area, state), so the
     * call swaps them. For example, setWingMirrorAdjustOnOff(1, 2) sends area 2 with value 1.
     */
    @Override
    public boolean setWingMirrorAdjustOnOff(int state, int area) {
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.MirrorRearAdjust", area, state);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public boolean setWingMirrorAutoDippingModel(int state) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.MirrorDippingMode", state);
        return booleanHelper.convert2Data(retMessage);
    }

    @Override
    public boolean setWingMirrorDimmingLevel(int level) {
        ZallezoPlatformRetMessage retMessage = setIntValue(
                "Car.Parts.MirrorDimmingLevel", level);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Same parameter swap as the mirror adjust setter: setWingMirrorFoldOnOff(0, 3) sends area 3
     * with value 0 on the MirrorRear key.
     */
    @Override
    public boolean setWingMirrorFoldOnOff(int state, int area) {
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.MirrorRear", area, state);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * Writes the wiper model for the given area, again swapping (state, area) into
     * setZoneIntResult's (area, state) order.
     */
    @Override
    public boolean setWiperModel(int state, int area) {
        ZallezoPlatformRetMessage retMessage = setZoneIntResult(
                "Car.Parts.Wipper", area, state);
        return booleanHelper.convert2Data(retMessage);
    }

    /**
     * The mirror, glove box, handrail, steering and wiper model removals are spelled unRegister.
     * The remaining removals are spelled unregister. Each one removes by the same key its register
     * method used.
     */
    @Override
    public boolean unRegisterEleMirroStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.MirrorEle", observer);
    }

    /**
     * Removes the GBoxLockReminder observer.
     */
    @Override
    public boolean unRegisterGloveBoxReminderObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.GBoxLockReminder", observer);
    }

    /**
     * Removes the GBoxLock status observer.
     */
    @Override
    public boolean unRegisterGloveBoxStatusObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.GBoxLock", observer);
    }

    /**
     * Logs the entry and returns the removal result directly.
     */
    @Override
    public boolean unRegisterHandrailPlacesPos(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterHandrailPlacesPos");
        return unregisterIntCallback("Car.Parts.Handrail", observer);
    }

    /**
     * Removes the observer on SteeringAdjust, with no logging.
     */
    @Override
    public boolean unRegisterSteeringWhellAdjustObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.SteeringAdjust", observer);
    }

    /**
     * Removes the observer on SteeringAssistanceLevel.
     */
    @Override
    public boolean unRegisterSteeringWhellAssistanceLevelObserver(IFunctionIntValueObserver
                                                                          observer) {
        return unregisterIntCallback(
                "Car.Parts.SteeringAssistanceLevel", observer);
    }

    /**
     * Removes the observer on SteeringHeatLevel.
     */
    @Override
    public boolean unRegisterSteeringWhellHeatLevelObserver(IFunctionIntValueObserver
                                                                    observer) {
        return unregisterIntCallback(
                "Car.Parts.SteeringHeatLevel", observer);
    }

    /**
     * Removes the observer on the shorter SteeringTimeLevel key.
     */
    @Override
    public boolean unRegisterSteeringWhellHeatTimeLevelObserver(IFunctionIntValueObserver
                                                                        observer) {
        return unregisterIntCallback(
                "Car.Parts.SteeringTimeLevel", observer);
    }

    /**
     * Removes on MirrorRearAdjust with no area, mirroring the area-free registration.
     */
    @Override
    public boolean unRegisterWingMirrorAdjustObserver(IFunctionIntValueObserver
                                                              observer) {
        return unregisterIntCallback(
                "Car.Parts.MirrorRearAdjust", observer);
    }

    /**
     * Removes the observer on MirrorDippingMode.
     */
    @Override
    public boolean unRegisterWingMirrorAutoDippingModelObserver(IFunctionIntValueObserver
                                                                        observer) {
        return unregisterIntCallback(
                "Car.Parts.MirrorDippingMode", observer);
    }

    /**
     * Removes the observer on MirrorDimmingLevel.
     */
    @Override
    public boolean unRegisterWingMirrorDimmingObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.MirrorDimmingLevel", observer);
    }

    /**
     * Removes on MirrorRear with no area.
     */
    @Override
    public boolean unRegisterWingMirrorFoldOnOffObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.MirrorRear", observer);
    }

    /**
     * Removes on the Wipper model key. The level observer uses Wipper.Level instead.
     */
    @Override
    public boolean unRegisterWiperModelObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback(
                "Car.Parts.Wipper", observer);
    }

    /**
     * Removes the observer on CeilingScreenAngleAdj with no area, like the registration, and logs
     * entry and result.
     */
    @Override
    public boolean unregisterCeilingScreenAngleAdjObserver(IFunctionIntValueObserver
                                                                   observer) {
        LogHelper.i(TAG, "unregisterCeilingScreenAngleAdjObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.CeilingScreenAngleAdj", observer);
        TagLogger.logBoolean("unregisterCeilingScreenAngleAdjObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on CeilingScreenForbidSwitch.
     */
    @Override
    public boolean unregisterCeilingScreenForbidSwitchObserver(IFunctionIntValueObserver
                                                                       observer) {
        LogHelper.i(TAG, "unregisterCeilingScreenForbidSwitchObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.CeilingScreenForbidSwitch", observer);
        TagLogger.logBoolean("unregisterCeilingScreenForbidSwitchObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on CeilingScreenOpen.
     */
    @Override
    public boolean unregisterCeilingScreenOpenObserver(IFunctionIntValueObserver
                                                               observer) {
        LogHelper.i(TAG, "unregisterCeilingScreenOpenObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.CeilingScreenOpen", observer);
        TagLogger.logBoolean("unregisterCeilingScreenOpenObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes on the longer CeilingScreenScreenoffSwitch key, the same text the registration used.
     */
    @Override
    public boolean unregisterCeilingScreenoffSwitchObserver(IFunctionIntValueObserver
                                                                    observer) {
        LogHelper.i(TAG, "unregisterCeilingScreenScreenoffSwitchObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.CeilingScreenScreenoffSwitch", observer);
        TagLogger.logBoolean("unregisterCeilingScreenScreenoffSwitchObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the int observer on ConsoleMode.
     */
    @Override
    public boolean unregisterConsoleModeObserver(IFunctionIntValueObserver
                                                         observer) {
        LogHelper.i(TAG, "unregisterConsoleModeObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.ConsoleMode", observer);
        TagLogger.logBoolean("unregisterConsoleModeObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Float counterpart of registerConsoleMovePosObserver: it takes an IFunctionFloatValueObserver
     * and calls unregisterFloatCallback on ConsolePosition.
     */
    @Override
    public boolean unregisterConsoleMovePosObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i(TAG, "unregisterConsoleMovePosObserver");
        boolean result = unregisterFloatCallback(
                "Car.Parts.ConsolePosition", observer);
        TagLogger.logBoolean("unregisterConsoleMovePosObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the int observer on ConsoleState.
     */
    @Override
    public boolean unregisterConsoleStateObserver(IFunctionIntValueObserver
                                                          observer) {
        LogHelper.i(TAG, "unregisterConsoleStateObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.ConsoleState", observer);
        TagLogger.logBoolean("unregisterConsoleStateObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RainfallAmnt.
     */
    @Override
    public boolean unregisterRainfallAmntObserver(IFunctionIntValueObserver
                                                          observer) {
        LogHelper.i(TAG, "unregisterRainfallAmntObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RainfallAmnt", observer);
        TagLogger.logBoolean("unregisterRainfallAmntObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RsdrDisplayDisableSwt.
     */
    @Override
    public boolean unregisterRsdrDisplayDisableSwtObserver(IFunctionIntValueObserver
                                                                   observer) {
        LogHelper.i(TAG, "unregisterRsdrDisplayDisableSwtObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RsdrDisplayDisableSwt", observer);
        TagLogger.logBoolean("unregisterRsdrDisplayDisableSwtObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RsdrScreenoffSwitch.
     */
    @Override
    public boolean unregisterRsdrScreenoffSwitchObserver(IFunctionIntValueObserver
                                                                 observer) {
        LogHelper.i(TAG, "unregisterRsdrScreenoffSwitchObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RsdrScreenoffSwitch", observer);
        TagLogger.logBoolean("unregisterRsdrScreenoffSwitchObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RsdrTableDisabledSwt.
     */
    @Override
    public boolean unregisterRsdrTableDisabledSwtObserver(IFunctionIntValueObserver
                                                                  observer) {
        LogHelper.i(TAG, "unregisterRsdrTableDisabledSwtObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RsdrTableDisabledSwt", observer);
        TagLogger.logBoolean("unregisterRsdrTableDisabledSwtObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RseDispAngleReq.
     */
    @Override
    public boolean unregisterRseDispAngleReqObserver(IFunctionIntValueObserver
                                                             observer) {
        LogHelper.i(TAG, "unregisterRseDispAngleReqObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RseDispAngleReq", observer);
        TagLogger.logBoolean("unregisterRseDispAngleReqObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RseDispAngleRes.
     */
    @Override
    public boolean unregisterRseDispAngleResObserver(IFunctionIntValueObserver
                                                             observer) {
        LogHelper.i(TAG, "unregisterRseDispAngleResObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RseDispAngleRes", observer);
        TagLogger.logBoolean("unregisterRseDispAngleResObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on RseDispSwtReq.
     */
    @Override
    public boolean unregisterRseDispSwtReqObserver(IFunctionIntValueObserver
                                                           observer) {
        LogHelper.i(TAG, "unregisterRseDispSwtReqObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.RseDispSwtReq", observer);
        TagLogger.logBoolean("unregisterRseDispSwtReqObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on SeatPassBckTabFldSts.
     */
    @Override
    public boolean unregisterSeatPassBckTabFldStsObserver(IFunctionIntValueObserver
                                                                  observer) {
        LogHelper.i(TAG, "unregisterSeatPassBckTabFldStsObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.SeatPassBckTabFldSts", observer);
        TagLogger.logBoolean("unregisterSeatPassBckTabFldStsObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the observer on SeatPassBckTabSwtReq.
     */
    @Override
    public boolean unregisterSeatPassBckTabSwtReqObserver(IFunctionIntValueObserver
                                                                  observer) {
        LogHelper.i(TAG, "unregisterSeatPassBckTabSwtReqObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.SeatPassBckTabSwtReq", observer);
        TagLogger.logBoolean("unregisterSeatPassBckTabSwtReqObserver, result->",
                result, TAG);
        return result;
    }

    /**
     * Removes the Wipper.Level observer, logging entry and result like its registration.
     */
    @Override
    public boolean unregisterWipperLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unregisterWipperLevelObserver");
        boolean result = unregisterIntCallback(
                "Car.Parts.Wipper.Level", observer);
        TagLogger.logBoolean("unregisterWipperLevelObserver, result->",
                result, TAG);
        return result;
    }
}
