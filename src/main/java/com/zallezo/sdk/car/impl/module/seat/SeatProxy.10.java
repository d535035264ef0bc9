package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;

/**
 * seat proxy class
 */
public class SeatProxy extends SeatAPI {

    /**
     * Every setter here has the same shape: log the request, write one named property, then reduce
     * the returned message to a boolean through booleanHelper. The message itself is never handed
     * back to the caller. Zoned modes go through setZoneIntResult, zoned positions through
     * setZoneFloatValue, and seat-wide switches through setIntValue with no zone. No setter checks
     * zoneId, mode or position; every value is forwarded unchanged. The string key, not the method
     * name, decides what is written, so keys must stay exactly as spelled.
     */
    @Override
    public boolean setRSDSeatHeatMode(int zoneId, int position) {
        LogHelper.d("SeatLog", "setRSDSeatHeatMode====>zoneId->" + zoneId + ", mode=" + position);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RSDSeatHeatMode", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setRSDSeatHeatMode====>zoneId->" + zoneId + ", position=" + position + ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setRestoreDftag(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setRestoreDftag====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestoreDftag", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * The key ends in Switch although the method says OnOff. Method names and keys are not derived
     * from each other, so renaming one does not change the other.
     */
    @Override
    public boolean setSeatAutHeatModeOnOff(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatAutHeatModeOnOff====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.AutHeatModeSwitch", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatAutHeatModeOnOff====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * This pairs with the heating switch above; the only difference is the AutVentnModeSwitch key.
     */
    @Override
    public boolean setSeatAutVentnModeOnOff(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatAutVentnModeOnOff====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.AutVentnModeSwitch", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatAutVentnModeOnOff====>zoneId=" + zoneId + "&mode=" + mode + ", onOff->"), result, "SeatLog");
        return result;
    }

    /**
     * Position setters take a float and use setZoneFloatValue, while the matching mode setters
     * take an int. Position requests are logged at info level, modes at debug level.
     */
    @Override
    public boolean setSeatBackrestPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatBackrestPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.BackrestPosition", zoneId, position);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        return convert2Data;
    }

    @Override
    public boolean setSeatBackrestSideSupportMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatBackrestSideSupportMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message;
        // zone 102675 uses its own property
        if (zoneId == 102675) {
            // zoneId is still passed along with the Pass key, so the zone stays part of the
            // request on both branches.
            message = setZoneIntResult("Car.Seat.Setting.BackrestSideSupportModePass", zoneId, mode);
        } else {
            // Every zone other than 102675 falls through to the general BackrestSideSupportMode
            // key, including zone ids not expected here.
            message = setZoneIntResult("Car.Seat.Setting.BackrestSideSupportMode", zoneId, mode);
        }
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatBackrestSideSupportMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatBolsterFlowUpMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatBolsterFlowUpMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.BolsterFlowUpMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatBolsterFlowUpOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatBolsterFlowUpOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.BolsterFlowUpSwitch", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * No zoneId is taken or sent. setIntValue writes the BossKeyState key on its own.
     */
    @Override
    public boolean setSeatBossKeyOnOff(int controlType) {
        LogHelper.i("SeatLog", "setSeatBossKeyOnOff====>&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.BossKeyState", controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatCushionExtensionMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatCushionExtensionMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionExtensionMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatCushionSideSupportMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatCushionSideSupportMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionSideSupportMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatCushionTiltMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatCushionTiltMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionTiltMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatCushionTiltMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result"), result, "SeatLog");
        return result;
    }

    /**
     * The int value is written per zone under the SeatFootPedalAdj key, and the converted result
     * is logged after the call.
     */
    @Override
    public boolean setSeatFootPedalAdj(int zoneId, int position) {
        LogHelper.d("SeatLog", "setSeatFootPedalAdj====>zoneId->" + zoneId + ", mode=" + position);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.SeatFootPedalAdj", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatFootPedalAdj====>zoneId->" + zoneId + ", position=" + position + ",result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatHeadrestHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatHeadrestHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.HeadrestHeightMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatHeadrestHeightMode====>zoneId=" + zoneId + "&mode=" + mode + ",set mode result -> "), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatHeadrestHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatHeadrestHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.HeadrestHeightPosition", zoneId, position);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        // This logs the raw returned message, not the converted boolean.
        LogHelper.i("SeatLog", "setSeatHeadrestHeightPosition====>zoneId=" + zoneId + "&position=" + position + ", result->" + message);
        return convert2Data;
    }

