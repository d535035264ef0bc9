package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import app.locator.CoilHttpLogger;

/**
 * Car Seat feature service
 */
public class SeatProxy extends SeatAPI {

    /**
     * Every getter here follows one pattern: optionally log the request, fetch the signal by its
     * key string, then convert it with the helper matching the return type. The key strings are
     * plain literals that the compiler cannot check, so a changed key only shows up when the
     * signal is read.
     */
    @Override
    public int getSeatLumbarHeightMode(int zone) {
        // The zone is passed twice. The value after the prefix goes into the "SeatLog" message,
        // and the last value is the zone actually queried. Keep both the same, or the log names a
        // different zone from the one read.
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getSingleValueLogged(
                "getSeatLumbarHeightMode====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LumbarHeightMode",
                zone);
        // intHelper turns the platform message into an int. The converted value is logged together
        // with the zone before it is returned, so the log shows exactly what the caller receives.
        int mode = intHelper.convert2Data(msg);
        CoilHttpLogger.logTwoInts("getSeatLumbarHeightMode====>zoneId=", zone, ", mode-> ", mode, "SeatLog");
        return mode;
    }

    @Override
    public float getSeatLumbarHeightPosition(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getSingleValueLogged(
                "getSeatLumbarHeightPosition====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LumbarHeightPosition",
                zone);
        // Lumbar height position converts with floatHelper and returns a float, while the lumbar
        // height mode above is an int.
        return floatHelper.convert2Data(msg);
    }

