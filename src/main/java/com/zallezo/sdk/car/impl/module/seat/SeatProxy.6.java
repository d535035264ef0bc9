package com.zallezo.sdk.car.impl.module.seat;
import android.content.Context;

import logutil.IntStateLogger;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.car.utils.PlayerManager;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

/**
 * 座椅代理类，实现座椅相关的逻辑封装。
 */
public class SeatProxy extends SeatAPI {

    @Override
    public String getTag() {
        return "Seat";
    }

    /**
     * Every getSupport...State method answers whether the vehicle offers a feature, while the
     * matching plain getter reads its current value. Each pair uses the same property key, so a
     * key renamed in one must be renamed in its partner.
     */
    @Override
    public FunctionState getSupportSeatRotateRecoverConditionsState() {
        String log = "getSupportSeatRotateRecoverConditionsState";
        LogHelper.i("SeatLog", log);
        // This method takes no zone, so the zone is fixed here rather than passed by the caller.
        // The same key with a different zone would query a different seat area.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult(
                "Car.Seat.Setting.RotateRecoverConditions",
                102672
        );

        // The FunctionState comes only from the returned message. Converting before logging lets
        // the log show exactly what the caller receives.
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSeatRotateRecoverConditionsState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatSoftLimitState(int zoneId) {
        // Unlike the zone-less queries above, this one forwards the caller's zoneId unchanged. No
        // range check is made here, so any int reaches the lookup.
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSeatSoftLimitState, zoneId->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.SeatSoftLimit", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSeatSoftLimitState, zoneId->", zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatStopState() {
        String log = "getSupportSeatStopState";
        LogHelper.i("SeatLog", log);
        // The stop-all query is not tied to a zone, and its result is returned without a state log
        // line.
        return functionStateHelper.convert2Data(getSingleSupportedResult("Car.Seat.Setting.StopAllAction"));
    }

    @Override
    public FunctionState getSupportSeatSuperControlState() {
        String log = "getSupportSeatSuperControlState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.SuperControl");

        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSeatSuperControlState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatVentilationLevelState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSeatVentilationLevelState====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Ventilation.Level", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        return state;
    }

