package com.zallezo.sdk.car.impl.module.seat;

import logging.ZoneLogger;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

/**
 * Each override reads the support state of one "Car.Seat..." or "Car.Belt..." property key and
 * turns the platform message into a FunctionState through functionStateHelper.convert2Data. The
 * zone argument is passed through unchanged except in getSupportSeatBackrestSideSupportModeState,
 * getSupportSeatAlignState, getSupportEasyAccessState and getSupportEasyAccessMode.
 */
public class SeatProxy extends SeatAPI {

    @Override
    public FunctionState getSupportRestoreDftagState(int i) {
        // The zone is passed twice, once after the text prefix and once after the property key. If
        // a remap like the one in getSupportEasyAccessMode is ever added to this style of call,
        // both arguments have to change together.
        ZallezoPlatformRetMessage o = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRestoreDftagState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.RestoreDftag", i);
        FunctionState result = functionStateHelper.convert2Data(o);

        return result;
    }

    @Override
    public FunctionState getSupportDriverPositionAdjustStopState() {
        LogHelper.i("SeatLog", "getSupportDriverPositionAdjustStopState");

        // This key is read without a zone through getSingleSupportedResult. The same call must not
        // be given a zone id.
        ZallezoPlatformRetMessage res = getSingleSupportedResult("Car.Seat.Setting.AdjustStop");
        FunctionState result = functionStateHelper.convert2Data(res);
        return result;
    }

    @Override
    public FunctionState getSupportDriverAdjustPassengerSeatState() {
        LogHelper.i("SeatLog", "getSupportDriverAdjustPassengerSeatState====>");

        // This key is also read without a zone, like "AdjustStop", so one state covers the whole
        // vehicle as far as this proxy is concerned.
        ZallezoPlatformRetMessage res = getSingleSupportedResult("Car.Seat.Setting.DriverAdjustPassenger");
        FunctionState result = functionStateHelper.convert2Data(res);
        return result;
    }

    @Override
    public FunctionState getSupportDisplaySpplFctState(int i) {
        ZallezoPlatformRetMessage value = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportDisplaySpplFctState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.DisplaySpplFct", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        return result;
    }

    @Override
    public FunctionState getSupportDisplaySpplFctVerticalState(int i) {
        // The key here is "LumbarHeightMode", not a "DisplaySpplFct" variant, even though the
        // method name says Vertical. A rename of either the method or the key must keep this
        // pairing.
        ZallezoPlatformRetMessage value = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportDisplaySpplFctVerticalState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.LumbarHeightMode", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        return result;
    }

    @Override
    public FunctionState getSupportDisplaySpplFctHorizontalState(int i) {
        // The key here is "LumbarExtendedMode" for the Horizontal variant. It does not follow the
        // method name, so keep the pairing when renaming.
        ZallezoPlatformRetMessage value = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportDisplaySpplFctHorizontalState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.LumbarExtendedMode", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        return result;
    }