    @Override
    public boolean setSeatHeadrestTiltMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatHeadrestTiltMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.HeadrestTiltMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatHeadrestTiltMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatHeadrestTiltPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatHeadrestTiltPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.HeadrestTiltPosition", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatHeadrestTiltPosition====>zoneId=" + zoneId + "&position=" + position + ", result->"), result, "SeatLog");
        return result;
    }

    /**
     * The heating level lives under Car.Seat.Heating rather than Car.Seat.Setting. Ventilation
     * level likewise uses Car.Seat.Ventilation.
     */
    @Override
    public boolean setSeatHeatingLevel(int zoneId, int level) {
        LogHelper.d("SeatLog", "setSeatHeatingLevel====>zoneId=" + zoneId + "&level=" + level);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Heating.Level", zoneId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * This writes the bare Height key despite the method name. The float position has its own
     * HeightPosition key in setSeatHeightPosition.
     */
    @Override
    public boolean setSeatHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.Height", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * No result is logged here; only the request line at info level shows the call.
     */
    @Override
    public boolean setSeatHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.HeightPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatLegSupportHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLegSupportHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LegSupportHeightMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLegSupportHeightMode====>zoneId=" + zoneId + "&mode=" + mode + ", result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatLegSupportHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLegSupportHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LegSupportHeightPosition", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLegSupportHeightPosition====>zoneId=" + zoneId + "&position=" + position + ", set result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatLegSupportLengthMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLegSupportLengthMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LegSupportLengthMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLegSupportLengthMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result ->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatLegSupportLengthPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLegSupportLengthPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LegSupportLengthPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Length and LengthPosition are two separate properties: this one takes an int mode, the
     * position setter a float.
     */
    @Override
    public boolean setSeatLengthMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLengthMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message;
        // zone 102674 uses its own property
        if (zoneId == 102674) {
            // The FirstMiddleAdjustMode key also still receives zoneId, so only the key changes
            // between the branches.
            message = setZoneIntResult("Car.Seat.Setting.FirstMiddleAdjustMode", zoneId, mode);
        } else {
            // Every zone other than 102674 falls through to the general Length key, including zone
            // ids not expected here.
            message = setZoneIntResult("Car.Seat.Setting.Length", zoneId, mode);
        }
        // The value stays boxed so the log line below shows it as converted. It is unboxed only at
        // the return. The other setters unbox immediately with booleanValue().
        Boolean result = booleanHelper.convert2Data(message);
        LogHelper.i("SeatLog", "setSeatLengthMode====>zoneId=" + zoneId + "&mode=" + mode + ", result->" + result);
        return result;
    }

    @Override
    public boolean setSeatLengthPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLengthPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LengthPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatLumbarExtendedMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLumbarExtendedMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LumbarExtendedMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLumbarExtendedMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatLumbarHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLumbarHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LumbarHeightMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLumbarHeightMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    @Override
    public boolean setSeatLumbarHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLumbarHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LumbarHeightPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Massage keys sit under Car.Seat.Massage. Level, State and Program are three separate
     * properties, so turning massage on does not set a level or program.
     */
    @Override
    public boolean setSeatMassageLevel(int zoneId, int levelId) {
        LogHelper.d("SeatLog", "setSeatMassageLevel====>zoneId=" + zoneId + "&levelId=" + levelId);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.Level", zoneId, levelId);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatMassageOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatMassageOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.State", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    @Override
    public boolean setSeatMassageProgram(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatMassageProgram====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.Program", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * The request log carries no method name, only the controlType value. The key is written
     * without a zone.
     */
    @Override
    public boolean setSeatOneKeyBedOnOff(int controlType) {
        LogHelper.i("SeatLog", "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.OneKeyBedState", controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * This key has no Setting segment and no zone. Both the request and the converted result are
     * logged at info level.
     */
    @Override
    public boolean setSeatPowerSavingMode(int mode) {
        LogHelper.i("SeatLog", "setSeatPowerSavingMode====>, mode=" + mode);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.PowerSavingMode", mode);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setSeatPowerSavingMode====>mode=" + mode + ",result->" + convert2Data);
        return convert2Data;
    }

    /**
     * The alarm switch and the alarm time below are separate keys. Setting one does not touch the
     * other.
     */
    @Override
    public boolean setSeatRestPatternAlarmOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatRestPatternAlarmOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestPatternAlarmState", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * time is forwarded as a plain int with no range check in this method.
     */
    @Override
    public boolean setSeatRestPatternAlarmTime(int zoneId, int time) {
        LogHelper.d("SeatLog", "setSeatRestPatternAlarmTime====>zoneId=" + zoneId + "&time=" + time);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestPatternAlarmTime", zoneId, time);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * RestPatternState is a separate key from the two RestPatternAlarm keys.
     */
    @Override
    public boolean setSeatRestPatternOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatRestPatternOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestPatternState", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * StopAllAction is written without a zone. controlType is passed through unchanged.
     */
    @Override
    public boolean setSeatStopOnOff(int controlType) {
        LogHelper.i("SeatLog", "setSeatStopOnOff====>controlType=" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.StopAllAction", controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Unzoned like the other seat-wide switches. The result is logged after conversion, at info
     * level.
     */
    @Override
    public boolean setSeatSuperControlMode(int mode) {
        LogHelper.i("SeatLog", "setSeatSuperControlMode====>mode=" + mode);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.SuperControl", mode);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setSeatSuperControlMode====>mode=" + mode + ", set result->" + convert2Data);
        return convert2Data;
    }

    @Override
    public boolean setSeatVentilationLevel(int zoneId, int level) {
        LogHelper.d("SeatLog", "setSeatVentilationLevel====>zoneId=" + zoneId + "&level=" + level);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Ventilation.Level", zoneId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Unzoned. The converted result is logged after the request at info level.
     */
    @Override
    public boolean setSecRowOneKeyToBed(int mode) {
        LogHelper.i("SeatLog", "setSecRowOneKeyToBed====> mode=" + mode);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.SecRowOneKeyToBed", mode);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setSecRowOneKeyToBed====>position=" + mode + ",result->" + convert2Data);
        return convert2Data;
    }

    /**
     * Same shape as setRSDSeatHeatMode: an int value written per zone under its own
     * SeatHeatBackrest key.
     */
    @Override
    public boolean setSecRowSeatHeatBackrest(int zoneId, int position) {
        LogHelper.d("SeatLog", "setSecRowSeatHeatBackrest====>zoneId->" + zoneId + ", mode=" + position);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.SeatHeatBackrest", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSecRowSeatHeatBackrest====>zoneId->" + zoneId + ", position=" + position + ",result->"), result, "SeatLog");
        return result;
    }
}
