package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import logging.ValueLogger;

/**
 * Each method looks up whether one seat signal is supported and turns the platform reply into a
 * FunctionState through functionStateHelper.convert2Data. The signal name literal decides which
 * property is queried, so renaming it changes the answer, not just the log. Methods differ only in
 * signal, zone handling and how much they log.
 */
public class SeatProxy extends SeatAPI {

    @Override
    public FunctionState getSupportSeatCurrrentMoveModeState() {

        final String interfaceTag = "getSupportSeatCurrrentMoveModeState";
        LogHelper.i("SeatLog", interfaceTag);
        // This method takes no zone, so the query is pinned to zone 102724. Callers cannot ask
        // about another zone, and changing this number changes which zone answers for every
        // caller.
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.CurrrentMoveMode", 102724);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatCushionBlstrPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionBlstrPositionState";
        final String tagName = "Car.Seat.Setting.CushionBlstrPosition";
        final String argument = "zoneId=";
        // The log prefix is built from the method tag, a separator and the argument label, for
        // example "getSupportSeatCushionBlstrPositionState====>zoneId=", and the zone id is passed
        // beside it. The same zone id then goes to the signal lookup.
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        // The state is returned without being logged, so only the request shows up in the log.
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatCushionExtensionModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionExtensionModeState";
        final String tagName = "Car.Seat.Setting.CushionExtensionMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatCushionExtnPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionExtnPositionState";
        LogHelper.i("SeatLog", interfaceTag);
        // Only the method tag is logged, not the zone id or the resulting state, so these calls
        // cannot be told apart by zone in the log.
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.CushionExtnPosition", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatCushionSideSupportModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionSideSupportModeState";
        final String tagName = "Car.Seat.Setting.CushionSideSupportMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatCushionTiltModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionTiltModeState";
        final String tagName = "Car.Seat.Setting.CushionTiltMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        // Logged after conversion, so the log shows the exact FunctionState handed back, with the
        // same prefix used for the lookup.
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatFaultState(int zoneId) {

        final String interfaceTag = "getSupportSeatFaultState";
        final String tagName = "Car.Seat.Setting.SeatFault";
        final String argument = "zoneId->";
        // This group uses ", " and "zoneId->" instead of "====>" and "zoneId=", giving a prefix
        // such as "getSupportSeatFaultState, zoneId->". Searches over the log need to match both
        // styles.
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + ", " + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + ", " + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatFoldSafeState(int zoneId) {

        final String interfaceTag = "getSupportSeatFoldSafeState";
        // Logged before the zone check, so calls for zones that take the notactive shortcut still
        // leave a trace of the requested zone.
        ValueLogger.logInt(interfaceTag + ", zoneId->", zoneId, "SeatLog");
        // only the first-row middle zone supports fold safety
        if (zoneId == 102674) {
            ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleFoldSafe", zoneId);
            // Only reached for zone 102674, so the lookup always runs with that id.
            FunctionState state = functionStateHelper.convert2Data(result);
            ProxyLogHelper.logStateWithIndex(interfaceTag + ", zoneId->", zoneId, ", state->", state, "SeatLog");
            return state;
        }
        // Any zone other than 102674 gets notactive without querying the platform, so a signal
        // that also exists on other zones is never seen here.
        return FunctionState.notactive;
    }

    @Override
    public FunctionState getSupportSeatFootPedalAdjState(int zoneId) {

        final String interfaceTag = "getSupportSeatFootPedalAdjState";
        final String tagName = "Car.Seat.Setting.SeatFootPedalAdj";
        final String argument = "zoneId->";
        final ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        // The state label here carries a trailing space, unlike the other methods.
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeadrestHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeadrestHeightModeState";
        final String tagName = "Car.Seat.Setting.HeadrestHeightMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeadrestHeightPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeadrestHeightPositionState";
        final String tagName = "Car.Seat.Setting.HeadrestHeightPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeadrestHeightQfState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeadrestHeightState";
        final String tagName = "Car.Seat.Setting.HeadrestHeightQf";
        final String argument = "zoneid->";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + ", " + argument, zoneId, "SeatLog", this, tagName, zoneId);
        final FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + ", " + argument, zoneId, ",state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeadrestTiltModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeadrestTiltModeState";
        final String tagName = "Car.Seat.Setting.HeadrestTiltMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeadrestTiltPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeadrestTiltPositionState";
        final String tagName = "Car.Seat.Setting.HeadrestTiltPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeadrestTiltQfState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeadrestTiltQfState";
        final String tagName = "Car.Seat.Setting.HeadrestTiltQf";
        final String argument = "zoneid->";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + ", " + argument, zoneId, "SeatLog", this, tagName, zoneId);
        final FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + ", " + argument, zoneId, ",state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatHeatingLevelState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeatingLevelState";
        // Heating is read from the Car.Seat.Heating branch rather than Car.Seat.Setting.
        final String tagName = "Car.Seat.Heating.Level";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeightModeState";
        // The height mode reads the plain Height signal, while the position method below reads
        // HeightPosition.
        final String tagName = "Car.Seat.Setting.Height";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatHeightPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeightPositionState";
        final String tagName = "Car.Seat.Setting.HeightPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatLegSupportHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportHeightModeState";
        final String tagName = "Car.Seat.Setting.LegSupportHeightMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        // The label has a space before the arrow, which differs from most other methods.
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state ->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatLegSupportHeightPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportHeightPositionState";
        final String tagName = "Car.Seat.Setting.LegSupportHeightPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state ->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatLegSupportLengthModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportLengthModeState";
        final String tagName = "Car.Seat.Setting.LegSupportLengthMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatLegSupportLengthPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportLengthPositionState";
        final String tagName = "Car.Seat.Setting.LegSupportLengthPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatLegSupportLengthQfState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportLengthQfState";
        final String tagName = "Car.Seat.Setting.LegSupportLengthQf";
        final String argument = "zoneid->";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + ", " + argument, zoneId, "SeatLog", this, tagName, zoneId);
        final FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + ", " + argument, zoneId, ",state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatLengthModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLengthModeState";
        ValueLogger.logInt(interfaceTag + "====>zoneId=", zoneId, "SeatLog");
        final String argument = "zoneId=";
        // Left unassigned so both branches must set it exactly once. Adding a third branch without
        // an assignment fails to compile.
        final ZallezoPlatformRetMessage result;
        // the first-row middle zone uses its own adjust mode signal
        if (zoneId == 102674) {
            // FirstMiddleAdjustMode stands in for the length signal for this zone only.
            result = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleAdjustMode", zoneId);
        } else {
            // Every zone except 102674 reads the shared Length signal, including zones that may
            // not have a seat.
            result = getZoneSingleSupportedResult("Car.Seat.Setting.Length", zoneId);
        }
        FunctionState state = functionStateHelper.convert2Data(result);
        // The label says result, but the value logged is the converted state returned below, not
        // the raw platform message.
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", result->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatLengthPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLengthPositionState";
        final String tagName = "Car.Seat.Setting.LengthPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatLumbarExtendedModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLumbarExtendedModeState";
        final String tagName = "Car.Seat.Setting.LumbarExtendedMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatLumbarHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLumbarHeightModeState";
        final String tagName = "Car.Seat.Setting.LumbarHeightMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatLumbarHeightPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLumbarHeightPositionState";
        final String tagName = "Car.Seat.Setting.LumbarHeightPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatMassageLevelState(int zoneId) {

