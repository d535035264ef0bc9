package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;

/**
 * Each getter maps one seat feature to a fixed property key and fetches it for the given zone
 * through getSingleValueResult. The result is converted with intHelper for modes, states and Qf
 * values, and with floatHelper for positions. Values pass through without range checks or scaling
 * in this class. What a failed read yields is decided by the helpers, not here.
 */
public class SeatProxy extends SeatAPI {
    @Override
    public int getNeckPillowLengthMode(int zoneId) {
        LogHelper.i("SeatLog", "getNeckPillowLengthMode, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.NeckPillowLengthMode", zoneId);
        // The int returned is whatever intHelper.convert2Data yields. This class does not check it
        // against any list of known modes before returning it.
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getNeckPillowLengthMode====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    @Override
    public float getNeckPillowLengthPosition(int zoneId) {
        LogHelper.i("SeatLog", "getNeckPillowLengthPosition, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.NeckPillowLengthPosition", zoneId);
        // The float comes straight from floatHelper. No unit conversion or rounding is applied
        // here, so callers receive the position in whatever form the helper produces.
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getNeckPillowLengthPosition====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    @Override
    public int getNeckPillowLengthQf(int zoneId) {
        LogHelper.i("SeatLog", "getNeckPillowLengthQf, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.NeckPillowLengthQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getNeckPillowLengthQf====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }
    /**
     * Like several getters below, this one logs only the request. The returned value never appears
     * in the log.
     */
    @Override
    public int getOneBtnSitting(int zoneId) {
        LogHelper.i("SeatLog", "getOneBtnSitting====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.OneBtnSitting", zoneId);
        return intHelper.convert2Data(result);
    }

    @Override
    public int getOneKey2Bed(int zoneId) {
        LogHelper.i("SeatLog", "getOneKey2Bed====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.OneKey2Bed", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * The parameter is passed through unchanged as the zone for the ParentChildRest key, in the
     * same way zoneId is used elsewhere.
     */
    @Override
    public int getParentChildRestState(int zondId) {
        LogHelper.i("SeatLog", "getParentChildRestState, zondId->" + zondId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.ParentChildRest", zondId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getParentChildRestState====>, zondId->" + zondId + ", state-> " + state);
        return state;
    }

    /**
     * The three RSDSeatHeat getters read separate keys for level, automatic level and mode. Each
     * one is fetched independently, so a caller combining them may see values from different
     * moments.
     */
    @Override
    public int getRSDSeatHeatLevel(int zoneId) {
        LogHelper.i("SeatLog", "getRSDSeatHeatLevel, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RSDSeatHeatLevel", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getRSDSeatHeatLevel====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    @Override
    public int getRSDSeatHeatLevelAutomatic(int zoneId) {
        LogHelper.i("SeatLog", "getRSDSeatHeatLevelAutomatic, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getRSDSeatHeatLevelAutomatic====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    @Override
    public int getRSDSeatHeatMode(int zoneId) {
        LogHelper.i("SeatLog", "getRSDSeatHeatMode, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RSDSeatHeatMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getRSDSeatHeatMode====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    @Override
    public int getRestoreDftag(int zoneId) {
        LogHelper.i("SeatLog", "getRestoreDftag====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RestoreDftag", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Belt state is read through getSignalEventResult, not getSingleValueResult, and its key is
     * under Car.Belt, not Car.Seat. Keep this call path if the getter is restructured to match the
     * others.
     */
    @Override
    public int getSafeBeltState(int zoneId) {
        LogHelper.i("SeatLog", "getSafeBeltState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSignalEventResult("Car.Belt.State", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Align state is read only for zone 102674, from the FirstMiddleAlign property. Every other
     * zone gets the fixed code 0x102F without any property read and without the second log line.
     */
    @Override
    public int getSeatAlignState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatAlignState, zone->" + zoneId);
        if (zoneId == 102674) {
            ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.FirstMiddleAlign", zoneId);
            int state = intHelper.convert2Data(result);
            LogHelper.i("SeatLog", "getSeatAlignState====>zoneId->" + zoneId + ", state-> " + state);
            return state;
        }
        // Returned for every zone except 102674. No vehicle value is fetched on this path, so the
        // result does not change with the seat's real state.
        return 0x102F;
    }

    @Override
    public int getSeatAutHeatModeState(int zoneId) {
        // The entry log here is at debug level, while the result line after it is at info level
        // like the other getters.
        LogHelper.d("SeatLog", "getSeatAutHeatModeState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.AutHeatModeSwitch", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatAutHeatModeState====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public int getSeatAutVentnModeState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatAutVentnModeState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.AutVentnModeSwitch", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatAutVentnModeState====>zoneId=" + zoneId + ", state->" + state);
        return state;
    }

    @Override
    public float getSeatBackBlstrPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBackBlstrPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BackBlstrPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    @Override
    public float getSeatBackrestPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBackrestPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BackrestPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Zone 102675 reads its own property ending in Pass. All other zones share
     * BackrestSideSupportMode. The zone id is passed through in both cases.
     */
    @Override
    public int getSeatBackrestSideSupportMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBackrestSideSupportMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = zoneId == 102675 ? getSingleValueResult("Car.Seat.Setting.BackrestSideSupportModePass", zoneId) : getSingleValueResult("Car.Seat.Setting.BackrestSideSupportMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatBackrestSideSupportMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public int getSeatBolsterFlowUpMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBolsterFlowUpMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BolsterFlowUpMode", zoneId);
        return intHelper.convert2Data(result);
    }

    @Override
    public int getSeatBolsterFlowUpState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBolsterFlowUpState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BolsterFlowUpSwitch", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * This uses the getSingleValueResult overload that takes no zone. The caller cannot choose a
     * seat, and the same key is read on every call.
     */
    @Override
    public int getSeatBossKeyState() {
        LogHelper.i("SeatLog", "getSeatBossKeyState");
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BossKeyState");
        return intHelper.convert2Data(result);
    }

    /**
     * Takes no zone. The query always uses zone 102724. Both log lines print the text
     * getSeatRotState, so search the logs for that name to trace this getter.
     */
    @Override
    public int getSeatCurrrentMoveMode() {
        LogHelper.i("SeatLog", "getSeatRotState");
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CurrrentMoveMode", 102724);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatRotState====>state-> " + state);
        return state;
    }

    @Override
    public float getSeatCushionBlstrPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionBlstrPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionBlstrPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    @Override
    public int getSeatCushionExtensionMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionExtensionMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionExtensionMode", zoneId);
        return intHelper.convert2Data(result);
    }

    @Override
    public float getSeatCushionExtnPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionExtnPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionExtnPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    @Override
    public int getSeatCushionSideSupportMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionSideSupportMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionSideSupportMode", zoneId);
        return intHelper.convert2Data(result);
    }

    @Override
    public int getSeatCushionTiltMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionTiltMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionTiltMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatCushionTiltMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public int getSeatFaultState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatFaultState, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.SeatFault", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatFaultState====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * This follows the same pattern as getSeatAlignState. Zone 102674 reads FirstMiddleFoldSafe,
     * and all other zones return 0x1031 directly.
     */
    @Override
    public int getSeatFoldSafeState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatFoldSafeState, zone->" + zoneId);
        if (zoneId == 102674) {
            ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.FirstMiddleFoldSafe", zoneId);
            int state = intHelper.convert2Data(result);
            LogHelper.i("SeatLog", "getSeatFoldSafeState====>zoneId->" + zoneId + ", state-> " + state);
            return state;
        }
        // Fixed result for every zone except 102674. It differs from the 0x102F that
        // getSeatAlignState returns on its fallback path, so the two values are not
        // interchangeable.
        return 0x1031;
    }

    @Override
    public int getSeatFootPedalAdj(int zoneId) {
        LogHelper.i("SeatLog", "getSeatFootPedalAdj, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.SeatFootPedalAdj", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatFootPedalAdj====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    @Override
    public int getSeatHeadrestHeightMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestHeightMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestHeightMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestHeightMode====>zoneId=" + zoneId + ", mode ->" + state);
        return state;
    }

    @Override
    public float getSeatHeadrestHeightPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestHeightPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestHeightPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        // This line logs the raw result message, not the converted float that the method returns.
        LogHelper.i("SeatLog", "getSeatHeadrestHeightPosition====>zoneId=" + zoneId + ", result->" + result);
        return state;
    }

    @Override
    public int getSeatHeadrestHeightQf(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestHeightQf====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestHeightQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestHeightQf====>zoneId=" + zoneId + ", qf->" + state);
        return state;
    }

    @Override
    public int getSeatHeadrestTiltMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestTiltMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestTiltMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestTiltMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public float getSeatHeadrestTiltPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestTiltPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestTiltPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestTiltPosition====>zoneId=" + zoneId + ", result value->" + state);
        return state;
    }

    @Override
    public int getSeatHeadrestTiltQf(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestTiltQf====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestTiltQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestTiltQf====>zoneId=" + zoneId +", qf->" + state);
        return state;
    }

    /**
     * Heating level is read from Car.Seat.Heating.Level, outside the Car.Seat.Setting group that
     * the other keys here use.
     */
    @Override
    public int getSeatHeatingLevel(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeatingLevel====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Heating.Level", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * The key is Car.Seat.Setting.Height, without a Mode suffix, while the position getter below
     * reads HeightPosition.
     */
    @Override
    public int getSeatHeightMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeightMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.Height", zoneId);
        return intHelper.convert2Data(result);
    }

    @Override
    public float getSeatHeightPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeightPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeightPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    @Override
    public int getSeatLegSupportHeightMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportHeightMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportHeightMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportHeightMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public float getSeatLegSupportHeightPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportHeightPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportHeightPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportHeightPosition====>zoneId=" + zoneId + ", position->" + state);
        return state;
    }

    @Override
    public int getSeatLegSupportLengthMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportLengthMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportLengthMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportLengthMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public float getSeatLegSupportLengthPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportLengthPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportLengthPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    @Override
    public int getSeatLegSupportLengthQf(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportLengthQf====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportLengthQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportLengthQf====>zoneId=" + zoneId + ", qf->" + state);
        return state;
    }

    /**
     * Zone 102674 reads FirstMiddleAdjustMode instead of Length. For that zone the returned code
     * comes from that other property. Every other zone uses Length.
     */
    @Override
    public int getSeatLengthMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLengthMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = zoneId == 102674 ? getSingleValueResult("Car.Seat.Setting.FirstMiddleAdjustMode", zoneId) : getSingleValueResult("Car.Seat.Setting.Length", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLengthMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    @Override
    public float getSeatLengthPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLengthPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LengthPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    @Override
    public int getSeatLumbarExtendedMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLumbarExtendedMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LumbarExtendedMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLumbarExtendedMode====>zoneId=" + zoneId + ", mode ->" + state);
        return state;
    }
}