    @Override
    public FunctionState getSupportSecRowOneKeyToBedState() {
        String log = "getSupportSecRowOneKeyToBedState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.SecRowOneKeyToBed");

        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSecRowOneKeyToBedState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatBackrestState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatBackrestState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.SeatHeatBackrest", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatBackrestState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatCushionState(int zoneId) {
        // Cushion, foot, armrest and leg-rest support use the bare part name as key. Neck support
        // uses a SecRowSeatHeat-prefixed key, so keys cannot be built from the method name.
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatCushionState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.Cushion", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatCushionState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatFootState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatFootState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.Foot", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatFootState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatLeftArmrestState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatLeftArmrestState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.LeftArmrest", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatLeftArmrestState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatLegRestsState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatLegRestsState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.LegRests", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatLegRestsState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatNeckState(int zoneId) {
        // This key carries the SecRowSeatHeat prefix, unlike the cushion, foot, armrest and
        // leg-rest siblings.
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatNeckState, zoneId->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.SecRowSeatHeatNeck", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatNeckState, zoneId->", zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecRowSeatHeatRightArmrestState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatRightArmrestState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.RightArmrest", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatRightArmrestState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecondRowOccupationState(int zoneId) {
        String log = "getSupportSecondRowOccupationState";
        LogHelper.d("SeatLog", log);
        // The occupation support query logs at debug level, not info. The same holds for the lift
        // queries below.
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.OccupationStateSecondRow", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSecondRowOccupationState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecondStageLiftPosState(int zoneId) {
        String log = "getSupportSecondStageLiftPosState";
        LogHelper.d("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.SecondStageLiftPosition", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSecondStageLiftPosState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSecondStageLiftState(int zoneId) {
        String log = "getSupportSecondStageLiftState";
        LogHelper.d("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.SecondStageLift", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSecondStageLiftState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportShldPercPosnQfState(int zoneId) {
        String log = "getSupportShldPercPosnQfState";
        LogHelper.i("SeatLog", log);
        // Shoulder and slide quality support is checked per zone, but no value getter for these
        // keys is present in this class.
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.ShldPercPosnQf", zoneId);
        return  functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportSldPercPosnQfState(int zoneId) {
        String log = "getSupportSldPercPosnQfState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.SldPercPosnQf", zoneId);
        return  functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportSuperControlOffState() {
        String log = "getSupportSuperControlOffState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.SuperControlOff");

        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSuperControlOffState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportThirdRowOccupationState(int zoneId) {
        String log = "getSupportThirdRowOccupationState";
        LogHelper.d("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.OccupationStateThirdRow", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportThirdRowOccupationState, state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportVibrateSwtReqOnOffState() {
        String log = "getSupportVibrateSwtReqOnOffState";
        LogHelper.i("SeatLog", log);
        // This zone-less query pins the same fixed zone that getVibrateSwtReqState reads from. The
        // two constants must stay equal, or support and value would describe different areas.
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.VibratorSwtReq",
                        102724);
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportVibratorBackCushSwtReqState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportVibratorBackCushSwtReqState====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Setting.VibratorBackCushSwtReq", zoneId);
        // The message is converted twice, once for the log and once for the return value. Both
        // conversions read the same message, so the logged state matches the returned one only
        // while conversion has no side effects.
        ProxyLogHelper.logStateWithIndex("getSupportVibratorBackCushSwtReqState====>zoneId=", zoneId,
                ", state ->", functionStateHelper.convert2Data(message), "SeatLog");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportVibratorIntenSwtReqState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportVibratorIntenSwtReqState====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Setting.VibratorIntenSwtReq", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex("getSupportVibratorIntenSwtReqState====>zoneId=", zoneId,
                ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportZGSeatBackrestAGPositionState() {
        String log = "getSupportZGSeatBackrestAGPositionState";
        LogHelper.i("SeatLog", log);
        // The ZG support queries take no zone. Each key is shared with the float getter of the
        // same name further down.
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.ZGBackRestAGPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatBackrestTiltPositionState() {
        String log = "getSupportZGSeatBackrestTiltPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.ZGBackRestTiltPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatHeadrestHeightPositionState() {
        String log = "getSupportZGSeatHeadrestHeightPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.ZGHeadrestHeightPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatHeadrestLengthPositionState() {
        String log = "getSupportZGSeatHeadrestLengthPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGHeadrestLengthPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatHeightPositionState() {
        String log = "getSupportZGSeatHeightPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGHeightPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatLegRestExtonPositionState() {
        String log = "getSupportZGSeatLegRestExtonPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGLegRestExtonPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatLegRestRotPositionState() {
        String log = "getSupportZGSeatLegRestRotPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGLegRestRotPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatLengthPositionState() {
        String log = "getSupportZGSeatLengthPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGLengthPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public FunctionState getSupportZGSeatShoulderSpprtPositionState() {
        String log = "getSupportZGSeatShoulderSpprtPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGShoulderSpprtPosition");
        return functionStateHelper.convert2Data(message);
    }

    @Override
    public int getSwitRestState(int zoneId) {
        // The switch-rest value is read per zone and converted as an int. The request and the
        // resulting state are both logged with the zone.
        ZallezoPlatformRetMessage message =
                ProxyLogHelper.getSingleValueLogged("getSwitRestState, zone->", zoneId, "SeatLog", this,
                        "Car.Seat.Setting.SwitRest", zoneId);
        int state = intHelper.convert2Data(message);
        IntStateLogger.logTwoInts("getSwitRestState====>, zone->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public int getThirdRowOccupationState(int zoneId) {
        // The occupation value reads the same key as getSupportThirdRowOccupationState. Callers
        // can check support first with the same zoneId.
        LogHelper.d("SeatLog", "getThirdRowOccupationState" + "====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.OccupationStateThirdRow", zoneId);
        int state = intHelper.convert2Data(message);
        IntStateLogger.logTwoInts("getThirdRowOccupationState====>zoneId=", zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public int getVibrateSwtReqState() {
        LogHelper.i("SeatLog", "getVibrateSwtReqState");
        // This uses the same key and fixed zone as getSupportVibrateSwtReqOnOffState, and no
        // caller zone is accepted.
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.VibratorSwtReq",
                        102724);
        return intHelper.convert2Data(message);
    }

    @Override
    public int getVibratorBackCushSwtReqState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getSingleValueLogged(
                "getVibratorBackCushSwtReqState====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Setting.VibratorBackCushSwtReq", zoneId);
        int state = intHelper.convert2Data(message);
        IntStateLogger.logTwoInts("getVibratorBackCushSwtReqState====>zoneId=", zoneId,
                ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public int getVibratorIntenSwtReq(int zoneId) {
        // Only the request is logged here; the converted intensity value is returned without a
        // state log line.
        ZallezoPlatformRetMessage message = ProxyLogHelper.getSingleValueLogged(
                "getVibratorIntenSwtReq====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Setting.VibratorIntenSwtReq", zoneId);
        int state = intHelper.convert2Data(message);
        return state;
    }

    @Override
    public float getZGSeatBackrestAGPosition() {
        String log = "getZGSeatBackrestAGPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGBackRestAGPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatBackrestTiltPosition() {
        String log = "getZGSeatBackrestTiltPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGBackRestTiltPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatHeadrestLengthPosition() {
        String log = "getZGSeatHeadrestLengthPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGHeadrestLengthPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatHeightPosition() {
        String log = "getZGSeatHeightPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGHeightPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatLegRestExtonPosition() {
        String log = "getZGSeatLegRestExtonPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGLegRestExtonPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatLegRestRotPosition() {
        String log = "getZGSeatLegRestRotPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGLegRestRotPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatLengthPosition() {
        String log = "getZGSeatLengthPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGLengthPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public float getZGSeatShoulderSpprtPosition() {
        String log = "getZGSeatShoulderSpprtPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGShoulderSpprtPosition");
        return floatHelper.convert2Data(message);
    }

    @Override
    public void initVibrationTrigger(Context context) {
        // The Context is handed to the PlayerManager obtained from getInstance, so every proxy
        // instance initialises that same shared player rather than one of its own.
        PlayerManager.getInstance().init(context);
    }
}