        final String interfaceTag = "getSupportSeatMassageLevelState";
        // Massage signals sit under Car.Seat.Massage; level, program and state are three separate
        // lookups.
        final String tagName = "Car.Seat.Massage.Level";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatMassageProgramState(int zoneId) {

        final String interfaceTag = "getSupportSeatMassageProgramState";
        final String tagName = "Car.Seat.Massage.Program";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatMassageState(int zoneId) {

        final String interfaceTag = "getSupportSeatMassageState";
        final String tagName = "Car.Seat.Massage.State";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatOccupationState(int zoneId) {

        final String interfaceTag = "getSupportSeatOccupationState";
        // Logs the tag only; zone and state are not recorded.
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.OccupationState", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatOneKeyBedState() {

        final String interfaceTag = "getSupportSeatOneKeyBedState";
        LogHelper.i("SeatLog", interfaceTag);
        // Read as a single, zone-less signal through getSingleSupportedResult, unlike the
        // fixed-zone rotate queries.
        final ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Seat.Setting.OneKeyBedState");
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatPowerSavingModeState() {

        final String interfaceTag = "getSupportSeatPowerSavingModeState";
        LogHelper.i("SeatLog", interfaceTag);
        // Zone-less query; the converted state is logged before it is returned.
        final ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Seat.PowerSavingMode");
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatPressureState(int zoneId) {

        final String interfaceTag = "getSupportSeatPressureState";
        // Pressure is a zone-level signal outside the Setting branch.
        final String tagName = "Car.Seat.Pressure";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatRestPatternAlarmState(int zoneId) {

        final String interfaceTag = "getSupportSeatRestPatternAlarmState";
        // Logs the tag only; zone and state are not recorded.
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RestPatternAlarmState", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatRestPatternAlarmTimeState(int zoneId) {

        final String interfaceTag = "getSupportSeatRestPatternAlarmTimeState";
        // Logs the tag only; zone and state are not recorded.
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RestPatternAlarmTime", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatRestPatternState(int zoneId) {

        final String interfaceTag = "getSupportSeatRestPatternState";
        final String tagName = "Car.Seat.Setting.RestPatternState";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportSeatRotTypeState() {

        final String interfaceTag = "getSupportSeatRotTypeState";
        LogHelper.i("SeatLog", interfaceTag);
        // Zone-less query, whereas the blocked and condition queries for rotation go to fixed
        // zones.
        final ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Seat.Setting.RotationState");
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatRotateBlockedState() {

        final String interfaceTag = "getSupportSeatRotateBlockedState";
        LogHelper.i("SeatLog", interfaceTag);
        // Pinned to zone 102724 like the move mode query. The rotate condition queries below use
        // 102672, so the two groups can answer for different zones.
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RotateBlocked", 102724);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatRotateConditionsState() {

        final String interfaceTag = "getSupportSeatRotateConditionsState";
        LogHelper.i("SeatLog", interfaceTag);
        // Pinned to zone 102672, the same zone as the pre-conditions query. Keep the two in step
        // if one changes.
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RotateConditions", 102672);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    @Override
    public FunctionState getSupportSeatRotatePreConditionsState() {

        final String interfaceTag = "getSupportSeatRotatePreConditionsState";
        LogHelper.i("SeatLog", interfaceTag);
        // Same fixed zone 102672 as the rotate conditions query.
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RotatePreConditions", 102672);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

}