    @Override
    public int getSeatMassageLevel(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatMassageLevel====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.Level",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatMassageProgram(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getSingleValueLogged(
                "getSeatMassageProgram====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.Program",
                zone);
        return intHelper.convert2Data(msg);
    }

    @Override
    public int getSeatMassageState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatMassageState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.State",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatOccupationState(int zone) {
        LogHelper.i("SeatLog", "getSeatOccupationState====>zoneId=" + zone);
        // Occupation is read through getSignalEventResult, not a single-value get.
        // getSecondRowOccupationState reads its own key with getSingleValueResult, so the two
        // occupation getters take different result paths.
        ZallezoPlatformRetMessage retMsg = getSignalEventResult("Car.Seat.OccupationState", zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatOneKeyBedState() {
        LogHelper.i("SeatLog", "getSeatOneKeyBedState====>");
        // No zone argument is given here. getSingleValueResult is called with the key alone,
        // unlike the rotation getters that pass a fixed zone.
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Seat.Setting.OneKeyBedState");
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatPowerSavingMode() {
        LogHelper.i("SeatLog", "getSeatPowerSavingMode");
        // Power saving mode is read without a zone, and only the converted mode is logged after
        // the request line.
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.PowerSavingMode");
        int mode = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatPowerSavingMode====>mode-> ", mode, "SeatLog");
        return mode;
    }

    @Override
    public float getSeatPressure(int zoneId) {
        LogHelper.i("SeatLog", "getSeatPressure");
        // Pressure also goes through getSignalEventResult and converts with floatHelper, so the
        // caller receives a float. The log line above carries no zoneId.
        ZallezoPlatformRetMessage msg = getSignalEventResult("Car.Seat.Pressure", zoneId);
        return floatHelper.convert2Data(msg);
    }

    @Override
    public int getSeatRestPatternAlarmState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRestPatternAlarmState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RestPatternAlarmState",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatRestPatternAlarmTime(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRestPatternAlarmTime====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RestPatternAlarmTime",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatRestPatternState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRestPatternState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RestPatternState",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatRotAngle(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRotAngle====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RotationAngle",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSeatRotState() {
        LogHelper.i("SeatLog", "getSeatRotState");
        // This method takes no zone, so the zone argument is fixed at 102724.
        // getSeatRotateBlockedState and the AllSwitRest and LagerSpace support queries pass the
        // same literal. If this one is changed and the others are not, those readings come from
        // different zones.
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotationState", 102724);
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatRotState====>state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSeatRotateBlockedState() {
        LogHelper.i("SeatLog", "getSeatRotateBlockedState");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotateBlocked", 102724);
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatRotateBlockedState====>state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSeatRotateConditions() {
        LogHelper.i("SeatLog", "getSeatRotateConditions");
        // The zone is fixed at 102672, the same literal used by getSeatRotatePreConditions and
        // getSeatRotateRecoverConditions. It differs from the 102724 used by the rotation state
        // and blocked queries, so the two literals are not interchangeable.
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotateConditions", 102672);
        int condition = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatRotateConditions====>state-> ", condition, "SeatLog");
        return condition;
    }

    @Override
    public int getSeatRotatePreConditions() {
        LogHelper.i("SeatLog", "getSeatRotatePreConditions");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotatePreConditions", 102672);
        int condition = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatRotatePreConditions====>condition-> ", condition, "SeatLog");
        return condition;
    }

    @Override
    public int getSeatRotateRecoverConditions() {
        LogHelper.i("SeatLog", "getSeatRotateRecoverConditions");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotateRecoverConditions", 102672);
        int condition = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatRotateRecoverConditions====>condition-> ", condition, "SeatLog");
        return condition;
    }

    @Override
    public int getSeatSoftLimitState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatSoftLimitState, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SeatSoftLimit",
                zone);
        // The soft limit state is logged with its zone after conversion, so a mismatch between the
        // request log and the result log points at the conversion step.
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSeatSoftLimitState====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSeatStopState() {
        LogHelper.i("SeatLog", "getSeatStopState");
        // StopAllAction is read as a plain int state with no zone and is returned without a result
        // log.
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.StopAllAction");
        return intHelper.convert2Data(msg);
    }

    @Override
    public int getSeatSuperControlMode() {
        LogHelper.i("SeatLog", "getSeatSuperControlMode");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SuperControl");
        int mode = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatSuperControlMode====>mode-> ", mode, "SeatLog");
        return mode;
    }

    @Override
    public int getSeatSuperControlOffState() {
        LogHelper.i("SeatLog", "getSeatSuperControlOffState");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SuperControlOff");
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSeatSuperControlOffState====>state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSeatVentilationLevel(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatVentilationLevel====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Ventilation.Level",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSecRowOneKeyToBed() {
        LogHelper.i("SeatLog", "getSecRowOneKeyToBed");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SecRowOneKeyToBed");
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logInt("getSecRowOneKeyToBed====>state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatBackrest(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatBackrest, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SeatHeatBackrest",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatBackrest====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatCushion(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatCushion, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.Cushion",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatCushion====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatFoot(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatFoot, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.Foot",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatFoot====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatLeftArmrest(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatLeftArmrest, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LeftArmrest",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatLeftArmrest====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatLegRests(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatLegRests, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LegRests",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatLegRests====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatNeck(int zone) {
        // Only this second-row heat getter uses a SecRow-prefixed key. The others use short keys
        // such as "Car.Seat.Setting.Foot" or "Car.Seat.Setting.Cushion", so search for the key
        // string, not the method name.
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatNeck, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SecRowSeatHeatNeck",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatNeck====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecRowSeatHeatRightArmrest(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatRightArmrest, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RightArmrest",
                zone);
        int state = intHelper.convert2Data(retMsg);
        CoilHttpLogger.logTwoInts("getSecRowSeatHeatRightArmrest====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecondRowOccupationState(int zone) {
        // The second-row occupation and lift getters log the request at debug level through
        // LogHelper.d, while the other getters in this class log at info level.
        LogHelper.d("SeatLog", "getSecondRowOccupationState====>zoneId=" + zone);
        // The zone parameter is passed straight to getSingleValueResult with no range check in
        // this class.
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.OccupationStateSecondRow", zone);
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logTwoInts("getSecondRowOccupationState====>zoneId=", zone, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecondStageLiftMode(int zone) {
        LogHelper.d("SeatLog", "getSecondStageLiftMode====>zoneId=" + zone);
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SecondStageLift", zone);
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logTwoInts("getSecondStageLiftMode====>zoneId=", zone, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public int getSecondStageLiftPos(int zone) {
        LogHelper.d("SeatLog", "getSecondStageLiftPos====>zoneId=" + zone);
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SecondStageLiftPosition", zone);
        int state = intHelper.convert2Data(msg);
        CoilHttpLogger.logTwoInts("getSecondStageLiftPos====>zoneId=", zone, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * ShldPercPosnQf and SldPercPosnQf differ by one letter and read different keys. Keep each
     * method paired with its own key when editing.
     */
    @Override
    public int getShldPercPosnQf(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getShldPercPosnQf====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.ShldPercPosnQf",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public int getSldPercPosnQf(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSldPercPosnQf====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SldPercPosnQf",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    @Override
    public FunctionState getSupporAllSeatSwitRestState() {
        LogHelper.i("SeatLog", "getSupporAllSeatSwitRestState");
        // Support queries go through getZoneSingleSupportedResult and convert with
        // functionStateHelper, so they return a FunctionState rather than a raw int. This
        // no-argument variant pins the zone to 102724, the same literal as the rotation-state
        // getters.
        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.AllSwitRest", 102724);
        FunctionState state = functionStateHelper.convert2Data(msg);
        ProxyLogHelper.logState("getSupporAllSeatSwitRestState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupporLagerSpaceState() {
        LogHelper.i("SeatLog", "getSupporLagerSpaceState");
        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.LagerSpace", 102724);
        FunctionState state = functionStateHelper.convert2Data(msg);
        ProxyLogHelper.logState("getSupporLagerSpaceState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupporParentChildRestState(int zone) {
        // The per-zone support state is logged twice: getZoneSingleSupportedLogged logs the
        // request, and logStateWithIndex logs the converted FunctionState with the same zone.
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupporParentChildRestState, zoneId->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.ParentChildRest",
                zone);
        FunctionState state = functionStateHelper.convert2Data(retMsg);
        ProxyLogHelper.logStateWithIndex("getSupporParentChildRestState, zoneId->", zone, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupporSwitRestState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupporSwitRestState, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SwitRest",
                zone);
        FunctionState state = functionStateHelper.convert2Data(retMsg);
        ProxyLogHelper.logStateWithIndex("getSupporSwitRestState, zone->", zone, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportAirbagState(int zone) {
        // The key sits under "Car.Airbag" rather than "Car.Seat", yet it is queried per seat zone
        // through this proxy.
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAirbagState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Airbag.State",
                zone);
        // The FunctionState is returned without a result log. Only the request is recorded by
        // getZoneSingleSupportedLogged.
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutMoveDisplayState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutMoveDisplayState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.AutMoveDisplay",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutoSeatHeatingLevelState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatHeatingLevelState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Heating.AutoSeatHeatingLevel",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutoSeatHeatingTimeModeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatHeatingTimeModeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Heating.TimeMode",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutoSeatMassageLevelState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatMassageLevelState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.AutoMassageLevel",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutoSeatMassageTimeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatMassageTimeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.AutoMassageTime",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutoSeatVentilationLevelState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatVentilationLevelState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Ventilation.AutoSeatVentilationLevel",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportAutoSeatVentilationTimeModeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatVentilationTimeModeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Ventilation.AutoSeatVentilationTimeMode",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportBackrestModeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportBackrestModeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.BackrestMode",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    @Override
    public FunctionState getSupportButtonPressedState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportButtonPressedState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.ButtonPressed",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

}
