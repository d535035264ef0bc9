package com.zallezo.sdk.car.impl.module.seat;

import android.car.b_2;

import app.locator.CoilHttpLogger;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat control proxy. Each setter writes one vehicle property by id and reports success through
 * booleanHelper. Most observer unregistrations pass the caller's observer straight to the base
 * class. Easy access state and mode are the exception: their observers share one registered
 * interceptor per property.
 */
public class SeatProxy extends SeatAPI {
    // Observers fed by the shared easy access state interceptor.
    private final List<IFunctionIntValueObserver> easyAccessObserver = new ArrayList<>();
    // Observers fed by the shared easy access mode interceptor.
    private final List<IFunctionIntValueObserver> easyAccessModeObserver = new ArrayList<>();

    @Override
    public boolean setSecRowSeatHeatCushion(int zone, int position) {
        // All second row heat setters share one shape. They log the request, write position to the
        // given zone of one property, convert the platform result to a boolean and log that
        // boolean. A false return means the conversion reported failure, and nothing is retried.
        CoilHttpLogger.logTwoInts("setSecRowSeatHeatCushion====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.Cushion", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSecRowSeatHeatCushion====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setSecRowSeatHeatFoot(int zone, int position) {
        CoilHttpLogger.logTwoInts("setSecRowSeatHeatFoot====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.Foot", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSecRowSeatHeatFoot====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setSecRowSeatHeatLeftArmrest(int zone, int position) {
        CoilHttpLogger.logTwoInts("setSecRowSeatHeatLeftArmrest====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.LeftArmrest", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSecRowSeatHeatLeftArmrest====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setSecRowSeatHeatLegRests(int zone, int position) {
        CoilHttpLogger.logTwoInts("setSecRowSeatHeatLegRests====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.LegRests", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSecRowSeatHeatLegRests====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setSecRowSeatHeatNeck(int zone, int position) {
        CoilHttpLogger.logTwoInts("setSecRowSeatHeatNeck====>zoneId->", zone, ", mode=", position, "SeatLog");
        // This is the only heat setter whose property id repeats the method's SecRowSeatHeat
        // prefix. The id must match exactly what the platform defines.
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.SecRowSeatHeatNeck", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSecRowSeatHeatNeck====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setSecRowSeatHeatRightArmrest(int zone, int position) {
        CoilHttpLogger.logTwoInts("setSecRowSeatHeatRightArmrest====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.RightArmrest", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSecRowSeatHeatRightArmrest====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setSecondStageLiftMode(int zone, int mode) {
        LogHelper.d("SeatLog", "setSecondStageLiftMode====>zone=" + zone + ", position=" + mode);
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.SecondStageLift", zone, mode);
        boolean success = booleanHelper.convert2Data(result);
        // This setter logs the raw result message rather than the converted boolean, so the log
        // shows what the platform returned even when conversion yields false.
        LogHelper.d("SeatLog",
                b_2.u("setSecondStageLiftMode====>zone=", zone, ", position=", mode, ", result =").append(result).toString());
        return success;
    }

    @Override
    public boolean setSwitRestState(int zone, int switRest) {
        // switRest is written unchanged as the zone's int value. This is a setting write, separate
        // from the AllSwitRest observer property below.
        CoilHttpLogger.logTwoInts("setSwitRestState====>zone=", zone, ", state=", switRest, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.SwitRest", zone, switRest);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setSwitRestState====>zone=", zone,
                ", state=", switRest, ", result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setVibrateSwtReqOnOff(int controlType) {
        CoilHttpLogger.logInt("setVibrateSwtReqOnOff, controlType=", controlType, "SeatLog");
        // Unlike the other zone setters, this one always writes to the fixed zone 102724, whatever
        // the caller wants. The converted result is returned without a result log line.
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.VibratorSwtReq", 102724, controlType);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setVibratorBackCushSwtReqOnOff(int zone, int controlType) {
        CoilHttpLogger.logTwoInts("setVibratorBackCushSwtReqOnOff====>zoneId=", zone, "&controlType=", controlType, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.VibratorBackCushSwtReq", zone, controlType);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setVibratorBackCushSwtReqOnOff====>zoneId=", zone,
                "&controlType=", controlType, ", onOff->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setVibratorIntenSwtReq(int zone, int mode) {
        CoilHttpLogger.logTwoInts("setVibratorIntenSwtReq====>zoneId=", zone, "&mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.VibratorIntenSwtReq", zone, mode);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(b_2.u("setVibratorIntenSwtReq====>zoneId=", zone,
                "&mode=", mode, ",set result->"), success, "SeatLog");
        return success;
    }

    @Override
    public boolean setZGSeatBackrestAGPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatBackrestAGPosition====>position=" + position);
        // The ZG position setters write a single float with no zone argument, so each call
        // addresses the whole property. The value is logged but not range-checked before it is
        // written.
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGBackRestAGPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatBackrestTiltPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatBackrestTiltPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGBackRestTiltPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatHeadrestHeightPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatHeadrestHeightPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGHeadrestHeightPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatHeadrestLengthPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatHeadrestLengthPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGHeadrestLengthPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatHeightPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatHeightPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGHeightPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatLegRestExtonPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatLegRestExtonPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGLegRestExtonPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatLegRestRotPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatLegRestRotPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGLegRestRotPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatLengthPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatLengthPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGLengthPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setZGSeatShoulderSpprtPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatShoulderSpprtPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGShoulderSpprtPosition", position);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean unregisterAirbagStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAirbagStateObserver");
        // Airbag state is delivered as zone events, so removal goes through the event callback
        // path rather than the int path.
        return unregisterEventCallback("Car.Airbag.State", observer);
    }

    @Override
    public boolean unregisterAllSeatSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAllSeatSwitRestStateObserver");
        // The unregister result is logged as well as returned, so a failed removal shows up in the
        // SeatLog output even when the caller ignores it.
        boolean success = unregisterIntCallback("Car.Seat.Setting.AllSwitRest", observer);
        CoilHttpLogger.logBoolean("unregisterAllSeatSwitRestStateObserver, un register result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterAutMoveDisplayObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutMoveDisplayObserver");
        return unregisterIntCallback("Car.Seat.Setting.AutMoveDisplay", observer);
    }

    @Override
    public boolean unregisterAutoSeatHeatingLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatHeatingLevelObserver");
        return unregisterIntCallback("Car.Seat.Heating.AutoSeatHeatingLevel", observer);
    }

    @Override
    public boolean unregisterAutoSeatHeatingTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatHeatingTimeModeObserver");
        return unregisterIntCallback("Car.Seat.Heating.TimeMode", observer);
    }

    @Override
    public boolean unregisterAutoSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatMassageLevelObserver");
        return unregisterIntCallback("Car.Seat.Massage.AutoMassageLevel", observer);
    }

    @Override
    public boolean unregisterAutoSeatMassageTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatMassageTimeObserver");
        return unregisterIntCallback("Car.Seat.Massage.AutoMassageTime", observer);
    }

    @Override
    public boolean unregisterAutoSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatVentilationLevelObserver");
        return unregisterIntCallback("Car.Seat.Ventilation.AutoSeatVentilationLevel", observer);
    }

    @Override
    public boolean unregisterAutoSeatVentilationTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatVentilationTimeModeObserver");
        return unregisterIntCallback("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", observer);
    }

    @Override
    public boolean unregisterBackrestModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterBackrestModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.BackrestMode", observer);
    }

    @Override
    public boolean unregisterButtonPressedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterButtonPressedObserver");
        return unregisterIntCallback("Car.Seat.Setting.ButtonPressed", observer);
    }

    @Override
    public boolean unregisterChildSitOppositeParentStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterChildSitOppositeParentStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.ChildSitOppositeParent", observer);
        CoilHttpLogger.logBoolean("unregisterChildSitOppositeParentStateObserver, un register result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterChildSitToDirverStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterChildSitToDirverStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.ChildSitToDirver", observer);
        CoilHttpLogger.logBoolean("unregisterChildSitToDirverStateObserver, un register result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterCurrrentMoveModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterCurrrentMoveModeObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.CurrrentMoveMode", observer);
        CoilHttpLogger.logBoolean("unregisterCurrrentMoveModeObserver, result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterCushionBlstrUpDownModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterCushionBlstrUpDownModeObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.CushionBlstrUpDownMode", observer);
        CoilHttpLogger.logBoolean("unregisterCushionBlstrUpDownModeObserver, un register result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterCushionTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterCushionTiltPositionObserver");
        // The cushion tilt position is a float property and needs the float callback path. The int
        // unregister would not find this observer.
        return unregisterFloatCallback("Car.Seat.Setting.CushionTiltPosition", observer);
    }

