package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;
import util.ResultLog;

/**
 * Each override maps one seat observer to a fixed property key and passes it to the SeatAPI helper
 * for the observer's value type. Int observers go to unregisterIntCallback, float observers to
 * unregisterFloatCallback, and zone event observers to unregisterEventCallback. The helper's
 * boolean is returned unchanged, so a false from the helper reaches the caller as false. Keys are
 * literal strings, so editing one changes which property the observer is detached from.
 */
public class SeatProxy extends SeatAPI {
    /**
     * The foot pillow up/down function is split across three keys: Mode and Qf carry ints, and
     * Position carries floats. A caller holding all three observers must unregister each one
     * separately.
     */
    @Override
    public boolean unregisterFootPillowUpDownModeObserver(
            IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFootPillowUpDownModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FootPillowUpDownMode", obs);
        // ResultLog.logBoolean takes the message first, the value second and the tag last.
        // LogHelper.i takes the tag first, so keep each call's own order when copying this
        // pattern.
        ResultLog.logBoolean("unregisterFootPillowUpDownModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterFootPillowUpDownPositionObserver(
            IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFootPillowUpDownPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.FootPillowUpDownPosition", obs);
        ResultLog.logBoolean("unregisterFootPillowUpDownPositionObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterFootPillowUpDownQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFootPillowUpDownQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FootPillowUpDownQf", obs);
        ResultLog.logBoolean("unregisterFootPillowUpDownQfObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterFrntHeiPercPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFrntHeiPercPosnQfObserver");
        // Methods of this short form log only the call, not the result, so a false return leaves
        // no trace in the log here.
        return unregisterIntCallback("Car.Seat.Setting.FrntHeiPercPosnQf", obs);
    }

    @Override
    public boolean unregisterHedHozlPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterHedHozlPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.HedHozlPosnQf", obs);
    }

