package com.zallezo.sdk.car.impl.module.seat;

import android.car.b_2;

import app.locator.CoilHttpLogger;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.utils.PlayerManager;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * Forwards seat calls to platform properties named by "Car.Seat..." strings. Each setter sends a
 * property, a zone id and a value, and returns the boolean that booleanHelper derives from the
 * platform's return message. Each registration returns what registerIntCallback or
 * registerFloatCallback reports. Nothing in this class checks the property strings, so they must
 * match the platform's names exactly.
 */
public class SeatProxy extends SeatAPI {

    @Override
    public void releaseVibrationTrigger() {
        // Releases the PlayerManager singleton. No vehicle property is written here.
        PlayerManager.getInstance().release();
    }

    @Override
    public boolean setEasyAccessLevel(int seat, int level) {
        LogHelper.d("SeatLog", "setEasyAccessLevel====>zoneId=" + seat + "&controlType=" + level);
        // The caller's zone reaches EasyAccessPosition unchanged. Unlike setEasyAccessMode and
        // setEasyAccessOnOff, this setter rewrites no zone.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.EasyAccessPosition", seat, level);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setEasyAccessLevel====>zoneId=", seat,
                "&controlType=", level, "result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setEasyAccessMode(int seat, int level) {
        LogHelper.d("SeatLog", "setEasyAccessMode====>zoneId=" + seat + "&controlType=" + level);
        // Zone 102675 is rewritten to 102724 before the property is set. Callers may pass either
        // id, and for this case the platform only ever receives 102724. The debug line above logs
        // the caller's id, and the result log below logs the rewritten one. For example,
        // seat=102675 is logged as 102675 first and as 102724 with the result.
        if (seat == 102675) {
            LogHelper.i("SeatLog", "setEasyAccessMode, zone change!!!102675-->102724");
            seat = 102724;
        }
        // From here on, seat holds the id actually sent, so any new logging or checks placed after
        // the rewrite see 102724, not the caller's value.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.EasyAccessMode", seat, level);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setEasyAccessMode====>zoneId=", seat,
                "&controlType=", level, "result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setEasyAccessOnOff(int seat, int driverControlType) {
        CoilHttpLogger.logTwoInts("setEasyAccessOnOff====>zoneId=", seat, "&controlType=", driverControlType, "SeatLog");
        // Zone 102673 is rewritten to 102725 before EasyAccessState is set. The log call above
        // runs before the rewrite and this method writes no result log, so only the info line
        // records the id actually sent.
        if (seat == 102673) {
            LogHelper.i("SeatLog", "setEasyAccessOnOff, zone change!!!102673-->102725");
            seat = 102725;
        }
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.EasyAccessState", seat, driverControlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setRSDSeatHeatLevel(int zone, int heatLevel) {
        CoilHttpLogger.logTwoInts("setRSDSeatHeatLevel====>zoneId->", zone, ", mode=", heatLevel, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RSDSeatHeatLevel", zone, heatLevel);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setRSDSeatHeatLevel====>zoneId->", zone,
                ", position=", heatLevel, ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setRSDSeatHeatLevelAutomatic(int zone, int heatLevelSts) {
        CoilHttpLogger.logTwoInts("setRSDSeatHeatLevelAutomatic====>zoneId->", zone, ", mode=", heatLevelSts, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", zone,
                heatLevelSts);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setRSDSeatHeatLevelAutomatic====>zoneId->",
                zone, ", position=", heatLevelSts, ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setNeckPillowLengthMode(int zone, int mode) {
        CoilHttpLogger.logTwoInts("setNeckPillowLengthMode====>zoneId->", zone, ", mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.NeckPillowLengthMode", zone, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setNeckPillowLengthMode====>zoneId->", zone,
                ", mode=", mode, ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setCushionBlstrUpDownMode(int zone, int mode) {
        CoilHttpLogger.logTwoInts("setCushionBlstrUpDownMode====>zoneId->", zone, ", mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionBlstrUpDownMode", zone, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setCushionBlstrUpDownMode====>zoneId->",
                zone, ", position=", mode, ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setFootPillowUpDownMode(int zone, int mode) {
        CoilHttpLogger.logTwoInts("setFootPillowUpDownMode====>zoneId->", zone, ", mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.FootPillowUpDownMode", zone, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setFootPillowUpDownMode====>zoneId->", zone,
                ", mode=", mode, ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setOneBtnSitting(int seat, int controlType) {
        CoilHttpLogger.logTwoInts("setOneBtnSitting====>zoneId=", seat, "&mode=", controlType, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.OneBtnSitting", seat, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setOneKey2Bed(int seat, int controlType) {
        CoilHttpLogger.logTwoInts("setOneKey2Bed====>zoneId=", seat, "&mode=", controlType, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.OneKey2Bed", seat, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setParentChildRestState(int zone, int state) {
        CoilHttpLogger.logTwoInts("setParentChildRestState====>zoneId->", zone, ", state=", state, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.ParentChildRest", zone, state);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setParentChildRestState====>zoneId->", zone,
                ", state=", state, ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setLegFlankSupportMode(int seat, int controlType) {
        CoilHttpLogger.logTwoInts("setLegFlankSupportMode====>zoneId=", seat, "&controlType=", controlType, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LegFlankSupport", seat, controlType);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        com.zallezo.sdk.car.impl.module.light.LightLogHelper.appendAndLog(b_2.u("setLegFlankSupportMode====>zoneId=", seat,
                "&controlType=", controlType, ", set result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setCushionTiltPosition(int zone, float position) {
        LogHelper.i("SeatLog", "setCushionTiltPosition====>zoneId=" + zone + "&position=" + position);
        // This is the only setter here that sends a float. It goes through setZoneFloatValue and
        // returns the result without a result log line.
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.CushionTiltPosition", zone, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        return result;
    }

    @Override
    public boolean setBackrestMode(int zoneId, int mode) {
        CoilHttpLogger.logTwoInts("setBackrestMode====>zoneId=", zoneId, "&mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.BackrestMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean registerVibratorBackCushSwtReqStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerVibratorBackCushSwtReqStateObserver:" + observer);
        // The observer is registered as an int callback, so it must be an
        // IFunctionIntValueObserver. Logging both before and after registration ties a failed
        // result to the observer that was passed.
        boolean result = registerIntCallback("Car.Seat.Setting.VibratorBackCushSwtReq", observer);
        LogHelper.i("SeatLog", "registerVibratorBackCushSwtReqStateObserver:" + observer + ", result->" + result);
        return result;
    }

    @Override
    public boolean registerVibrateSwtReqObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerVibrateSwtReqObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.VibratorSwtReq", observer);
    }

    @Override
    public boolean registerVibratorIntenSwtReqObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerVibratorIntenSwtReqObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.VibratorIntenSwtReq", observer);
    }

    @Override
    public boolean setAutoSeatHeatingTimeMode(int seatId, int state) {
        CoilHttpLogger.logTwoInts("setAutoSeatHeatingTimeMode====>zoneId=", seatId, "&mode=", state, "SeatLog");
        // The automatic heating, ventilation and massage settings use their own property groups
        // ("Car.Seat.Heating", "Car.Seat.Ventilation", "Car.Seat.Massage") rather than
        // "Car.Seat.Setting". The prefix must follow the group when properties are added or moved.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Heating.TimeMode", seatId, state);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAutoSeatHeatingLevel(int seatId, int level) {
        CoilHttpLogger.logTwoInts("setAutoSeatHeatingLevel====>zoneId=", seatId, "&level=", level, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Heating.AutoSeatHeatingLevel", seatId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAutoSeatVentilationTimeMode(int seatId, int state) {
        CoilHttpLogger.logTwoInts("setAutoSeatVentilationTimeMode====>zoneId=", seatId, "&mode=", state, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", seatId,
                state);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAutoSeatVentilationLevel(int seatId, int level) {
        CoilHttpLogger.logTwoInts("setAutoSeatVentilationLevel====>zoneId=", seatId, "&level=", level, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Ventilation.AutoSeatVentilationLevel", seatId,
                level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAutoSeatMassageTime(int seatId, int timeSta) {
        CoilHttpLogger.logTwoInts("setAutoSeatMassageTime====>zoneId=", seatId, "&timeId", timeSta, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.AutoMassageTime", seatId, timeSta);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAutoSeatMassageLevel(int seatId, int level) {
        CoilHttpLogger.logTwoInts("setAutoSeatMassageLevel====>zoneId=", seatId, "&levelId", level, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.AutoMassageLevel", seatId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAllSeatSwitRestState(int type) {
        CoilHttpLogger.logInt("setAllSeatSwitRestState====>state=", type, "SeatLog");
        // The zone is always 102724, and only the state value comes from the argument.
        // setLagerSpaceState, setChildSitOppositeParentState and setChildSitToDirverState use the
        // same fixed zone. It is also the id that setEasyAccessMode rewrites 102675 into.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.AllSwitRest", 102724, type);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setAllSeatSwitRestState====>state=" + type + ", result->" + result);
        return result;
    }

    @Override
    public boolean setDriverAdjustPassengerSeatOnOff(int state) {
        LogHelper.i("SeatLog", "setDriverAdjustPassengerSeatOnOff====>controlType=" + state);
        // This property is written without any zone. It goes through setIntValue rather than
        // setZoneIntResult, so no zone id is involved at all.
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.DriverAdjustPassenger", state);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        return result;
    }

    @Override
    public boolean setLagerSpaceState(int state) {
        CoilHttpLogger.logInt("setLagerSpaceState====>state=", state, "SeatLog");
        // Fixed zone 102724, as in setAllSeatSwitRestState. Changing it here alone would send this
        // property to a different zone from its siblings.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LagerSpace", 102724, state);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setLagerSpaceState====>state=" + state + ", result ->" + result);
        return result;
    }

    @Override
    public boolean setChildSitOppositeParentState(int type) {
        CoilHttpLogger.logInt("setChildSitOppositeParentState====>state=", type, "SeatLog");
        // Fixed zone 102724 again; the argument only supplies the value.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.ChildSitOppositeParent", 102724, type);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setChildSitOppositeParentState====>state=" + type + ", result->" + result);
        return result;
    }

    @Override
    public boolean setChildSitToDirverState(int type) {
        CoilHttpLogger.logInt("setChildSitToDirverState====>state=", type, "SeatLog");
        // Fixed zone 102724 again; the argument only supplies the value.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.ChildSitToDirver", 102724, type);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setChildSitToDirverState====>state=" + type + ", result->" + result);
        return result;
    }

    @Override
    public boolean setDisplaySpplFct(int seat, int logic) {
        CoilHttpLogger.logTwoInts("setDisplaySpplFct====>zoneId=", seat, "&mode=", logic, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.DisplaySpplFct", seat, logic);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setAutMoveDisplay(int seat, int logic) {
        CoilHttpLogger.logTwoInts("setAutMoveDisplay====>zoneId=", seat, "&mode=", logic, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.AutMoveDisplay", seat, logic);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean registerSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSwitRestStateObserver");
        // The register call's result is logged and returned unchanged. A false here reaches the
        // caller without any retry.
        boolean result = registerIntCallback("Car.Seat.Setting.SwitRest", observer);
        CoilHttpLogger.logBoolean("registerSwitRestStateObserver, register result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerZGSeatHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatHeightPositionObserver");
        // The ZG position properties are registered as float callbacks, so these observers receive
        // float values. The occupation, lift and armrest observers further down take ints.
        // Registering one of these through registerIntCallback would not match the observer type.
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGHeightPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatLengthPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGLengthPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatBackrestTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatBackrestTiltPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGBackRestTiltPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatBackrestAGPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatBackrestAGPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGBackRestAGPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatHeadrestHeightPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGHeadrestHeightPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatHeadrestLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatHeadrestLengthPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGHeadrestLengthPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatShoulderSpprtPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatShoulderSpprtPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGShoulderSpprtPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatLegRestExtonPosition(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatLegRestExtonPosition");
        // This property is registered as a float callback, like the other ZG positions, although
        // the method name lacks the Observer suffix.
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGLegRestExtonPosition", observer);
        return result;
    }

    @Override
    public boolean registerZGSeatLegRestRotPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatLegRestRotPositionObserver");
        boolean result = registerFloatCallback("Car.Seat.Setting.ZGLegRestRotPosition", observer);
        return result;
    }

    @Override
    public boolean registerSecondRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerSecondRowOccupationStateObserver");
        // The occupation state properties sit directly under "Car.Seat", not under
        // "Car.Seat.Setting". Keep the path as written when adding similar ones.
        boolean result = registerIntCallback("Car.Seat.OccupationStateSecondRow", observer);
        CoilHttpLogger.logBoolean("registerSecondRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerSecondStageLiftModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerSecondStageLiftModeObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SecondStageLift", observer);
        CoilHttpLogger.logBoolean("registerSecondStageLiftModeObserver, result ->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerSecondStageLiftPosObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerSecondStageLiftPosObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SecondStageLiftPosition", observer);
        CoilHttpLogger.logBoolean("registerSecondStageLiftPosObserver, result ->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerThirdRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerThirdRowOccupationStateObserver");
        // The third-row occupation state sits under "Car.Seat" like the second-row one.
        boolean result = registerIntCallback("Car.Seat.OccupationStateThirdRow", observer);
        CoilHttpLogger.logBoolean("registerThirdRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerSecRowSeatHeatRightArmrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatRightArmrestObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.RightArmrest", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatRightArmrestObserver, register result->", result,
                "SeatLog");
        return result;
    }

    @Override
    public boolean registerSuperControlOffStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSuperControlOffStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SuperControlOff", observer);
        CoilHttpLogger.logBoolean("registerSuperControlOffStateObserver, result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerShldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerShldPercPosnQfObserver");
        // The result is returned without a result log line, unlike the occupation and lift
        // registrations above.
        boolean result = registerIntCallback("Car.Seat.Setting.ShldPercPosnQf", observer);
        return result;
    }

    @Override
    public boolean registerSldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSldPercPosnQfObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SldPercPosnQf", observer);
        return result;
    }
}
