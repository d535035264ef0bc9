package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;
import app.locator.CoilHttpLogger;

// Seat observer registrations that log and forward to the shared callback helpers.
public class SeatProxy extends SeatAPI {

    /**
     * Each override logs its own name under the SeatLog tag and then returns the helper's result
     * unchanged. The helper follows the observer type: int observers use registerIntCallback,
     * float observers use registerFloatCallback, and zone event observers use
     * registerEventCallback.
     */
    @Override
    public boolean registerSeatCushionExtensionModeObserver(IFunctionIntValueObserver observer) {
        // The call is logged before the registration, so the entry is written even if the helper
        // throws.
        LogHelper.i("SeatLog", "registerSeatCushionExtensionModeObserver");
        return registerIntCallback("Car.Seat.Setting.CushionExtensionMode", observer);
    }

    @Override
    public boolean registerSeatBolsterFlowUpModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBolsterFlowUpModeObserver");
        return registerIntCallback("Car.Seat.Setting.BolsterFlowUpMode", observer);
    }

    @Override
    public boolean registerSeatCushionBlstrPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionBlstrPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.CushionBlstrPosition", observer);
    }

    @Override
    public boolean registerSeatCushionExtnPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionExtnPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.CushionExtnPosition", observer);
    }


    /**
     * The key ends in BolsterFlowUpSwitch, not BolsterFlowUpState, so search by key rather than by
     * method name.
     */
    @Override
    public boolean registerSeatBolsterFlowUpStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBolsterFlowUpStateObserver");
        return registerIntCallback("Car.Seat.Setting.BolsterFlowUpSwitch", observer);
    }

    /**
     * Occupation and pressure are the only registrations here that take zone event observers, and
     * their keys sit directly under Car.Seat rather than Car.Seat.Setting.
     */
    @Override
    public boolean registerSeatOccupationStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatOccupationStateObserver");
        return registerEventCallback("Car.Seat.OccupationState", observer);
    }

    @Override
    public boolean registerSeatPressureObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatPressureObserver");
        return registerEventCallback("Car.Seat.Pressure", observer);
    }

    @Override
    public boolean registerSeatBossKeyStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBossKeyStateObserver");
        return registerIntCallback("Car.Seat.Setting.BossKeyState", observer);
    }

    @Override
    public boolean registerSeatOneKeyBedStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatOneKeyBedStateObserver");
        return registerIntCallback("Car.Seat.Setting.OneKeyBedState", observer);
    }

    @Override
    public boolean registerSeatRestPatternStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRestPatternStateObserver");
        return registerIntCallback("Car.Seat.Setting.RestPatternState", observer);
    }

    @Override
    public boolean registerSeatRestPatternAlarmStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRestPatternAlarmStateObserver");
        return registerIntCallback("Car.Seat.Setting.RestPatternAlarmState", observer);
    }

    @Override
    public boolean registerSeatRestPatternAlarmTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRestPatternAlarmTimeObserver");
        return registerIntCallback("Car.Seat.Setting.RestPatternAlarmTime", observer);
    }

    @Override
    public boolean registerSeatMassageStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatMassageStateObserver");
        return registerIntCallback("Car.Seat.Massage.State", observer);
    }

    @Override
    public boolean registerSeatMassageProgramObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatMassageProgramObserver");
        return registerIntCallback("Car.Seat.Massage.Program", observer);
    }

    @Override
    public boolean registerSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatMassageLevelObserver");
        return registerIntCallback("Car.Seat.Massage.Level", observer);
    }

    @Override
    public boolean registerSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatVentilationLevelObserver");
        return registerIntCallback("Car.Seat.Ventilation.Level", observer);
    }

    @Override
    public boolean registerSeatHeatingLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeatingLevelObserver");
        return registerIntCallback("Car.Seat.Heating.Level", observer);
    }

    @Override
    public boolean registerSeatHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeightPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.HeightPosition", observer);
    }

    /**
     * The mode observer is an int observer on the plain Height key, while the position observer
     * uses a float observer on HeightPosition. The two are separate signals and must not be
     * swapped.
     */
    @Override
    public boolean registerSeatHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeightModeObserver");
        return registerIntCallback("Car.Seat.Setting.Height", observer);
    }

    @Override
    public boolean registerSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLengthPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.LengthPosition", observer);
    }

    /**
     * The mode is read from the plain Length key plus FirstMiddleAdjustMode, while the float
     * position uses LengthPosition.
     */
    @Override
    public boolean registerSeatLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLengthModeObserver");
        // The length mode is reported on two signals: first/middle row adjust mode and the generic length
        boolean semFirstMiddle = registerIntCallback("Car.Seat.Setting.FirstMiddleAdjustMode", observer);
        // The same observer instance is registered on a second key, so it is subscribed to both
        // the first/middle adjust mode signal and the generic length signal.
        boolean semOther = registerIntCallback("Car.Seat.Setting.Length", observer);
        // Each result is logged separately because the returned value merges them and cannot show
        // which registration failed.
        LogHelper.i("SeatLog", "registerSeatLengthModeObserver, first middle->" + semFirstMiddle + ", other->" + semOther);
        // Both registrations have already run by this point because each is its own statement, so
        // a failure on one signal does not stop or undo the other. A false result can therefore
        // leave the observer attached to just one of the two keys.
        return semFirstMiddle && semOther;
    }

    @Override
    public boolean registerSeatLumbarHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLumbarHeightModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LumbarHeightMode", observer);
        // From here on, many methods also pass the result to CoilHttpLogger.logBoolean after the
        // call. This only adds a log entry, and the value returned is still the helper's own
        // result.
        CoilHttpLogger.logBoolean("registerSeatLumbarHeightModeObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatLumbarHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLumbarHeightPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.LumbarHeightPosition", observer);
    }

    @Override
    public boolean registerSeatLumbarExtendedModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLumbarExtendedModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer);
        CoilHttpLogger.logBoolean("registerSeatLumbarExtendedModeObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatLegSupportLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportLengthModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LegSupportLengthMode", observer);
        CoilHttpLogger.logBoolean("registerSeatLegSupportLengthModeObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatLegSupportLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportLengthPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.LegSupportLengthPosition", observer);
    }

    @Override
    public boolean registerSeatLegSupportLengthQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportLengthQfObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LegSupportLengthQf", observer);
        CoilHttpLogger.logBoolean("registerSeatLegSupportLengthQfObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatLegSupportHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportHeightModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LegSupportHeightPosition", observer);
        CoilHttpLogger.logBoolean("registerSeatLegSupportHeightModeObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatLegSupportHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportHeightPositionObserver");
        boolean success = registerFloatCallback("Car.Seat.Setting.LegSupportHeightPosition", observer);
        CoilHttpLogger.logBoolean("registerSeatLegSupportHeightPositionObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatHeadrestTiltModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestTiltModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestTiltMode", observer);
        CoilHttpLogger.logBoolean("registerSeatHeadrestTiltModeObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatHeadrestHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestHeightModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestHeightMode", observer);
        CoilHttpLogger.logBoolean("registerSeatHeadrestHeightModeObserver, result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatHeadrestTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestTiltPositionObserver");
        boolean success = registerFloatCallback("Car.Seat.Setting.HeadrestTiltPosition", observer);
        CoilHttpLogger.logBoolean("registerSeatHeadrestTiltPositionObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestHeightPositionObserver");
        boolean success = registerFloatCallback("Car.Seat.Setting.HeadrestHeightPosition", observer);
        CoilHttpLogger.logBoolean("registerSeatHeadrestHeightPositionObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatHeadrestHeightQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestHeightQfObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestHeightQf", observer);
        CoilHttpLogger.logBoolean("registerSeatHeadrestHeightQfObserver result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatHeadrestTiltQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestTiltQfObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestTiltQf", observer);
        CoilHttpLogger.logBoolean("registerSeatHeadrestTiltQfObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * The key is RotationState, not RotState as in the method name.
     */
    @Override
    public boolean registerSeatRotStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.RotationState", observer);
        CoilHttpLogger.logBoolean("registerSeatRotStateObserver, result->", success, "SeatLog");
        return success;
    }

    /**
     * The key is FirstMiddleFoldSafe, so this state comes from the first/middle fold-safe signal.
     */
    @Override
    public boolean registerSeatFoldSafeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatFoldSafeStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.FirstMiddleFoldSafe", observer);
        CoilHttpLogger.logBoolean("registerSeatFoldSafeStateObserver, register result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatFootPedalAdjObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatFootPedalAdjObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.SeatFootPedalAdj", observer);
        CoilHttpLogger.logBoolean("registerSeatFootPedalAdjObserver, register result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean registerSeatRotateBlockedStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotateBlockedStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.RotateBlocked", observer);
        CoilHttpLogger.logBoolean("registerSeatRotateBlockedStateObserver, register result->", success, "SeatLog");
        return success;
    }


    @Override
    public boolean registerSeatFaultStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatFaultStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.SeatFault", observer);
        CoilHttpLogger.logBoolean("registerSeatFaultStateObserver, register result->", success, "SeatLog");
        return success;
    }


    /**
     * The observer is appended to the log text through its toString, and a null observer is
     * written as "null" by string concatenation. Only this method and the stop observer include
     * the observer in the log.
     */
    @Override
    public boolean registerSeatRotAngleObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotAngleObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.RotationAngle", observer);
    }

    /**
     * The key is StopAllAction, not a name based on Stop.
     */
    @Override
    public boolean registerSeatStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatStopObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.StopAllAction", observer);
    }

    /**
     * The result is held in a local so it can be logged before being returned unchanged.
     */
    @Override
    public boolean registerSeatCushionTiltModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionTiltModeObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.CushionTiltMode", observer);
        CoilHttpLogger.logBoolean("registerSeatCushionTiltModeObserver result ->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerSeatCushionSideSupportModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionSideSupportModeObserver");
        return registerIntCallback("Car.Seat.Setting.CushionSideSupportMode", observer);
    }

    /**
     * The key is SuperControl, with no Mode suffix.
     */
    @Override
    public boolean registerSeatSuperControlModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatSuperControlModeObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SuperControl", observer);
        CoilHttpLogger.logBoolean("registerSeatSuperControlModeObserver, result->", callback, "SeatLog");
        return callback;
    }

    @Override
    public boolean registerSeatRotateConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotateConditionsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.RotateConditions", observer);
        CoilHttpLogger.logBoolean("registerSeatRotateConditionsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    @Override
    public boolean registerSeatRotatePreConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotatePreConditionsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.RotatePreConditions", observer);
        CoilHttpLogger.logBoolean("registerSeatRotatePreConditionsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    @Override
    public boolean registerSeatRotateRecoverConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotateRecoverConditionsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.RotateRecoverConditions", observer);
        CoilHttpLogger.logBoolean("registerSeatRotateRecoverConditionsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    @Override
    public boolean registerSeatSoftLimitStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatSoftLimitStateObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SeatSoftLimit", observer);
        CoilHttpLogger.logBoolean("registerSeatSoftLimitStateObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * The second-row methods below are named SecRow, but most of their keys have no row prefix.
     * Only SecRowOneKeyToBed and SecRowSeatHeatNeck carry it.
     */
    @Override
    public boolean registerSecRowOneKeyToBedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowOneKeyToBedObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SecRowOneKeyToBed", observer);
        CoilHttpLogger.logBoolean("registerSecRowOneKeyToBedObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * The key is SeatHeatBackrest, without the SecRow prefix in the method name.
     */
    @Override
    public boolean registerSecRowSeatHeatBackrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatBackrestObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SeatHeatBackrest", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatBackrestObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * The key is the short name Cushion under Car.Seat.Setting, so keep it apart from the cushion
     * tilt, extension and side support keys.
     */
    @Override
    public boolean registerSecRowSeatHeatCushionObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatCushionObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.Cushion", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatCushionObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * The key is the short name Foot, which is separate from the SeatFootPedalAdj key.
     */
    @Override
    public boolean registerSecRowSeatHeatFootObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatFootObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.Foot", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatFootObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Only the left armrest has a key here, namely LeftArmrest.
     */
    @Override
    public boolean registerSecRowSeatHeatLeftArmrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatLeftArmrestObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.LeftArmrest", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatLeftArmrestObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * The key is LegRests, which is separate from the LegSupport keys.
     */
    @Override
    public boolean registerSecRowSeatHeatLegRestsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatLegRestsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.LegRests", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatLegRestsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    @Override
    public boolean registerSecRowSeatHeatNeckObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatNeckObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SecRowSeatHeatNeck", observer);
        CoilHttpLogger.logBoolean("registerSecRowSeatHeatNeckObserver, register result->", callback, "SeatLog");
        return callback;
    }

}
