package com.zallezo.sdk.car.impl.module.seat;

import android.os.Handler;
import android.os.HandlerThread;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat getters keyed by property name and zone, plus two observer fan-outs that also report
 * certain zones under a second zone ID.
 */
public class SeatProxy extends SeatAPI {

    /**
     * Only one SeatProxy exists per process, created on the first get(), so its handler thread is
     * started only once.
     */
    private static Singleton<SeatProxy> instance = new Singleton<SeatProxy>() {
        @Override
        @KeepName
        public SeatProxy create() {
            return new SeatProxy();
        }
    };

    private static final String TAG = "SeatLog";
    /**
     * Field initializers run before this body, so mHandlerThread is already built here even though
     * it is declared lower down.
     */
    private SeatProxy() {
        // The thread must be started before getLooper(), or there is no looper to attach the
        // handler to.
        mHandlerThread.start();
        mSpecialActionHander = new Handler(mHandlerThread.getLooper());
    }

    public static SeatProxy get() {
        return instance.get();
    }

    @Override
    public String getModuleName() {
        return "seat";
    }

    private Handler mSpecialActionHander;
    /**
     * The single looper thread runs posted callbacks one at a time, in the order they were posted.
     */
    private HandlerThread mHandlerThread = new HandlerThread("seat_special_thread");