    @Override
    public boolean unregisterHeiPercPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterHeiPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.HeiPercPosnQf", obs);
    }

    @Override
    public boolean unregisterLagerSpaceStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLagerSpaceStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LagerSpace", obs);
        ResultLog.logBoolean("unregisterLagerSpaceStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterLegFlankSupportStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLegFlankSupportStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LegFlankSupport", obs);
        ResultLog.logBoolean("unregisterLegFlankSupportStateObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterLegRstHeiPercPosnQfObserver(
            IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLegRstHeiPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.LegRstHeiPercPosnQf", obs);
    }

    @Override
    public boolean unregisterLegRstLenPercPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLegRstLenPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.LegRstLenPercPosnQf", obs);
    }

    @Override
    public boolean unregisterNeckPillowLengthModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterNeckPillowLengthModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.NeckPillowLengthMode", obs);
        ResultLog.logBoolean("unregisterNeckPillowLengthModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterNeckPillowLengthPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterNeckPillowLengthPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.NeckPillowLengthPosition", obs);
        ResultLog.logBoolean("unregisterNeckPillowLengthPositionObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterNeckPillowLengthQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterNeckPillowLengthQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.NeckPillowLengthQf", obs);
        ResultLog.logBoolean("unregisterNeckPillowLengthQfObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterOneBtnSittingObserver(IFunctionIntValueObserver obs) {
        // Concatenating obs into the message goes through String.valueOf, so a null observer
        // prints as "null" instead of throwing inside the log call.
        LogHelper.i("SeatLog", "unregisterOneBtnSittingObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.OneBtnSitting", obs);
    }

    @Override
    public boolean unregisterOneKey2BedObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterOneKey2BedObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.OneKey2Bed", obs);
    }

    @Override
    public boolean unregisterParentChildRestStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterParentChildRestStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.ParentChildRest", obs);
        ResultLog.logBoolean("unregisterParentChildRestStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterPowerSavingModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterPowerSavingModeObserver");
        // This key sits directly under Car.Seat, not under Car.Seat.Setting like most keys in this
        // class.
        boolean ret = unregisterIntCallback("Car.Seat.PowerSavingMode", obs);
        ResultLog.logBoolean("unregisterPowerSavingModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterRSDSeatHeatLevelAutomaticObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRSDSeatHeatLevelAutomaticObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", obs);
        ResultLog.logBoolean("unregisterRSDSeatHeatLevelAutomaticObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterRSDSeatHeatLevelObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRSDSeatHeatLevelObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.RSDSeatHeatLevel", obs);
        ResultLog.logBoolean("unregisterRSDSeatHeatLevelObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterRSDSeatHeatModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRSDSeatHeatModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.RSDSeatHeatMode", obs);
        ResultLog.logBoolean("unregisterRSDSeatHeatModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterRestoreDftagObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRestoreDftagObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.RestoreDftag", obs);
    }

    @Override
    public boolean unregisterSafeBeltStateObserver(IFunctionZoneEventValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSafeBeltStateObserver");
        // The belt key lies outside the Car.Seat namespace and goes through the event helper,
        // because this observer is a zone event observer rather than an int or float one.
        return unregisterEventCallback("Car.Belt.State", obs);
    }

    @Override
    public boolean unregisterSeatAlignStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatAlignStateObserver");
        // The method name and the key differ here (FirstMiddleAlign), so trace this observer by
        // its key, not by the method name.
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FirstMiddleAlign", obs);
        ResultLog.logBoolean("unregisterSeatAlignStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatAutHeatModeStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatAutHeatModeStateObserver:" + obs);
        // The automatic heat mode state observer is bound to the AutHeatModeSwitch key, not a key
        // ending in State.
        return unregisterIntCallback("Car.Seat.Setting.AutHeatModeSwitch", obs);
    }

    @Override
    public boolean unregisterSeatAutVentnModeStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatAutVentnModeStateObserver:" + obs);
        boolean ret = unregisterIntCallback("Car.Seat.Setting.AutVentnModeSwitch", obs);
        // This method logs the observer and the result in one LogHelper line instead of using
        // ResultLog.
        LogHelper.i("SeatLog", "unregisterSeatAutVentnModeStateObserver:" + obs + ", result->" + ret);
        return ret;
    }

    @Override
    public boolean unregisterSeatBackBlstrPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBackBlstrPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.BackBlstrPosition", obs);
    }

    @Override
    public boolean unregisterSeatBackrestPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBackrestPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.BackrestPosition", obs);
    }

    @Override
    public boolean unregisterSeatBackrestSideSupportModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBackrestSideSupportModeObserver");
        // Both the driver and the passenger keys are always unregistered.
        boolean ret = unregisterIntCallback("Car.Seat.Setting.BackrestSideSupportMode", obs);
        // The passenger key receives the same observer object as the driver key, so one observer
        // instance is detached from both seats.
        boolean passRet = unregisterIntCallback("Car.Seat.Setting.BackrestSideSupportModePass", obs);
        LogHelper.i("SeatLog", "unregisterSeatBackrestSideSupportModeObserver, drive result->" + ret
                + ", pass result->" + passRet);
        // Both calls have already run before this test, so a failure on the driver key never skips
        // the passenger key. The result is true only when both succeed, and only the log line
        // above shows which one failed.
        return ret && passRet;
    }

    @Override
    public boolean unregisterSeatBolsterFlowUpModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBolsterFlowUpModeObserver");
        // The bolster flow-up mode and state observers are bound to two separate keys,
        // BolsterFlowUpMode and BolsterFlowUpSwitch. Removing one does not detach the other.
        return unregisterIntCallback("Car.Seat.Setting.BolsterFlowUpMode", obs);
    }

    @Override
    public boolean unregisterSeatBolsterFlowUpStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBolsterFlowUpStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.BolsterFlowUpSwitch", obs);
    }

    @Override
    public boolean unregisterSeatBossKeyStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBossKeyStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.BossKeyState", obs);
    }

    @Override
    public boolean unregisterSeatCushionBlstrPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionBlstrPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.CushionBlstrPosition", obs);
    }

    @Override
    public boolean unregisterSeatCushionExtensionModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionExtensionModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.CushionExtensionMode", obs);
    }

    @Override
    public boolean unregisterSeatCushionExtnPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionExtnPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.CushionExtnPosition", obs);
    }

    @Override
    public boolean unregisterSeatCushionSideSupportModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionSideSupportModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.CushionSideSupportMode", obs);
    }

    @Override
    public boolean unregisterSeatCushionTiltModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionTiltModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.CushionTiltMode", obs);
        ResultLog.logBoolean("unregisterSeatCushionTiltModeObserver result ->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatFaultStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatFaultStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.SeatFault", obs);
        ResultLog.logBoolean("unregisterSeatFaultStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatFoldSafeStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatFoldSafeStateObserver");
        // The fold-safe observer is bound to the FirstMiddleFoldSafe key, matching the FirstMiddle
        // prefix used for seat align.
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FirstMiddleFoldSafe", obs);
        ResultLog.logBoolean("unregisterSeatFoldSafeStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatFootPedalAdjObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatFootPedalAdjObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.SeatFootPedalAdj", obs);
        ResultLog.logBoolean("unregisterSeatFootPedalAdjObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeadrestHeightModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestHeightModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestHeightMode", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestHeightModeObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestHeightPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.HeadrestHeightPosition", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestHeightPositionObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeadrestHeightQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestHeightQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestHeightQf", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestHeightQfObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeadrestTiltModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestTiltModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestTiltMode", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestTiltModeObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeadrestTiltPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestTiltPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.HeadrestTiltPosition", obs);
        ResultLog.logBoolean("registerSeatHeadrestTiltPositionObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeadrestTiltQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestTiltQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestTiltQf", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestTiltQfObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatHeatingLevelObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeatingLevelObserver");
        // Heating level lives under Car.Seat.Heating rather than Car.Seat.Setting.
        return unregisterIntCallback("Car.Seat.Heating.Level", obs);
    }

    @Override
    public boolean unregisterSeatHeightModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeightModeObserver");
        // The height mode observer uses the plain Height key with the int helper. The position
        // observer below uses HeightPosition with the float helper.
        return unregisterIntCallback("Car.Seat.Setting.Height", obs);
    }

    @Override
    public boolean unregisterSeatHeightPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.HeightPosition", obs);
    }

    @Override
    public boolean unregisterSeatLegSupportHeightModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportHeightModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LegSupportHeightPosition", obs);
        ResultLog.logBoolean("unregisterSeatLegSupportHeightModeObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatLegSupportHeightPositionObserver(
            IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportHeightPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.LegSupportHeightPosition", obs);
        ResultLog.logBoolean("unregisterSeatLegSupportHeightPositionObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatLegSupportLengthModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportLengthModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LegSupportLengthMode", obs);
        ResultLog.logBoolean("unregisterSeatLegSupportLengthModeObserver result->", ret, "SeatLog");
        return ret;
    }

    @Override
    public boolean unregisterSeatLegSupportLengthPositionObserver(
            IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportLengthPositionObserver");
        // Like the other position methods that return directly, this one logs only the call and
        // passes the float helper's result through unchanged.
        return unregisterFloatCallback("Car.Seat.Setting.LegSupportLengthPosition", obs);
    }
}