    @Override
    public boolean unregisterDisplaySpplFctHorizontalModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDisplaySpplFctHorizontalModeObserver:" + observer);
        // The horizontal mode observer is removed from the LumbarExtendedMode property, not from a
        // property named after DisplaySpplFct. Registration has to use the same id, or this call
        // removes nothing.
        return unregisterIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer);
    }

    @Override
    public boolean unregisterDisplaySpplFctObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDisplaySpplFctObserver");
        return unregisterIntCallback("Car.Seat.Setting.DisplaySpplFct", observer);
    }

    @Override
    public boolean unregisterDisplaySpplFctVerticalModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDisplaySpplFctVerticalModeObserver:" + observer);
        // The vertical mode observer is removed from the LumbarHeightMode property. Its id must
        // match the one used when registering.
        return unregisterIntCallback("Car.Seat.Setting.LumbarHeightMode", observer);
    }

    @Override
    public boolean unregisterDriverAdjustPassengerSeatObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDriverAdjustPassengerSeatObserver");
        return unregisterIntCallback("Car.Seat.Setting.DriverAdjustPassenger", observer);
    }

    @Override
    public boolean unregisterDriverPositionAdjustStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDriverPositionAdjustStopObserver");
        return unregisterIntCallback("Car.Seat.Setting.AdjustStop", observer);
    }

    @Override
    public boolean unregisterEasyAccessLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterEasyAccessLevelObserver");
        // Easy access level goes straight to the EasyAccessPosition property with the caller's
        // observer. It does not use the shared interceptor lists used for easy access state and
        // mode.
        boolean success = unregisterIntCallback("Car.Seat.Setting.EasyAccessPosition", observer);
        CoilHttpLogger.logBoolean("unregisterEasyAccessLevelObserver, result->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterEasyAccessModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver");
        // A null observer is rejected with false before the list lock is taken, so a null is never
        // looked up in or removed from the list.
        if (observer == null) {
            LogHelper.w("SeatLog", "unregisterEasyAccessStateObserver, observer is null");
            return false;
        }
        int size;
        // The contains, remove and size steps run under one lock on the list, so the emptiness
        // check below sees a count consistent with this removal.
        synchronized (easyAccessModeObserver) {
            if (!easyAccessModeObserver.contains(observer)) {
                LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver, already unregister");
                // An observer that is not in the list counts as already gone. Repeated or unknown
                // unregistrations return true and never touch the shared interceptor.
                return true;
            }
            easyAccessModeObserver.remove(observer);
            // The size is copied while the lock is held because the interceptor decision runs
            // after the lock is released.
            size = easyAccessModeObserver.size();
        }
        // The shared interceptor is only dropped once the last observer is gone.
        if (size == 0) {
            // The property is unregistered with the shared easyAccessModeInterceptor, not the
            // caller's observer, because that interceptor is what is attached to the property. The
            // call runs outside the lock, so its result is only this method's return value and the
            // list is already updated whether it succeeds or not.
            boolean success = unregisterIntCallback("Car.Seat.Setting.EasyAccessMode", easyAccessModeInterceptor);
            CoilHttpLogger.logBoolean("unregisterEasyAccessStateObserver, result->", success, "SeatLog");
            return success;
        }
        // Other observers still depend on the interceptor, so only the list entry is removed and
        // the call reports success.
        return true;
    }

    @Override
    public boolean unregisterEasyAccessStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver");
        // This follows the same rules as the mode variant: null returns false and an unknown
        // observer returns true. The shared easyAccessInterceptor is unregistered only when the
        // list becomes empty.
        if (observer == null) {
            LogHelper.w("SeatLog", "unregisterEasyAccessStateObserver, observer is null");
            return false;
        }
        int size;
        synchronized (easyAccessObserver) {
            // This membership check is the only guard against double removal. The interceptor is
            // unregistered only on the call that empties the list.
            if (!easyAccessObserver.contains(observer)) {
                LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver, already unregister");
                return true;
            }
            easyAccessObserver.remove(observer);
            size = easyAccessObserver.size();
        }
        // The shared interceptor is only dropped once the last observer is gone.
        if (size == 0) {
            // The caller's observer is never unregistered from the property here. Only the shared
            // interceptor is ever attached to it.
            boolean success = unregisterIntCallback("Car.Seat.Setting.EasyAccessState", easyAccessInterceptor);
            CoilHttpLogger.logBoolean("unregisterEasyAccessStateObserver ->", success, "SeatLog");
            return success;
        }
        return true;
    }

    @Override
    public boolean unregisterFirstRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "unregisterFirstRowOccupationStateObserver");
        // The first row occupation state lives under Car.Seat rather than Car.Seat.Setting, so its
        // id does not follow the prefix used by the neighbouring observers.
        boolean success = unregisterIntCallback("Car.Seat.OccupationStateFirstRow", observer);
        CoilHttpLogger.logBoolean("unregisterFirstRowOccupationStateObserver, result ->", success, "SeatLog");
        return success;
    }

    @Override
    public boolean unregisterFistRowMiddleSeatRunStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterFistRowMiddleSeatRunStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.FirstMiddleRunState", observer);
        CoilHttpLogger.logBoolean("unregisterFistRowMiddleSeatRunStateObserver, result->", success, "SeatLog");
        return success;
    }
}