    /**
     * Guarded by its own monitor while the interceptors walk it. Code that changes the list must
     * lock the same object, or a for-each may throw ConcurrentModificationException.
     */
    private final List<IFunctionIntValueObserver> easyAccessObserver = new ArrayList<>();
    // Events for zone 102725 are also forwarded to observers as zone 102673.
    private final IFunctionIntValueObserver easyAccessInterceptor = new IFunctionIntValueObserver() {
        // Remapped callbacks go to the handler thread. Original-zone callbacks run right here, on
        // the caller's thread, with the list locked. Because they run on different threads, their
        // relative order is not fixed.
        @Override
        public void onSupportChanged(int zone, FunctionState support) {
            synchronized (easyAccessObserver) {
                // Only 102725 is duplicated. Every other zone reaches observers once, unchanged.
                if (zone == 102725)    {
                    for (IFunctionIntValueObserver observer :
                            easyAccessObserver) {
                        // The runnable holds this observer and this support value. It still runs
                        // after the lock is released, even if the observer has since left the
                        // list.
                        mSpecialActionHander.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogHelper.i(TAG, "easyAccess support callback, add row  1 left, notify");
                                    observer.onSupportChanged(102673, support);
                                } catch (Exception ex) {
                                    LogHelper.e(TAG, "easyAccess support callback, add row 1 left notify error:" + StringUtils.exception2Str(ex));
                                }
                            }
                        });
                    }
                }

                // Runs for every zone, including 102725, so those observers get two callbacks in
                // total.
                for (IFunctionIntValueObserver observer :
                        easyAccessObserver) {
                    // Each call is caught on its own, so one observer that throws does not stop
                    // the rest from being notified.
                    try {
                        LogHelper.i(TAG, "easyAccess support callback");
                        observer.onSupportChanged(zone, support);
                    } catch (Exception ex) {
                        LogHelper.e(TAG, "easyAccess support callback error:" + StringUtils.exception2Str(ex));
                    }
                }
            }
        }

        @Override
        public void onValueChanged(int zone, int value) {
            synchronized (easyAccessObserver) {
                // Unlike onSupportChanged, both loops here post to the handler. For a given event,
                // every remapped callback is queued before any original one. Example: observers A
                // and B, zone 102725, value 3, queue A(102673,3), B(102673,3), A(102725,3),
                // B(102725,3).
                if (zone == 102725)    {
                    for (IFunctionIntValueObserver observer :
                            easyAccessObserver) {
                        mSpecialActionHander.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LogHelper.i(TAG, "easyAccess value callback, add row 1 left,  notify");
                                    observer.onValueChanged(102673, value);
                                } catch (Exception ex) {
                                    LogHelper.e(TAG, "easyAccess value callback, add row 1 left notify error:" + StringUtils.exception2Str(ex));
                                }
                            }
                        });
                    }
                }

                // Posting means the caller returns before any observer runs. Observers are called
                // on seat_special_thread, not on the thread that delivered the event.
                for (IFunctionIntValueObserver observer :
                        easyAccessObserver) {
                    mSpecialActionHander.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LogHelper.i(TAG, "easyAccess value callback");
                                observer.onValueChanged(zone, value);
                            } catch (Exception ex) {
                                LogHelper.e(TAG, "easyAccess value callback, error:" + StringUtils.exception2Str(ex));
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public int getDriverPositionAdjustStop() {
        LogHelper.i(TAG, "getDriverPositionAdjustStop");
        // No zone is passed, unlike most getters here.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.AdjustStop");
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutMoveDisplay(int zoneID) {
        LogHelper.i(TAG, "getAutMoveDisplay====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.AutMoveDisplay", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getDisplaySpplFct(int zoneID) {
        LogHelper.i(TAG, "getDisplaySpplFct====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.DisplaySpplFct", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getDisplaySpplFctHorizontalMode(int zoneID) {
        LogHelper.i(TAG, "getDisplaySpplFctHorizontalMode====>zoneId=" + zoneID);
        // The "horizontal" getter reads the LumbarExtendedMode property.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LumbarExtendedMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getDisplaySpplFctVerticalMode(int zoneID) {
        LogHelper.i(TAG, "getDisplaySpplFctVerticalMode====>zoneId=" + zoneID);
        // The "vertical" getter reads the LumbarHeightMode property.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LumbarHeightMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public float getCushionTiltPosition(int zoneID) {
        LogHelper.i(TAG, "getCushionTiltPosition====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.CushionTiltPosition", zoneID);
        // Float properties go through floatHelper. Switching to intHelper would change the return
        // type and the conversion.
        return floatHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoSeatMassageLevel(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatMassageLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Massage.AutoMassageLevel", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoSeatMassageTime(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatMassageTime====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Massage.AutoMassageTime", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getLegFlankSupportState(int zoneID) {
        LogHelper.i(TAG, "getLegFlankSupportState====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LegFlankSupport", zoneID);
        // The value is logged after conversion, so the log shows exactly what callers receive.
        int qf = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getLegFlankSupportState====>zoneId=" + zoneID + ", qf->" + qf);
        return qf;
    }

    @Override
    public int getAutoSeatHeatingLevel(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatHeatingLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Heating.AutoSeatHeatingLevel", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoSeatVentilationLevel(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatVentilationLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Ventilation.AutoSeatVentilationLevel", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoSeatHeatingTimeMode(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatHeatingTimeMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Heating.TimeMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getAutoSeatVentilationTimeMode(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatVentilationTimeMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getButtonPressed(int zoneID) {
        LogHelper.i(TAG, "getButtonPressed====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.ButtonPressed", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getCushionBlstrUpDownMode(int zoneID) {
        LogHelper.i(TAG, "getCushionBlstrUpDownMode, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.CushionBlstrUpDownMode", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getCushionBlstrUpDownMode====>zoneId->" + zoneID + ", state-> " + state);
        return state;
    }

    @Override
    public int getFootPillowUpDownMode(int zoneID) {
        LogHelper.i(TAG, "getFootPillowUpDownMode, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FootPillowUpDownMode", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFootPillowUpDownMode====>zoneId->" + zoneID + ", state-> " + state);
        return state;
    }

    @Override
    public int getFootPillowUpDownQf(int zoneID) {
        LogHelper.i(TAG, "getFootPillowUpDownQf, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FootPillowUpDownQf", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFootPillowUpDownQf====>zoneId->" + zoneID + ", state-> " + state);
        return state;
    }

    @Override
    public float getFootPillowUpDownPosition(int zoneID) {
        LogHelper.i(TAG, "getFootPillowUpDownPosition, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FootPillowUpDownPosition", zoneID);
        float state = floatHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFootPillowUpDownPosition====>zoneId->" + zoneID + ", state-> " + state);
        return state;

    }

    @Override
    public int getAirbagState(int zoneID) {
        LogHelper.i(TAG, "getAirbagState");
        // This is the only getter that reads through getSignalEventResult rather than
        // getSingleValueResult.
        ZallezoPlatformRetMessage retMessage = getSignalEventResult("Car.Airbag.State", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getFirstRowOccupationState(int zoneID) {
        LogHelper.d(TAG, "getFirstRowOccupationState====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.OccupationStateFirstRow", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFirstRowOccupationState====>zoneId=" + zoneID + ", state->" + state);
        return state;
    }

    @Override
    public int getEasyAccessLevel(int zoneID) {
        LogHelper.d(TAG, "getEasyAccessLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.EasyAccessPosition", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getEasyAccessLevel====>zoneId=" + zoneID + ", mode->" + mode);
        return mode;
    }

    @Override
    public int getEasyAccessMode(int zoneID) {
        LogHelper.d(TAG, "getEasyAccessMode====>zoneId=" + zoneID);
        // Zone 102675 is read from zone 102724.
        if (zoneID == 102675) {
            // This mirrors easyAccessModeInterceptor, which reports 102724 events as 102675, so
            // reads and callbacks for 102675 agree.
            LogHelper.i(TAG, "getEasyAccessMode, zone change!!!102675-->102724");
            zoneID = 102724;
        }
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.EasyAccessMode", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        // zoneID has already been replaced at this point, so a request for 102675 logs 102724.
        LogHelper.i(TAG, "getEasyAccessMode====>zoneId=" + zoneID + ", mode->" + mode);
        return mode;
    }

    @Override
    public int getEasyAccessState(int zoneID) {
        LogHelper.i(TAG, "getEasyAccessState====>zoneId=" + zoneID);
        // Zone 102673 is read from zone 102725.
        if (zoneID == 102673) {
            // This mirrors easyAccessInterceptor, which reports 102725 events as 102673, so reads
            // and callbacks for 102673 agree.
            LogHelper.i(TAG, "getEasyAccessState, zone change!!!102673-->102725");
            zoneID = 102725;
        }
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.EasyAccessState", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getBackrestMode(int zoneID) {
        LogHelper.i(TAG, "getBackrestMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.BackrestMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    @Override
    public int getAllSeatSwitRestState() {
        LogHelper.i(TAG, "getAllSeatSwitRestState");
        // These whole-seat states are always read at the fixed zone 102724, whatever seat the
        // caller has in mind.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.AllSwitRest", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getAllSeatSwitRestState====>state-> " + state);
        return state;
    }

    @Override
    public int getChildSitToDirverState() {
        LogHelper.i(TAG, "getChildSitToDirverState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.ChildSitToDirver", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getChildSitToDirverState====>state-> " + state);
        return state;
    }

    @Override
    public int getChildSitOppositeParentState() {
        LogHelper.i(TAG, "getChildSitOppositeParentState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.ChildSitOppositeParent", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getChildSitOppositeParentState====>state-> " + state);
        return state;
    }

    @Override
    public int getLagerSpaceState() {
        LogHelper.i(TAG, "getLagerSpaceState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LagerSpace", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getLagerSpaceState====>state-> " + state);
        return state;
    }

    @Override
    public int getFistRowMiddleSeatRunState() {
        LogHelper.i(TAG, "getFistRowMiddleSeatRunState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FirstMiddleRunState", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFistRowMiddleSeatRunState====>state-> " + state);
        return state;
    }

    @Override
    public int getFrntHeiPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getFrntHeiPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FrntHeiPercPosnQf", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        return mode;
    }

    @Override
    public int getHeiPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getHeiPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.HeiPercPosnQf", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        return mode;
    }

    @Override
    public int getLegRstLenPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getLegRstLenPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LegRstLenPercPosnQf", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        return mode;
    }

    @Override
    public int getLegRstHeiPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getLegRstHeiPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LegRstHeiPercPosnQf", zoneID);
        int qf = intHelper.convert2Data(retMessage);
        return qf;
    }

    @Override
    public int getHedHozlPosnQf(int zoneID) {
        LogHelper.i(TAG, "getHedHozlPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.HedHozlPosnQf", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        return mode;
    }

    @Override
    public int getDriverAdjustPassengerSeatState() {
        LogHelper.i(TAG, "getDriverAdjustPassengerSeatState====>");
        // No zone is passed.
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.DriverAdjustPassenger");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Guarded by its own monitor, separate from easyAccessObserver, so the two interceptors never
     * block each other.
     */
    private final List<IFunctionIntValueObserver> easyAccessModeObserver = new ArrayList<>();
    // Events for zone 102724 are also forwarded to observers as zone 102675.
    private final IFunctionIntValueObserver easyAccessModeInterceptor = new IFunctionIntValueObserver() {
                // Both loops post to the handler, so every callback here runs on
                // seat_special_thread. For each event, all 102675 copies are queued ahead of the
                // 102724 originals.
                @Override
                public void onSupportChanged(int zone, FunctionState support) {
                    synchronized (easyAccessModeObserver) {
                        // Only 102724 is duplicated as 102675. Other zones are passed through
                        // once.
                        if (zone == 102724)    {
                            for (IFunctionIntValueObserver observer :
                                    easyAccessModeObserver) {
                                // The lambda captures the loop's observer and support, which is
                                // allowed because both are effectively final.
                                mSpecialActionHander.post(() -> {
                                    try {
                                        LogHelper.i(TAG, "easyAccessMode support callback, add row 1 right notify");
                                        observer.onSupportChanged(102675, support);
                                    } catch (Exception ex) {
                                        LogHelper.e(TAG, "easyAccessMode support callback, add row 1 right notify error:" + StringUtils.exception2Str(ex));
                                    }
                                });
                            }
                        }

                        // This runs for every zone. With 102724, each observer is queued twice:
                        // first as 102675, then as 102724.
                        for (IFunctionIntValueObserver observer :
                                easyAccessModeObserver) {
                            mSpecialActionHander.post(() -> {
                                try {
                                    LogHelper.i(TAG, "easyAccessMode support callback");
                                    observer.onSupportChanged(zone, support);
                                } catch (Exception ex) {
                                    LogHelper.e(TAG, "easyAccessMode support callback, error:" + StringUtils.exception2Str(ex));
                                }});
                        }
                    }
                }

                @Override
                public void onValueChanged(int zone, int value) {
                    // Same ordering as onSupportChanged above. Example: one observer, zone 102724,
                    // value 1, queue (102675,1) then (102724,1).
                    synchronized (easyAccessModeObserver) {
                        if (zone == 102724)    {
                            // This is logged once per event, not once per observer.
                            LogHelper.i(TAG, "easyAccessMode value callback, add row 1 right, notify");
                            for (IFunctionIntValueObserver observer :
                                    easyAccessModeObserver) {
                                mSpecialActionHander.post(() -> {
                                    try {
                                        LogHelper.i(TAG, "easyAccessMode value callback, add row 1 right notify");
                                        observer.onValueChanged(102675, value);
                                    } catch (Exception ex) {
                                        LogHelper.e(TAG, "easyAccessMode value callback, add row 1 right notify error:" + StringUtils.exception2Str(ex));
                                    }
                                });
                            }
                        }

                        // Exceptions are caught inside each runnable. One failing observer is
                        // logged and the handler thread keeps running the rest of its queue.
                        for (IFunctionIntValueObserver observer :
                                easyAccessModeObserver) {
                            mSpecialActionHander.post(() -> {
                                try {
                                    LogHelper.i(TAG, "easyAccessMode value callback");
                                    observer.onValueChanged(zone, value);
                                } catch (Exception ex) {
                                    LogHelper.e(TAG, "easyAccessMode value callback error:" + StringUtils.exception2Str(ex));
                                }});
                        }
                    }
                }
    };
}