    @Override
    public FunctionState getSupportSeatAutHeatModeOnOffState(int i) {
        // This method logs the zone before the query and the converted state after it. A null or
        // unexpected message is therefore visible in the second log line.
        LogHelper.d("SeatLog", "getSupportSeatAutHeatModeOnOffState====>zoneId=" + i);

        ZallezoPlatformRetMessage value = getZoneSingleSupportedResult("Car.Seat.Setting.AutHeatModeSwitch", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        ProxyLogHelper.logZoneState("getSupportSeatAutHeatModeOnOffState====>zoneId=", i, ", state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportSafeBeltState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSafeBeltState====>zoneId=", i, "SeatLog", this, "Car.Belt.State", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    @Override
    public FunctionState getSupportFirstRowOccupationState(int i) {
        // The entry log leaves out the zone, although the zone is still used for the query below.
        // Any diagnosis by zone has to rely on the caller's own logging.
        LogHelper.d("SeatLog", "getSupportFirstRowOccupationState");

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.OccupationStateFirstRow", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        // The result log carries no zone either. Two calls for different zones therefore produce
        // identical log lines apart from the state.
        ProxyLogHelper.logState("getSupportFirstRowOccupationState, state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportSeatBackrestSideSupportModeState(int i) {
        ZoneLogger.logInt("getSupportSeatBackrestSideSupportModeState====>zoneId=", i, "SeatLog");
        // Zone 102675 reads the separate key "Car.Seat.Setting.BackrestSideSupportModePass". Every
        // other zone, including any value not otherwise handled, falls through to the general
        // "BackrestSideSupportMode" key, so adding a zone here means adding another branch.
        ZallezoPlatformRetMessage msg = i == 102675 ? getZoneSingleSupportedResult("Car.Seat.Setting.BackrestSideSupportModePass", i)
                : getZoneSingleSupportedResult("Car.Seat.Setting.BackrestSideSupportMode", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        ProxyLogHelper.logZoneState("getSupportSeatBackrestSideSupportModeState====>zoneId=", i, "state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportSeatAutVentnModeOnOffState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatAutVentnModeOnOffState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.AutVentnModeSwitch", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        // The converted state is logged after the lookup. A conversion that yields an unexpected
        // state can then be told apart from a failed query.
        ProxyLogHelper.logZoneState("getSupportSeatAutVentnModeOnOffState====>zoneId=", i, ", result -> ", result, "SeatLog");

        return result;
    }

    @Override
    public FunctionState getSupportSeatBossKeyState() {
        LogHelper.i("SeatLog", "getSupportSeatBossKeyState");

        // This key is read without a zone, like the other getSingleSupportedResult lookups in this
        // class.
        ZallezoPlatformRetMessage msg = this.getSingleSupportedResult("Car.Seat.Setting.BossKeyState");
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    @Override
    public FunctionState getSupportRSDSeatHeatModeState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRSDSeatHeatModeState, zone->", i, "SeatLog", this, "Car.Seat.Setting.RSDSeatHeatMode", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logZoneState("getSupportRSDSeatHeatModeState====>zoneId->", i, ", state-> ", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportSeatBackBlstrPositionState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBackBlstrPositionState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BackBlstrPosition", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    @Override
    public FunctionState getSupportRSDSeatHeatLevelState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRSDSeatHeatLevelState, zone->", i, "SeatLog", this, "Car.Seat.Setting.RSDSeatHeatLevel", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logZoneState("getSupportRSDSeatHeatLevelState====>zoneId->", i, ", state-> ", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportRSDSeatHeatLevelAutomaticState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRSDSeatHeatLevelAutomaticState, zone->", i, "SeatLog", this, "Car.Seat.Setting.RSDSeatHeatLevelAutomatic", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logZoneState("getSupportRSDSeatHeatLevelAutomaticState====>zoneId->", i, ", state-> ", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportSeatBolsterFlowUpModeState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBolsterFlowUpModeState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BolsterFlowUpMode", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    @Override
    public FunctionState getSupportSeatBackrestPositionState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBackrestPositionState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BackrestPosition", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    @Override
    public FunctionState getSupportSeatBolsterFlowUpOnOffState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBolsterFlowUpOnOffState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BolsterFlowUpSwitch", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    @Override
    public FunctionState getSupportSeatAlignState(int i) {
        ZoneLogger.logInt("getSupportSeatAlignState, zoneId->", i, "SeatLog");

        // Only zone 102674 is queried for "FirstMiddleAlign". Every other zone returns
        // FunctionState.notactive straight away without querying, so callers cannot tell an
        // unqueried zone from one the platform reports as not active.
        if (i == 102674) {
            ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleAlign", i);
            FunctionState newState = functionStateHelper.convert2Data(msg);

            ProxyLogHelper.logZoneState("getSupportSeatAlignState, zoneId->", i, ", state->", newState, "SeatLog");
            return newState;
        }
        // The fallback skips functionStateHelper entirely. Any conversion side effects in that
        // helper apply only to zone 102674.
        return FunctionState.notactive;
    }

    @Override
    public FunctionState getSupportFistRowMiddleSeatRunTypeState() {
        LogHelper.i("SeatLog", "getSupportFistRowMiddleSeatRunTypeState");

        // This method takes no zone and always queries the fixed zone 102724. That is the same
        // zone getSupportEasyAccessMode redirects 102675 to, so changing one value without the
        // other makes the two lookups diverge.
        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleRunState", 102724);
        FunctionState result = functionStateHelper.convert2Data(msg);

        ProxyLogHelper.logState("getSupportFistRowMiddleSeatRunTypeState, state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportOneKey2BedState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportOneKey2BedState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.OneKey2Bed", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    @Override
    public FunctionState getSupportChildSitToDirverState() {
        LogHelper.i("SeatLog", "getSupportChildSitToDirverState");

        // No zone argument is taken here. The query always goes to zone 102724, as in
        // getSupportFistRowMiddleSeatRunTypeState.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.ChildSitToDirver", 102724);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logState("getSupportChildSitToDirverState, state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportChildSitOppositeParentState() {
        LogHelper.i("SeatLog", "getSupportChildSitOppositeParentState");

        // No zone argument is taken here either. The query always goes to zone 102724, matching
        // the other first-row-middle lookups in this class.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.ChildSitOppositeParent", 102724);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logState("getSupportChildSitOppositeParentState, state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportEasyAccessState(int i) {
        ZoneLogger.logInt("getSupportEasyAccessState====>zoneId:", i, "SeatLog");

        // A request for zone 102673 is answered with the state of zone 102725. The entry log above
        // records the caller's zone, and nothing is logged after the remap apart from the notice
        // below, so the zone actually queried shows only in that notice.
        if (i == 102673) {
            LogHelper.i("SeatLog", "getSupportEasyAccessState, zone change!!!102673-->102725");
            i = 102725;
        }

        // The query uses the possibly remapped zone, never the original value. Any code added
        // after the remap that needs the caller's zone must save it first.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.EasyAccessState", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;

    }

    @Override
    public FunctionState getSupportEasyAccessLevelState(int i) {
        LogHelper.d("SeatLog", "getSupportEasyAccessLevelState====>zoneId:" + i);

        // Unlike getSupportEasyAccessState and getSupportEasyAccessMode, this method does no zone
        // remap. Zone 102673 and zone 102675 are queried as given.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.EasyAccessPosition", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logZoneState("getSupportEasyAccessLevelState====>zoneId:", i, ", state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportEasyAccessMode(int i) {
        LogHelper.d("SeatLog", "getSupportEasyAccessMode====>zoneId:" + i);

        // A request for zone 102675 is answered with the state of zone 102724. Because the remap
        // happens before the final log, that log prints 102724 rather than the zone the caller
        // passed.
        if (i == 102675) {
            LogHelper.i("SeatLog", "getSupportEasyAccessMode, zone change!!!102675-->102724");
            i = 102724;
        }

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.EasyAccessMode", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logZoneState("getSupportEasyAccessMode====>zoneId:", i, ", state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportLegRstLenPercPosnQfState(int i) {
        // The zone is not logged here, though it is passed to the query. The same holds for the
        // other "...PercPosnQf" and "...PosnQf" lookups below.
        LogHelper.i("SeatLog", "getSupportLegRstLenPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.LegRstLenPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    @Override
    public FunctionState getSupportLegFlankSupportState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportLegFlankSupportState, zoneid->", i, "SeatLog", this, "Car.Seat.Setting.LegFlankSupport", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logZoneState("getSupportLegFlankSupportState, zoneid->", i, ",state->", result, "SeatLog");
        return result;
    }

    @Override
    public FunctionState getSupportLegRstHeiPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportLegRstHeiPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.LegRstHeiPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    @Override
    public FunctionState getSupportCushionTiltPositionState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportCushionTiltPositionState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.CushionTiltPosition", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        return res;
    }

    @Override
    public FunctionState getSupportHeiPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportHeiPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.HeiPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    @Override
    public FunctionState getSupportHedHozlPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportHedHozlPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.HedHozlPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    @Override
    public FunctionState getSupportFrntHeiPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportFrntHeiPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.FrntHeiPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    @Override
    public FunctionState getSupportNeckPillowLengthPositionState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportNeckPillowLengthPositionState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.NeckPillowLengthPosition", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportNeckPillowLengthPositionState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    @Override
    public FunctionState getSupportCushionBlstrUpDownModeState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportCushionBlstrUpDownModeState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.CushionBlstrUpDownMode", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportCushionBlstrUpDownModeState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    @Override
    public FunctionState getSupportFootPillowUpDownQfState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportFootPillowUpDownQfState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.FootPillowUpDownQf", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportFootPillowUpDownQfState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    @Override
    public FunctionState getSupportFootPillowUpDownPositionState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportFootPillowUpDownPositionState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.FootPillowUpDownPosition", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportFootPillowUpDownPositionState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    @Override
    public FunctionState getSupportOneBtnSittingState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportOneBtnSittingState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.OneBtnSitting", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        return res;
    }

    @Override
    public FunctionState getSupportNeckPillowLengthModeState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportNeckPillowLengthModeState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.NeckPillowLengthMode", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportNeckPillowLengthModeState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    @Override
    public FunctionState getSupportFootPillowUpDownModeState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportFootPillowUpDownModeState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.FootPillowUpDownMode", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportFootPillowUpDownModeState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    @Override
    public FunctionState getSupportNeckPillowLengthQfState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportNeckPillowLengthQfState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.NeckPillowLengthQf", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logZoneState("getSupportNeckPillowLengthQfState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }
}
