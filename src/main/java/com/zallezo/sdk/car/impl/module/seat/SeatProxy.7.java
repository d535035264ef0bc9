package com.zallezo.sdk.car.impl.module.seat;

import app.locator.CoilHttpLogger;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each seat observer registration onto one vehicle property key. Nearly every method passes
 * the caller's observer straight to the base register call and returns its result. Easy-access
 * state and mode work differently: they keep the caller's observers in a local list and bind one
 * shared interceptor per key.
 */
public class SeatProxy extends SeatAPI {
    /**
     * Holds the observers added through registerEasyAccessStateObserver. It is locked on itself
     * while it is checked and changed, and it never holds null or the same observer twice.
     */
    private final List<IFunctionIntValueObserver> easyAccessObserver = new ArrayList<>();
    /**
     * Follows the same rules as easyAccessObserver, for observers added through
     * registerEasyAccessModeObserver.
     */
    private final List<IFunctionIntValueObserver> easyAccessModeObserver = new ArrayList<>();


    @Override
    public boolean registerAirbagStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerAirbagStateObserver");
        // Airbag and belt report zone events, so they use the event register call rather than the
        // int or float one.
        return registerEventCallback("Car.Airbag.State", observer);
    }

    @Override
    public boolean registerSafeBeltStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerSafeBeltStateObserver");
        return registerEventCallback("Car.Belt.State", observer);
    }

    @Override
    public boolean registerSeatBackBlstrPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBackBlstrPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.BackBlstrPosition", observer);
    }

    @Override
    public boolean registerSeatBackrestPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBackrestPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.BackrestPosition", observer);
    }

    @Override
    public boolean registerSeatBackrestSideSupportModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBackrestSideSupportModeObserver");
        // Binds one observer to both the driver key and the passenger key. The passenger
        // registration still runs if the driver one failed, because both results are taken before
        // they are combined.
        boolean driverRsmlt = registerIntCallback("Car.Seat.Setting.BackrestSideSupportMode", observer);
        boolean passengerRsmlt = registerIntCallback("Car.Seat.Setting.BackrestSideSupportModePass", observer);
        LogHelper.i("SeatLog", "registerSeatBackrestSideSupportModeObserver, drive result->" + driverRsmlt + ", pass result->" + passengerRsmlt);
        // Returns true only when both keys registered. On a partial failure the key that succeeded
        // stays bound and is not undone. For example, driver true and passenger false returns
        // false, yet the observer still gets driver-side values.
        return driverRsmlt && passengerRsmlt;
    }

    @Override
    public boolean registerEasyAccessStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerEasyAccessStateObserver");
        // A null observer is refused with false before the list or the interceptor binding is
        // touched.
        if (observer == null) {
            LogHelper.w("SeatLog", "registerEasyAccessStateObserver, observer is null");
            return false;
        }
        // The check and the add run under one lock, so two threads passing the same observer add
        // it only once.
        synchronized (easyAccessObserver) {
            if (easyAccessObserver.contains(observer)) {
                LogHelper.i("SeatLog", "registerEasyAccessStateObserver, already register");
                // A repeat of an observer already in the list reports success at once and leaves
                // the interceptor binding as it is.
                return true;
            }
            easyAccessObserver.add(observer);
        }
        // Re-register the shared interceptor so it is bound exactly once
        unregisterIntCallback("Car.Seat.Setting.EasyAccessState", easyAccessInterceptor);
        // The result reflects only the interceptor binding. The observer stays in the list
        // whatever this returns, so after a false result a repeat call with that observer takes
        // the early true return and does not try to bind again.
        boolean registerResult = registerIntCallback("Car.Seat.Setting.EasyAccessState", easyAccessInterceptor);
        CoilHttpLogger.logBoolean("registerEasyAccessStateObserver-->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public  boolean registerEasyAccessModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerEasyAccessModeObserver");
        // A null observer is refused with false before the list is touched.
        if (null == observer) {
            LogHelper.w("SeatLog", "registerEasyAccessModeObserver, observer is null");
            return false;
        }
        // The check and the add share one lock, as they do for the state list.
        synchronized (easyAccessModeObserver) {
            if (easyAccessModeObserver.contains(observer)) {
                LogHelper.i("SeatLog", "registerEasyAccessModeObserver, already register");
                // A repeat observer returns true without rebinding the interceptor.
                return true;
            }
            easyAccessModeObserver.add(observer);
        }
        // Re-register the shared interceptor so it is bound exactly once
        unregisterIntCallback("Car.Seat.Setting.EasyAccessMode", easyAccessModeInterceptor);
        // As for the state list, the observer stays added even when this returns false.
        boolean registerResult = registerIntCallback("Car.Seat.Setting.EasyAccessMode", easyAccessModeInterceptor);
        CoilHttpLogger.logBoolean("registerEasyAccessModeObserver, result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerOneBtnSittingObserver(IFunctionIntValueObserver observer) {
        // The observer is concatenated into the log text, so a null observer is logged as "null"
        // before it is passed on.
        LogHelper.i("SeatLog","registerOneBtnSittingObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.OneBtnSitting",observer);
    }

    @Override
    public boolean registerOneKey2BedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerOneKey2BedObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.OneKey2Bed",observer);
    }

    @Override
    public boolean registerButtonPressedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerButtonPressedObserver");
        return registerIntCallback("Car.Seat.Setting.ButtonPressed", observer);
    }

    @Override
    public boolean registerLegFlankSupportStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLegFlankSupportStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.LegFlankSupport", observer);
        CoilHttpLogger.logBoolean("registerLegFlankSupportStateObserver result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerFootPillowUpDownPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerFootPillowUpDownPositionObserver");
        boolean registerResult = registerFloatCallback("Car.Seat.Setting.FootPillowUpDownPosition", observer);
        CoilHttpLogger.logBoolean("registerFootPillowUpDownPositionObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerFootPillowUpDownModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFootPillowUpDownModeObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.FootPillowUpDownMode", observer);
        CoilHttpLogger.logBoolean("registerFootPillowUpDownModeObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerCushionBlstrUpDownModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerCushionBlstrUpDownModeObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.CushionBlstrUpDownMode", observer);
        CoilHttpLogger.logBoolean("registerCushionBlstrUpDownModeObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerNeckPillowLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerNeckPillowLengthPositionObserver");
        boolean registerResult = registerFloatCallback("Car.Seat.Setting.NeckPillowLengthPosition", observer);
        CoilHttpLogger.logBoolean("registerNeckPillowLengthPositionObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerNeckPillowLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerNeckPillowLengthModeObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.NeckPillowLengthMode", observer);
        CoilHttpLogger.logBoolean("registerNeckPillowLengthModeObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerEasyAccessLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerEasyAccessLevelObserver");
        // Listens on the EasyAccessPosition key, although the method name says Level. Keep the key
        // as written when renaming either one.
        boolean registerResult = registerIntCallback("Car.Seat.Setting.EasyAccessPosition", observer);
        CoilHttpLogger.logBoolean("registerEasyAccessLevelObserver, result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerAllSeatSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAllSeatSwitRestStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.AllSwitRest", observer);
        CoilHttpLogger.logBoolean("registerAllSeatSwitRestStateObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerChildSitToDirverStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerChildSitToDirverStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.ChildSitToDirver", observer);
        CoilHttpLogger.logBoolean("registerChildSitToDirverStateObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerAutMoveDisplayObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutMoveDisplayObserver");
        return registerIntCallback("Car.Seat.Setting.AutMoveDisplay", observer);
    }

    @Override
    public boolean registerFistRowMiddleSeatRunStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFistRowMiddleSeatRunStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.FirstMiddleRunState", observer);
        CoilHttpLogger.logBoolean("registerFistRowMiddleSeatRunStateObserver, result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerCurrrentMoveModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerCurrrentMoveModeObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.CurrrentMoveMode", observer);
        CoilHttpLogger.logBoolean("registerCurrrentMoveModeObserver, result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerDriverAdjustPassengerSeatObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDriverAdjustPassengerSeatObserver");
        return registerIntCallback("Car.Seat.Setting.DriverAdjustPassenger" , observer);
    }

    @Override
    public boolean registerDriverPositionAdjustStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDriverPositionAdjustStopObserver");
        // The key is AdjustStop, without the driver or position words that appear in the method
        // name.
        return registerIntCallback("Car.Seat.Setting.AdjustStop", observer);
    }

    @Override
    public boolean registerAutoSeatHeatingLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatHeatingLevelObserver");
        return registerIntCallback("Car.Seat.Heating.AutoSeatHeatingLevel", observer);
    }

    @Override
    public boolean registerAutoSeatHeatingTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatHeatingTimeModeObserver");
        return registerIntCallback("Car.Seat.Heating.TimeMode", observer);
    }

    @Override
    public boolean registerSeatAutHeatModeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerSeatAutHeatModeStateObserver:" + observer);
        // Listens on the AutHeatModeSwitch key, although the method name says State.
        return registerIntCallback("Car.Seat.Setting.AutHeatModeSwitch", observer);
    }

    @Override
    public boolean registerSeatAutVentnModeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerSeatAutVentnModeStateObserver:" + observer);
        boolean result = registerIntCallback("Car.Seat.Setting.AutVentnModeSwitch",observer);
        LogHelper.i("SeatLog","registerSeatAutVentnModeStateObserver:" + observer + ", result->" + result);
        return result;
    }

    @Override
    public boolean registerSeatAlignStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatAlignStateObserver");
        // Listens on the FirstMiddleAlign key, although the method name says SeatAlignState.
        boolean result = registerIntCallback("Car.Seat.Setting.FirstMiddleAlign", observer);
        CoilHttpLogger.logBoolean("registerSeatAlignStateObserver, register result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerRestoreDftagObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRestoreDftagObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.RestoreDftag", observer);
    }

    @Override
    public boolean registerBackrestModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerBackrestModeObserver");
        return registerIntCallback("Car.Seat.Setting.BackrestMode", observer);
    }

    @Override
    public boolean registerAutoSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatVentilationLevelObserver");
        return registerIntCallback("Car.Seat.Ventilation.AutoSeatVentilationLevel", observer);
    }

    @Override
    public boolean registerAutoSeatVentilationTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatVentilationTimeModeObserver");
        return registerIntCallback("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", observer);
    }

    @Override
    public boolean registerAutoSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatMassageLevelObserver");
        return registerIntCallback("Car.Seat.Massage.AutoMassageLevel", observer);
    }

    @Override
    public boolean registerAutoSeatMassageTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatMassageTimeObserver");
        return registerIntCallback("Car.Seat.Massage.AutoMassageTime", observer);
    }

    @Override
    public boolean registerFootPillowUpDownQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFootPillowUpDownQfObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.FootPillowUpDownQf", observer);
        CoilHttpLogger.logBoolean("registerFootPillowUpDownQfObserver, register result->", result, "SeatLog");return result;
    }

    @Override
    public boolean registerNeckPillowLengthQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerNeckPillowLengthQfObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.NeckPillowLengthQf", observer);
        CoilHttpLogger.logBoolean("registerNeckPillowLengthQfObserver, register result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerLegRstHeiPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLegRstHeiPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.LegRstHeiPercPosnQf", observer);
    }

    @Override
    public boolean registerLegRstLenPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLegRstLenPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.LegRstLenPercPosnQf", observer);
    }

    @Override
    public boolean registerFrntHeiPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFrntHeiPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.FrntHeiPercPosnQf", observer);
    }

    @Override
    public boolean registerHeiPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerHeiPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.HeiPercPosnQf", observer);
    }

    @Override
    public boolean registerHedHozlPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerHedHozlPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.HedHozlPosnQf", observer);
    }
    //坐垫上抬
    @Override
    public boolean registerCushionTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog","registerCushionTiltPositionObserver");
        // Registers only the single CushionTiltPosition key, unlike the side-support method, which
        // binds the observer to both driver and passenger keys.
        boolean driverremv = registerFloatCallback("Car.Seat.Setting.CushionTiltPosition", observer);
        return driverremv;
    }

    @Override
    public boolean registerChildSitOppositeParentStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerChildSitOppositeParentStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.ChildSitOppositeParent", observer);
        CoilHttpLogger.logBoolean("registerChildSitOppositeParentStateObserver, register result->", result, "SeatLog");
        return result;
    }

    @Override
    public boolean registerParentChildRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerParentChildRestStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.ParentChildRest", observer);
        CoilHttpLogger.logBoolean("registerParentChildRestStateObserver, register result->", result, "SeatLog");
        return result;
    }

    //拓展腰垫
    @Override
    public boolean registerDisplaySpplFctHorizontalModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDisplaySpplFctHorizontalModeObserver:" + observer);
        return  registerIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer );
    }
    //高度腰垫
    @Override
    public boolean registerDisplaySpplFctVerticalModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDisplaySpplFctVerticalModeObserver:" + observer);
        return  registerIntCallback("Car.Seat.Setting.LumbarHeightMode", observer );
    }

    @Override
    public boolean registerDisplaySpplFctObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDisplaySpplFctObserver");
        return  registerIntCallback("Car.Seat.Setting.DisplaySpplFct", observer);
    }
    @Override
    public boolean registerRSDSeatHeatModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRSDSeatHeatModeObserver");
        boolean resultRsdSeatHeatModeResult = registerIntCallback("Car.Seat.Setting.RSDSeatHeatMode", observer);
        CoilHttpLogger.logBoolean("registerRSDSeatHeatModeObserver, register result->", resultRsdSeatHeatModeResult, "SeatLog");
        return resultRsdSeatHeatModeResult;
    }

    @Override
    public boolean registerRSDSeatHeatLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRSDSeatHeatLevelObserver");
        boolean resultRsdSeatHeatLevelResult = registerIntCallback("Car.Seat.Setting.RSDSeatHeatLevel", observer);
        CoilHttpLogger.logBoolean("registerRSDSeatHeatLevelObserver, register result->", resultRsdSeatHeatLevelResult, "SeatLog");
        return resultRsdSeatHeatLevelResult;
    }

    @Override
    public boolean registerRSDSeatHeatLevelAutomaticObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRSDSeatHeatLevelAutomaticObserver");
        boolean resultRsdSeatHeatLevelAutomaticResult = registerIntCallback("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", observer);
        CoilHttpLogger.logBoolean("registerRSDSeatHeatLevelAutomaticObserver, register result->", resultRsdSeatHeatLevelAutomaticResult, "SeatLog");
        return resultRsdSeatHeatLevelAutomaticResult;
    }

    //大空间模式
    @Override
    public boolean registerLagerSpaceStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLagerSpaceStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.LagerSpace", observer);
        CoilHttpLogger.logBoolean("registerLagerSpaceStateObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    @Override
    public boolean registerPowerSavingModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerPowerSavingModeObserver");
        // This key sits directly under Car.Seat rather than under Car.Seat.Setting, as the
        // first-row occupation key below also does.
        boolean powerSavingModeResult = registerIntCallback("Car.Seat.PowerSavingMode", observer);
        CoilHttpLogger.logBoolean("registerPowerSavingModeObserver, register result->", powerSavingModeResult, "SeatLog");
        return powerSavingModeResult;
    }

    @Override
    public boolean registerFirstRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerFirstRowOccupationStateObserver");
        boolean result = registerIntCallback("Car.Seat.OccupationStateFirstRow", observer);
        CoilHttpLogger.logBoolean("registerFirstRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }
}
