/*
 * Maps each seat call onto a named vehicle key such as Car.Seat.Setting.Height and, for most
 * calls, a numeric zone, through one singleton proxy. Getters fetch a return message and convert
 * it with the inherited int, float or FunctionState helpers. Setters write an int or float and
 * turn the reply into a boolean. Register and unregister methods attach observers to a key. Two
 * keys, EasyAccessState and EasyAccessMode, go through private interceptors that keep their own
 * observer lists and resend one zone's events under a second zone number on a handler thread. Some
 * methods swap the zone or pick another key for one zone, so the reader, writer and observer of a
 * feature must swap alike.
 */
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
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import logging.TagLogger;
import logging.ZoneLogger;
import logging.ValueLogger;
import android.content.Context;
import logutil.IntStateLogger;
import com.zallezo.sdk.car.utils.PlayerManager;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;
import android.car.StringConcat;
import util.ResultLog;

/**
 * Every public method follows one of a few shapes. It logs the request, calls an inherited query,
 * write or callback helper with a key string, converts the reply and logs the result. Keeping a
 * feature's getter, support query, setter and observer methods on the same key string is the main
 * rule to hold when editing.
 */
public class SeatProxy extends SeatAPI {

    /**
     * The constructor is private, so only code in this class can build an instance; the create()
     * override is the shown path by which the Singleton holder gets its SeatProxy.
     */
    private static Singleton<SeatProxy> instance = new Singleton<SeatProxy>() {
        @Override
        @KeepName
        public SeatProxy create() {
            return new SeatProxy();
        }
    };

    /**
     * Only the easy-access getters and interceptors near the top use this constant. Later methods
     * pass the literal "SeatLog", so changing this value would not rename every log line.
     */
    private static final String TAG = "SeatLog";
    /**
     * Instance field initializers run before this body, so mHandlerThread already exists here even
     * though it is declared further down. The thread must be started before getLooper(), because
     * the handler is tied to that looper and every interceptor post runs on it.
     */
    private SeatProxy() {
        mHandlerThread.start();
        mSpecialActionHander = new Handler(mHandlerThread.getLooper());
    }

    /**
     * Hands out the shared proxy held by the Singleton holder. Outside code cannot call the
     * private constructor, so this is how it gets a SeatProxy.
     */
    public static SeatProxy get() {
        return instance.get();
    }

    /**
     * The module name is lowercase "seat", while getTag() further down returns "Seat"; the two
     * strings serve different base-class hooks and are not interchangeable.
     */
    @Override
    public String getModuleName() {
        return "seat";
    }

    /**
     * Handler bound to the seat_special_thread looper. The interceptors post observer callbacks
     * here, so those callbacks run one at a time, in posting order, away from the thread that
     * delivered the key event.
     */
    private Handler mSpecialActionHander;
    /**
     * Dedicated thread whose looper backs mSpecialActionHander; it is created with the singleton
     * and started in the constructor.
     */
    private HandlerThread mHandlerThread = new HandlerThread("seat_special_thread");

    /**
     * Observers of EasyAccessState are kept in this list instead of being registered on the key
     * themselves. The list object also serves as the lock for every add, remove and iteration.
     */
    private final List<IFunctionIntValueObserver> easyAccessObserver = new ArrayList<>();
    // Events for zone 102725 are also forwarded to observers as zone 102673.
    private final IFunctionIntValueObserver easyAccessInterceptor = new IFunctionIntValueObserver() {
        // Sends a support change to each listed observer under the list lock. For zone 102725 it
        // first posts a copy reported as zone 102673 for each observer to the handler thread. It
        // then calls each observer directly on the current thread with the original zone, so the
        // direct calls normally land before the posted copies.
        @Override
        public void onSupportChanged(int zone, FunctionState support) {
            // Iterating while holding the lock keeps a concurrent register or unregister from
            // changing the ArrayList mid-loop, which would raise ConcurrentModificationException.
            synchronized (easyAccessObserver) {
                if (zone == 102725)    {
                    for (IFunctionIntValueObserver observer :
                            easyAccessObserver) {
                        // Each runnable captures its own observer and the support value, so it
                        // stays valid after this method returns and the lock is released.
                        mSpecialActionHander.post(new Runnable() {
                            @Override
                            public void run() {
                                // A throwing observer is logged and skipped here, so one failing
                                // callback does not block the copies for the other observers
                                // queued behind it.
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

                // This loop runs for every zone, including 102725, so an observer of that zone
                // receives both the original event and the 102673 copy.
                for (IFunctionIntValueObserver observer :
                        easyAccessObserver) {
                    // The try block is inside the loop, so an exception from one observer is
                    // logged and delivery goes on to the next.
                    try {
                        LogHelper.i(TAG, "easyAccess support callback");
                        observer.onSupportChanged(zone, support);
                    } catch (Exception ex) {
                        LogHelper.e(TAG, "easyAccess support callback error:" + StringUtils.exception2Str(ex));
                    }
                }
            }
        }

        // Value changes go entirely through the handler. With observers A and B and zone 102725,
        // the posts are A@102673, B@102673, A@102725, B@102725, and the single looper runs them in
        // that order, so each aliased copy is seen before any original value.
        @Override
        public void onValueChanged(int zone, int value) {
            synchronized (easyAccessObserver) {
                // The 102725 check comes before the general loop, and the two loops share one
                // queue, which is what puts the 102673 copies ahead of the originals.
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

                // Here the original-zone delivery is posted as well, unlike in onSupportChanged,
                // so value callbacks for this key never run on the delivering thread.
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

    /**
     * Reads AdjustStop by key alone, with no zone argument, and converts with intHelper.
     * getSupportDriverPositionAdjustStopState and registerDriverPositionAdjustStopObserver use the
     * same key.
     */
    @Override
    public int getDriverPositionAdjustStop() {
        LogHelper.i(TAG, "getDriverPositionAdjustStop");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.AdjustStop");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads AutMoveDisplay for the given zone through getSingleValueResult and intHelper.
     * setAutMoveDisplay writes this key and registerAutMoveDisplayObserver follows it, so all
     * three must keep the same string.
     */
    @Override
    public int getAutMoveDisplay(int zoneID) {
        LogHelper.i(TAG, "getAutMoveDisplay====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.AutMoveDisplay", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of DisplaySpplFct converted to int. getSupportDisplaySpplFctState,
     * setDisplaySpplFct and the DisplaySpplFct observer pair all name this same key.
     */
    @Override
    public int getDisplaySpplFct(int zoneID) {
        LogHelper.i(TAG, "getDisplaySpplFct====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.DisplaySpplFct", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads the LumbarExtendedMode key, which getSeatLumbarExtendedMode also reads, so both calls
     * return the same value for a zone. registerDisplaySpplFctHorizontalModeObserver listens on
     * that key as well.
     */
    @Override
    public int getDisplaySpplFctHorizontalMode(int zoneID) {
        LogHelper.i(TAG, "getDisplaySpplFctHorizontalMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LumbarExtendedMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads LumbarHeightMode, the key behind getSeatLumbarHeightMode too. A change to the key here
     * must be mirrored there and in registerDisplaySpplFctVerticalModeObserver.
     */
    @Override
    public int getDisplaySpplFctVerticalMode(int zoneID) {
        LogHelper.i(TAG, "getDisplaySpplFctVerticalMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LumbarHeightMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * A float reading, so the message goes through floatHelper rather than intHelper. This matches
     * setCushionTiltPosition, which writes a float to the same key.
     */
    @Override
    public float getCushionTiltPosition(int zoneID) {
        LogHelper.i(TAG, "getCushionTiltPosition====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.CushionTiltPosition", zoneID);
        return floatHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of Massage.AutoMassageLevel as an int. setAutoSeatMassageLevel writes it and
     * registerAutoSeatMassageLevelObserver listens to it.
     */
    @Override
    public int getAutoSeatMassageLevel(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatMassageLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Massage.AutoMassageLevel", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of Massage.AutoMassageTime. It pairs with setAutoSeatMassageTime and with the
     * AutoMassageTime observer and support methods on the same key.
     */
    @Override
    public int getAutoSeatMassageTime(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatMassageTime====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Massage.AutoMassageTime", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads LegFlankSupport and logs the converted value before returning it, so the log shows
     * exactly what callers get. setLegFlankSupportMode writes this key.
     */
    @Override
    public int getLegFlankSupportState(int zoneID) {
        LogHelper.i(TAG, "getLegFlankSupportState====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LegFlankSupport", zoneID);
        int qf = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getLegFlankSupportState====>zoneId=" + zoneID + ", qf->" + qf);
        return qf;
    }

    /**
     * Reads Heating.AutoSeatHeatingLevel for the zone. setAutoSeatHeatingLevel and the
     * AutoSeatHeatingLevel observer pair work on the same key.
     */
    @Override
    public int getAutoSeatHeatingLevel(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatHeatingLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Heating.AutoSeatHeatingLevel", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads Ventilation.AutoSeatVentilationLevel for the zone and converts to int. It pairs with
     * setAutoSeatVentilationLevel.
     */
    @Override
    public int getAutoSeatVentilationLevel(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatVentilationLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Ventilation.AutoSeatVentilationLevel", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * The key here is Heating.TimeMode, shorter than the method name suggests.
     * setAutoSeatHeatingTimeMode and registerAutoSeatHeatingTimeModeObserver use that same short
     * key.
     */
    @Override
    public int getAutoSeatHeatingTimeMode(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatHeatingTimeMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Heating.TimeMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads Ventilation.AutoSeatVentilationTimeMode, the key that setAutoSeatVentilationTimeMode
     * writes.
     */
    @Override
    public int getAutoSeatVentilationTimeMode(int zoneID) {
        LogHelper.i(TAG, "getAutoSeatVentilationTimeMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads ButtonPressed for the zone. The class reads this key, checks its support and observes
     * it, but offers no setter for it.
     */
    @Override
    public int getButtonPressed(int zoneID) {
        LogHelper.i(TAG, "getButtonPressed====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.ButtonPressed", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads CushionBlstrUpDownMode and logs both the request and the converted state.
     * setCushionBlstrUpDownMode writes and registerCushionBlstrUpDownModeObserver listens on this
     * key.
     */
    @Override
    public int getCushionBlstrUpDownMode(int zoneID) {
        LogHelper.i(TAG, "getCushionBlstrUpDownMode, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.CushionBlstrUpDownMode", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getCushionBlstrUpDownMode====>zoneId->" + zoneID + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of FootPillowUpDownMode with before and after logging. setFootPillowUpDownMode
     * writes the same key.
     */
    @Override
    public int getFootPillowUpDownMode(int zoneID) {
        LogHelper.i(TAG, "getFootPillowUpDownMode, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FootPillowUpDownMode", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFootPillowUpDownMode====>zoneId->" + zoneID + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of FootPillowUpDownQf. This key has a getter, a support check and an observer pair
     * here, but no setter.
     */
    @Override
    public int getFootPillowUpDownQf(int zoneID) {
        LogHelper.i(TAG, "getFootPillowUpDownQf, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FootPillowUpDownQf", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFootPillowUpDownQf====>zoneId->" + zoneID + ", state-> " + state);
        return state;
    }

    /**
     * Float reading of FootPillowUpDownPosition through floatHelper. It is observed through
     * registerFootPillowUpDownPositionObserver; the class has no setter for it.
     */
    @Override
    public float getFootPillowUpDownPosition(int zoneID) {
        LogHelper.i(TAG, "getFootPillowUpDownPosition, zone->" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FootPillowUpDownPosition", zoneID);
        float state = floatHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFootPillowUpDownPosition====>zoneId->" + zoneID + ", state-> " + state);
        return state;

    }

    /**
     * Uses getSignalEventResult rather than getSingleValueResult, matching
     * registerAirbagStateObserver, which registers an event callback on Car.Airbag.State. The zone
     * is passed to the query but left out of the log line.
     */
    @Override
    public int getAirbagState(int zoneID) {
        LogHelper.i(TAG, "getAirbagState");
        ZallezoPlatformRetMessage retMessage = getSignalEventResult("Car.Airbag.State", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads the row key OccupationStateFirstRow with getSingleValueResult. getSeatOccupationState
     * instead reads the event key OccupationState, so the two can be observed through different
     * callback types.
     */
    @Override
    public int getFirstRowOccupationState(int zoneID) {
        LogHelper.d(TAG, "getFirstRowOccupationState====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.OccupationStateFirstRow", zoneID);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFirstRowOccupationState====>zoneId=" + zoneID + ", state->" + state);
        return state;
    }

    /**
     * Reads EasyAccessPosition with no zone swap, unlike getEasyAccessMode and getEasyAccessState.
     * Its observers register on the key directly rather than through an interceptor.
     */
    @Override
    public int getEasyAccessLevel(int zoneID) {
        LogHelper.d(TAG, "getEasyAccessLevel====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.EasyAccessPosition", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getEasyAccessLevel====>zoneId=" + zoneID + ", mode->" + mode);
        return mode;
    }

    /**
     * Mirrors the EasyAccessMode interceptor, which resends 102724 events as 102675. For example,
     * getEasyAccessMode(102675) queries EasyAccessMode at 102724, and the last log line shows
     * zoneId=102724 rather than the zone the caller passed.
     */
    @Override
    public int getEasyAccessMode(int zoneID) {
        LogHelper.d(TAG, "getEasyAccessMode====>zoneId=" + zoneID);
        // Zone 102675 is read from zone 102724.
        if (zoneID == 102675) {
            LogHelper.i(TAG, "getEasyAccessMode, zone change!!!102675-->102724");
            zoneID = 102724;
        }
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.EasyAccessMode", zoneID);
        int mode = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getEasyAccessMode====>zoneId=" + zoneID + ", mode->" + mode);
        return mode;
    }

    /**
     * Matches easyAccessInterceptor, which resends 102725 events as 102673, so a caller using
     * 102673 both reads and hears the value kept at 102725. Any other zone is queried unchanged.
     */
    @Override
    public int getEasyAccessState(int zoneID) {
        LogHelper.i(TAG, "getEasyAccessState====>zoneId=" + zoneID);
        // Zone 102673 is read from zone 102725.
        if (zoneID == 102673) {
            LogHelper.i(TAG, "getEasyAccessState, zone change!!!102673-->102725");
            zoneID = 102725;
        }
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.EasyAccessState", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of BackrestMode converted to int. setBackrestMode writes the key and
     * registerBackrestModeObserver follows it.
     */
    @Override
    public int getBackrestMode(int zoneID) {
        LogHelper.i(TAG, "getBackrestMode====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.BackrestMode", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Takes no zone from the caller but queries at the fixed zone 102724. setAllSeatSwitRestState
     * and getSupporAllSeatSwitRestState use the same fixed zone, so changing it in one place means
     * changing all three.
     */
    @Override
    public int getAllSeatSwitRestState() {
        LogHelper.i(TAG, "getAllSeatSwitRestState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.AllSwitRest", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getAllSeatSwitRestState====>state-> " + state);
        return state;
    }

    /**
     * Fixed-zone read of ChildSitToDirver at 102724, the same zone used by
     * setChildSitToDirverState and getSupportChildSitToDirverState.
     */
    @Override
    public int getChildSitToDirverState() {
        LogHelper.i(TAG, "getChildSitToDirverState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.ChildSitToDirver", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getChildSitToDirverState====>state-> " + state);
        return state;
    }

    /**
     * Reads ChildSitOppositeParent at the fixed zone 102724 and logs the converted state. The
     * setter and support check use that zone too.
     */
    @Override
    public int getChildSitOppositeParentState() {
        LogHelper.i(TAG, "getChildSitOppositeParentState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.ChildSitOppositeParent", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getChildSitOppositeParentState====>state-> " + state);
        return state;
    }

    /**
     * Reads LagerSpace at the fixed zone 102724, the zone that setLagerSpaceState writes and
     * getSupporLagerSpaceState checks.
     */
    @Override
    public int getLagerSpaceState() {
        LogHelper.i(TAG, "getLagerSpaceState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LagerSpace", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getLagerSpaceState====>state-> " + state);
        return state;
    }

    /**
     * Reads FirstMiddleRunState at the fixed zone 102724. getSupportFistRowMiddleSeatRunTypeState
     * checks support at that same zone.
     */
    @Override
    public int getFistRowMiddleSeatRunState() {
        LogHelper.i(TAG, "getFistRowMiddleSeatRunState");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FirstMiddleRunState", 102724);
        int state = intHelper.convert2Data(retMessage);
        LogHelper.i(TAG, "getFistRowMiddleSeatRunState====>state-> " + state);
        return state;
    }

    /**
     * Zone read of FrntHeiPercPosnQf. The class reads, checks support for and observes this key,
     * but does not write it.
     */
    @Override
    public int getFrntHeiPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getFrntHeiPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.FrntHeiPercPosnQf", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of HeiPercPosnQf converted with intHelper; it is paired with
     * getSupportHeiPercPosnQfState and the HeiPercPosnQf observer methods.
     */
    @Override
    public int getHeiPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getHeiPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.HeiPercPosnQf", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of LegRstLenPercPosnQf. It has a support check and observer pair, and no setter.
     */
    @Override
    public int getLegRstLenPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getLegRstLenPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LegRstLenPercPosnQf", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of LegRstHeiPercPosnQf. The support check and observer registration use the same
     * key string.
     */
    @Override
    public int getLegRstHeiPercPosnQf(int zoneID) {
        LogHelper.i(TAG, "getLegRstHeiPercPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.LegRstHeiPercPosnQf", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Zone read of HedHozlPosnQf. It pairs with getSupportHedHozlPosnQfState and
     * registerHedHozlPosnQfObserver.
     */
    @Override
    public int getHedHozlPosnQf(int zoneID) {
        LogHelper.i(TAG, "getHedHozlPosnQf====>zoneId=" + zoneID);
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.HedHozlPosnQf", zoneID);
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Reads DriverAdjustPassenger by key alone, with no zone. setDriverAdjustPassengerSeatOnOff
     * writes it through setIntValue, also without a zone.
     */
    @Override
    public int getDriverAdjustPassengerSeatState() {
        LogHelper.i(TAG, "getDriverAdjustPassengerSeatState====>");
        ZallezoPlatformRetMessage retMessage = getSingleValueResult("Car.Seat.Setting.DriverAdjustPassenger");
        return intHelper.convert2Data(retMessage);
    }

    /**
     * Observers of EasyAccessMode, held here instead of on the key. The list is also the lock;
     * registerEasyAccessModeObserver adds to it and unregisterEasyAccessModeObserver removes from
     * it.
     */
    private final List<IFunctionIntValueObserver> easyAccessModeObserver = new ArrayList<>();
    // Events for zone 102724 are also forwarded to observers as zone 102675.
    private final IFunctionIntValueObserver easyAccessModeInterceptor = new IFunctionIntValueObserver() {
                // Unlike the EasyAccessState interceptor, both the aliased copy and the original
                // are posted, so every support callback for this key runs on the handler thread.
                // For zone 102724 each observer first gets zone 102675 and later 102724, in
                // posting order.
                @Override
                public void onSupportChanged(int zone, FunctionState support) {
                    synchronized (easyAccessModeObserver) {
                        if (zone == 102724)    {
                            for (IFunctionIntValueObserver observer :
                                    easyAccessModeObserver) {
                                // The lambda captures the loop's observer and the support value,
                                // and runs after this method has returned and released the lock.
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

                        for (IFunctionIntValueObserver observer :
                                easyAccessModeObserver) {
                            // Posted for every zone, so an event for a zone other than 102724
                            // yields exactly one callback per observer.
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

                // Values follow the same two passes. Zone 102724 with three observers yields three
                // posts under 102675 followed by three under 102724, six callbacks in all; any
                // other zone yields three.
                @Override
                public void onValueChanged(int zone, int value) {
                    synchronized (easyAccessModeObserver) {
                        if (zone == 102724)    {
                            // This log line is written once per event, before the per-observer
                            // posts, and comes in addition to the line each posted callback logs.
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

    /**
     * Zone read of NeckPillowLengthMode with logging before and after. setNeckPillowLengthMode
     * writes and registerNeckPillowLengthModeObserver watches this key.
     */
    @Override
    public int getNeckPillowLengthMode(int zoneId) {
        LogHelper.i("SeatLog", "getNeckPillowLengthMode, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.NeckPillowLengthMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getNeckPillowLengthMode====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Float read of NeckPillowLengthPosition through floatHelper. It is observed with a float
     * callback and has no setter here.
     */
    @Override
    public float getNeckPillowLengthPosition(int zoneId) {
        LogHelper.i("SeatLog", "getNeckPillowLengthPosition, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.NeckPillowLengthPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getNeckPillowLengthPosition====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of NeckPillowLengthQf. It has support, observer and unregister methods on the same
     * key, but no setter.
     */
    @Override
    public int getNeckPillowLengthQf(int zoneId) {
        LogHelper.i("SeatLog", "getNeckPillowLengthQf, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.NeckPillowLengthQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getNeckPillowLengthQf====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }
    /**
     * Zone read of OneBtnSitting. setOneBtnSitting writes it and registerOneBtnSittingObserver
     * follows it.
     */
    @Override
    public int getOneBtnSitting(int zoneId) {
        LogHelper.i("SeatLog", "getOneBtnSitting====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.OneBtnSitting", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Reads OneKey2Bed for a zone. This key is separate from OneKeyBedState and SecRowOneKeyToBed,
     * which other methods read without a zone.
     */
    @Override
    public int getOneKey2Bed(int zoneId) {
        LogHelper.i("SeatLog", "getOneKey2Bed====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.OneKey2Bed", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Zone read of ParentChildRest. Unlike the ChildSit methods, which are pinned to zone 102724,
     * this takes its zone from the caller.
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
     * Zone read of RSDSeatHeatLevel as an int. setRSDSeatHeatLevel and the RSDSeatHeatLevel
     * observer methods use the same key.
     */
    @Override
    public int getRSDSeatHeatLevel(int zoneId) {
        LogHelper.i("SeatLog", "getRSDSeatHeatLevel, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RSDSeatHeatLevel", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getRSDSeatHeatLevel====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of RSDSeatHeatLevelAutomatic, the key written by setRSDSeatHeatLevelAutomatic.
     */
    @Override
    public int getRSDSeatHeatLevelAutomatic(int zoneId) {
        LogHelper.i("SeatLog", "getRSDSeatHeatLevelAutomatic, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getRSDSeatHeatLevelAutomatic====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of RSDSeatHeatMode. It pairs with setRSDSeatHeatMode and
     * getSupportRSDSeatHeatModeState.
     */
    @Override
    public int getRSDSeatHeatMode(int zoneId) {
        LogHelper.i("SeatLog", "getRSDSeatHeatMode, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RSDSeatHeatMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getRSDSeatHeatMode====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of RestoreDftag. setRestoreDftag writes the key and registerRestoreDftagObserver
     * watches it.
     */
    @Override
    public int getRestoreDftag(int zoneId) {
        LogHelper.i("SeatLog", "getRestoreDftag====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.RestoreDftag", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Event-style read through getSignalEventResult on Car.Belt.State. This matches
     * registerSafeBeltStateObserver, which uses registerEventCallback on the same key.
     */
    @Override
    public int getSafeBeltState(int zoneId) {
        LogHelper.i("SeatLog", "getSafeBeltState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSignalEventResult("Car.Belt.State", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Only zone 102674 is queried, on the FirstMiddleAlign key. Any other zone returns the
     * constant 0x102F at once, with no query and no second log line. getSupportSeatAlignState
     * answers notactive for those same zones.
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
        return 0x102F;
    }

    /**
     * Reads AutHeatModeSwitch for the zone; the request is logged at debug level and the converted
     * mode at info level. setSeatAutHeatModeOnOff writes this key.
     */
    @Override
    public int getSeatAutHeatModeState(int zoneId) {
        LogHelper.d("SeatLog", "getSeatAutHeatModeState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.AutHeatModeSwitch", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatAutHeatModeState====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Zone read of AutVentnModeSwitch with the converted state logged. setSeatAutVentnModeOnOff
     * writes the same key.
     */
    @Override
    public int getSeatAutVentnModeState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatAutVentnModeState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.AutVentnModeSwitch", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatAutVentnModeState====>zoneId=" + zoneId + ", state->" + state);
        return state;
    }

    /**
     * Float read of BackBlstrPosition. It is observed through a float callback; the class does not
     * write it.
     */
    @Override
    public float getSeatBackBlstrPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBackBlstrPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BackBlstrPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Float read of BackrestPosition through floatHelper. setSeatBackrestPosition writes a float
     * to the same key.
     */
    @Override
    public float getSeatBackrestPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBackrestPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BackrestPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Zone 102675 is read from the separate BackrestSideSupportModePass key at the same zone
     * number; all other zones use BackrestSideSupportMode. The setter and the support check branch
     * the same way, and the observer is registered on both keys.
     */
    @Override
    public int getSeatBackrestSideSupportMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBackrestSideSupportMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = zoneId == 102675 ? getSingleValueResult("Car.Seat.Setting.BackrestSideSupportModePass", zoneId) : getSingleValueResult("Car.Seat.Setting.BackrestSideSupportMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatBackrestSideSupportMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Zone read of BolsterFlowUpMode. setSeatBolsterFlowUpMode writes it.
     */
    @Override
    public int getSeatBolsterFlowUpMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBolsterFlowUpMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BolsterFlowUpMode", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Despite the State name, this reads the BolsterFlowUpSwitch key, the one
     * setSeatBolsterFlowUpOnOff writes and registerSeatBolsterFlowUpStateObserver listens to.
     */
    @Override
    public int getSeatBolsterFlowUpState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatBolsterFlowUpState====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BolsterFlowUpSwitch", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Key-only read of BossKeyState; setSeatBossKeyOnOff writes it through setIntValue without a
     * zone.
     */
    @Override
    public int getSeatBossKeyState() {
        LogHelper.i("SeatLog", "getSeatBossKeyState");
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.BossKeyState");
        return intHelper.convert2Data(result);
    }

    /**
     * Reads CurrrentMoveMode at the fixed zone 102724. registerCurrrentMoveModeObserver listens on
     * this key and getSupportSeatCurrrentMoveModeState checks support at the same zone.
     */
    @Override
    public int getSeatCurrrentMoveMode() {
        LogHelper.i("SeatLog", "getSeatRotState");
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CurrrentMoveMode", 102724);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatRotState====>state-> " + state);
        return state;
    }

    /**
     * Float read of CushionBlstrPosition through floatHelper. It is observable with a float
     * callback but has no setter.
     */
    @Override
    public float getSeatCushionBlstrPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionBlstrPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionBlstrPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Zone read of CushionExtensionMode. setSeatCushionExtensionMode writes it.
     */
    @Override
    public int getSeatCushionExtensionMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionExtensionMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionExtensionMode", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Float read of CushionExtnPosition. A float observer pair exists for it, and there is no
     * setter.
     */
    @Override
    public float getSeatCushionExtnPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionExtnPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionExtnPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Zone read of CushionSideSupportMode, written by setSeatCushionSideSupportMode.
     */
    @Override
    public int getSeatCushionSideSupportMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionSideSupportMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionSideSupportMode", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Zone read of CushionTiltMode with the converted mode logged; setSeatCushionTiltMode writes
     * the key.
     */
    @Override
    public int getSeatCushionTiltMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatCushionTiltMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.CushionTiltMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatCushionTiltMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Zone read of SeatFault. This key is read, support-checked and observed only.
     */
    @Override
    public int getSeatFaultState(int zoneId) {
        LogHelper.i("SeatLog", "getSeatFaultState, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.SeatFault", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatFaultState====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Fold safety is queried only for zone 102674, on FirstMiddleFoldSafe. Any other zone returns
     * the constant 0x1031 with no query, just as getSupportSeatFoldSafeState returns notactive
     * outside that zone.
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
        return 0x1031;
    }

    /**
     * Zone read of SeatFootPedalAdj with both log lines; setSeatFootPedalAdj writes the key.
     */
    @Override
    public int getSeatFootPedalAdj(int zoneId) {
        LogHelper.i("SeatLog", "getSeatFootPedalAdj, zone->" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.SeatFootPedalAdj", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatFootPedalAdj====>zoneId->" + zoneId + ", state-> " + state);
        return state;
    }

    /**
     * Zone read of HeadrestHeightMode, written by setSeatHeadrestHeightMode.
     */
    @Override
    public int getSeatHeadrestHeightMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestHeightMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestHeightMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestHeightMode====>zoneId=" + zoneId + ", mode ->" + state);
        return state;
    }

    /**
     * Float read of HeadrestHeightPosition. The closing log prints the return message object
     * itself rather than the converted float that is returned.
     */
    @Override
    public float getSeatHeadrestHeightPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestHeightPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestHeightPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestHeightPosition====>zoneId=" + zoneId + ", result->" + result);
        return state;
    }

    /**
     * Zone read of HeadrestHeightQf, logged after conversion. It has no setter here.
     */
    @Override
    public int getSeatHeadrestHeightQf(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestHeightQf====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestHeightQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestHeightQf====>zoneId=" + zoneId + ", qf->" + state);
        return state;
    }

    /**
     * Zone read of HeadrestTiltMode; setSeatHeadrestTiltMode writes the same key.
     */
    @Override
    public int getSeatHeadrestTiltMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestTiltMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestTiltMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestTiltMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Float read of HeadrestTiltPosition; its closing log shows the converted float.
     * setSeatHeadrestTiltPosition writes the key.
     */
    @Override
    public float getSeatHeadrestTiltPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestTiltPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestTiltPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestTiltPosition====>zoneId=" + zoneId + ", result value->" + state);
        return state;
    }

    /**
     * Zone read of HeadrestTiltQf. It is read, support-checked and observed only.
     */
    @Override
    public int getSeatHeadrestTiltQf(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeadrestTiltQf====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeadrestTiltQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatHeadrestTiltQf====>zoneId=" + zoneId +", qf->" + state);
        return state;
    }

    /**
     * Reads Car.Seat.Heating.Level for a zone. This key sits under Heating rather than Setting, as
     * setSeatHeatingLevel also uses.
     */
    @Override
    public int getSeatHeatingLevel(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeatingLevel====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Heating.Level", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Despite the Mode name, the key read is Car.Seat.Setting.Height. setSeatHeightMode and
     * registerSeatHeightModeObserver use that same key.
     */
    @Override
    public int getSeatHeightMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeightMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.Height", zoneId);
        return intHelper.convert2Data(result);
    }

    /**
     * Float read of HeightPosition. setSeatHeightPosition writes a float to it.
     */
    @Override
    public float getSeatHeightPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatHeightPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.HeightPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Zone read of LegSupportHeightMode with logging of the converted mode;
     * setSeatLegSupportHeightMode writes it.
     */
    @Override
    public int getSeatLegSupportHeightMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportHeightMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportHeightMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportHeightMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Float read of LegSupportHeightPosition, with the converted position logged;
     * setSeatLegSupportHeightPosition writes it.
     */
    @Override
    public float getSeatLegSupportHeightPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportHeightPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportHeightPosition", zoneId);
        float state = floatHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportHeightPosition====>zoneId=" + zoneId + ", position->" + state);
        return state;
    }

    /**
     * Zone read of LegSupportLengthMode; setSeatLegSupportLengthMode writes the key.
     */
    @Override
    public int getSeatLegSupportLengthMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportLengthMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportLengthMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportLengthMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Float read of LegSupportLengthPosition, written by setSeatLegSupportLengthPosition.
     */
    @Override
    public float getSeatLegSupportLengthPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportLengthPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportLengthPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Zone read of LegSupportLengthQf, logged after conversion; no setter exists for this key.
     */
    @Override
    public int getSeatLegSupportLengthQf(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLegSupportLengthQf====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LegSupportLengthQf", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLegSupportLengthQf====>zoneId=" + zoneId + ", qf->" + state);
        return state;
    }

    /**
     * Zone 102674 reads FirstMiddleAdjustMode and every other zone reads Length. For example, zone
     * 102674 returns the adjust-mode value. registerSeatLengthModeObserver therefore registers on
     * both keys.
     */
    @Override
    public int getSeatLengthMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLengthMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = zoneId == 102674 ? getSingleValueResult("Car.Seat.Setting.FirstMiddleAdjustMode", zoneId) : getSingleValueResult("Car.Seat.Setting.Length", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLengthMode====>zoneId=" + zoneId + ", mode->" + state);
        return state;
    }

    /**
     * Float read of LengthPosition; setSeatLengthPosition writes a float to the same key.
     */
    @Override
    public float getSeatLengthPosition(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLengthPosition====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LengthPosition", zoneId);
        return floatHelper.convert2Data(result);
    }

    /**
     * Reads LumbarExtendedMode, the same key that getDisplaySpplFctHorizontalMode reads.
     */
    @Override
    public int getSeatLumbarExtendedMode(int zoneId) {
        LogHelper.i("SeatLog", "getSeatLumbarExtendedMode====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Seat.Setting.LumbarExtendedMode", zoneId);
        int state = intHelper.convert2Data(result);
        LogHelper.i("SeatLog", "getSeatLumbarExtendedMode====>zoneId=" + zoneId + ", mode ->" + state);
        return state;
    }

    /*
     * Car Seat feature service
     */

    @Override
    public int getSeatLumbarHeightMode(int zone) {
        // The query and its request log both go through ProxyLogHelper.getSingleValueLogged, given
        // the prefix, the zone, the tag, this proxy and the LumbarHeightMode key. TagLogger then
        // logs the zone and the converted mode together.
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getSingleValueLogged(
                "getSeatLumbarHeightMode====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LumbarHeightMode",
                zone);
        int mode = intHelper.convert2Data(msg);
        TagLogger.logTwoInts("getSeatLumbarHeightMode====>zoneId=", zone, ", mode-> ", mode, "SeatLog");
        return mode;
    }

    /**
     * Float read of LumbarHeightPosition through the logged helper; setSeatLumbarHeightPosition
     * writes this key.
     */
    @Override
    public float getSeatLumbarHeightPosition(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getSingleValueLogged(
                "getSeatLumbarHeightPosition====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LumbarHeightPosition",
                zone);
        return floatHelper.convert2Data(msg);
    }

    /**
     * Zone read of Massage.Level through the logged helper; setSeatMassageLevel writes it.
     */
    @Override
    public int getSeatMassageLevel(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatMassageLevel====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.Level",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Zone read of Massage.Program; setSeatMassageProgram writes the same key.
     */
    @Override
    public int getSeatMassageProgram(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getSingleValueLogged(
                "getSeatMassageProgram====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.Program",
                zone);
        return intHelper.convert2Data(msg);
    }

    /**
     * Zone read of Massage.State, the key that setSeatMassageOnOff writes.
     */
    @Override
    public int getSeatMassageState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatMassageState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.State",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Reads the event key OccupationState through getSignalEventResult, matching
     * registerSeatOccupationStateObserver, which uses an event callback.
     */
    @Override
    public int getSeatOccupationState(int zone) {
        LogHelper.i("SeatLog", "getSeatOccupationState====>zoneId=" + zone);
        ZallezoPlatformRetMessage retMsg = getSignalEventResult("Car.Seat.OccupationState", zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Key-only read of OneKeyBedState; setSeatOneKeyBedOnOff writes it without a zone.
     */
    @Override
    public int getSeatOneKeyBedState() {
        LogHelper.i("SeatLog", "getSeatOneKeyBedState====>");
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Seat.Setting.OneKeyBedState");
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Key-only read of PowerSavingMode, with the converted mode logged by TagLogger;
     * setSeatPowerSavingMode writes it.
     */
    @Override
    public int getSeatPowerSavingMode() {
        LogHelper.i("SeatLog", "getSeatPowerSavingMode");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.PowerSavingMode");
        int mode = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatPowerSavingMode====>mode-> ", mode, "SeatLog");
        return mode;
    }

    /**
     * Float reading of the event key Car.Seat.Pressure through getSignalEventResult; only the
     * method name is logged, not the zone.
     */
    @Override
    public float getSeatPressure(int zoneId) {
        LogHelper.i("SeatLog", "getSeatPressure");
        ZallezoPlatformRetMessage msg = getSignalEventResult("Car.Seat.Pressure", zoneId);
        return floatHelper.convert2Data(msg);
    }

    /**
     * Zone read of RestPatternAlarmState, the key written by setSeatRestPatternAlarmOnOff.
     */
    @Override
    public int getSeatRestPatternAlarmState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRestPatternAlarmState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RestPatternAlarmState",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Zone read of RestPatternAlarmTime; setSeatRestPatternAlarmTime writes it.
     */
    @Override
    public int getSeatRestPatternAlarmTime(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRestPatternAlarmTime====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RestPatternAlarmTime",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Zone read of RestPatternState; setSeatRestPatternOnOff writes it.
     */
    @Override
    public int getSeatRestPatternState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRestPatternState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RestPatternState",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Zone read of RotationAngle as an int. It is observed through registerSeatRotAngleObserver
     * and is not written here.
     */
    @Override
    public int getSeatRotAngle(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatRotAngle====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RotationAngle",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Reads RotationState at the fixed zone 102724, while getSupportSeatRotTypeState checks
     * support for the same key with no zone.
     */
    @Override
    public int getSeatRotState() {
        LogHelper.i("SeatLog", "getSeatRotState");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotationState", 102724);
        int state = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatRotState====>state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads RotateBlocked at the fixed zone 102724, the same zone its support check uses.
     */
    @Override
    public int getSeatRotateBlockedState() {
        LogHelper.i("SeatLog", "getSeatRotateBlockedState");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotateBlocked", 102724);
        int state = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatRotateBlockedState====>state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads RotateConditions at the fixed zone 102672, not 102724. The support check for this key
     * uses 102672 as well.
     */
    @Override
    public int getSeatRotateConditions() {
        LogHelper.i("SeatLog", "getSeatRotateConditions");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotateConditions", 102672);
        int condition = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatRotateConditions====>state-> ", condition, "SeatLog");
        return condition;
    }

    /**
     * Reads RotatePreConditions at the fixed zone 102672, matching
     * getSupportSeatRotatePreConditionsState.
     */
    @Override
    public int getSeatRotatePreConditions() {
        LogHelper.i("SeatLog", "getSeatRotatePreConditions");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotatePreConditions", 102672);
        int condition = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatRotatePreConditions====>condition-> ", condition, "SeatLog");
        return condition;
    }

    /**
     * Reads RotateRecoverConditions at the fixed zone 102672, matching
     * getSupportSeatRotateRecoverConditionsState.
     */
    @Override
    public int getSeatRotateRecoverConditions() {
        LogHelper.i("SeatLog", "getSeatRotateRecoverConditions");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.RotateRecoverConditions", 102672);
        int condition = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatRotateRecoverConditions====>condition-> ", condition, "SeatLog");
        return condition;
    }

    /**
     * Zone read of SeatSoftLimit through the logged helper; TagLogger logs the zone and state
     * afterwards.
     */
    @Override
    public int getSeatSoftLimitState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatSoftLimitState, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SeatSoftLimit",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSeatSoftLimitState====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Key-only read of StopAllAction; setSeatStopOnOff writes it through setIntValue.
     */
    @Override
    public int getSeatStopState() {
        LogHelper.i("SeatLog", "getSeatStopState");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.StopAllAction");
        return intHelper.convert2Data(msg);
    }

    /**
     * Key-only read of SuperControl; setSeatSuperControlMode writes it.
     */
    @Override
    public int getSeatSuperControlMode() {
        LogHelper.i("SeatLog", "getSeatSuperControlMode");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SuperControl");
        int mode = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatSuperControlMode====>mode-> ", mode, "SeatLog");
        return mode;
    }

    /**
     * Key-only read of SuperControlOff. This key is read, support-checked and observed, but not
     * written.
     */
    @Override
    public int getSeatSuperControlOffState() {
        LogHelper.i("SeatLog", "getSeatSuperControlOffState");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SuperControlOff");
        int state = intHelper.convert2Data(msg);
        TagLogger.logInt("getSeatSuperControlOffState====>state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Zone read of Ventilation.Level; setSeatVentilationLevel writes it.
     */
    @Override
    public int getSeatVentilationLevel(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSeatVentilationLevel====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Ventilation.Level",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Key-only read of SecRowOneKeyToBed; setSecRowOneKeyToBed writes it without a zone.
     */
    @Override
    public int getSecRowOneKeyToBed() {
        LogHelper.i("SeatLog", "getSecRowOneKeyToBed");
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SecRowOneKeyToBed");
        int state = intHelper.convert2Data(msg);
        TagLogger.logInt("getSecRowOneKeyToBed====>state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Zone read of SeatHeatBackrest, logged by TagLogger after conversion;
     * setSecRowSeatHeatBackrest writes it.
     */
    @Override
    public int getSecRowSeatHeatBackrest(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatBackrest, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SeatHeatBackrest",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatBackrest====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * The key here is just Car.Seat.Setting.Cushion. setSecRowSeatHeatCushion and
     * registerSecRowSeatHeatCushionObserver use the same short key.
     */
    @Override
    public int getSecRowSeatHeatCushion(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatCushion, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.Cushion",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatCushion====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads the short key Car.Seat.Setting.Foot for the zone, the key that setSecRowSeatHeatFoot
     * writes.
     */
    @Override
    public int getSecRowSeatHeatFoot(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatFoot, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.Foot",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatFoot====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads Car.Seat.Setting.LeftArmrest for the zone; setSecRowSeatHeatLeftArmrest writes it.
     */
    @Override
    public int getSecRowSeatHeatLeftArmrest(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatLeftArmrest, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LeftArmrest",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatLeftArmrest====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads Car.Seat.Setting.LegRests for the zone; setSecRowSeatHeatLegRests writes it.
     */
    @Override
    public int getSecRowSeatHeatLegRests(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatLegRests, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.LegRests",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatLegRests====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads SecRowSeatHeatNeck for the zone; setSecRowSeatHeatNeck writes it.
     */
    @Override
    public int getSecRowSeatHeatNeck(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatNeck, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SecRowSeatHeatNeck",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatNeck====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads Car.Seat.Setting.RightArmrest for the zone; setSecRowSeatHeatRightArmrest writes it.
     */
    @Override
    public int getSecRowSeatHeatRightArmrest(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSecRowSeatHeatRightArmrest, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.RightArmrest",
                zone);
        int state = intHelper.convert2Data(retMsg);
        TagLogger.logTwoInts("getSecRowSeatHeatRightArmrest====>zoneId->", zone, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Reads the row key OccupationStateSecondRow with getSingleValueResult and logs the converted
     * state.
     */
    @Override
    public int getSecondRowOccupationState(int zone) {
        LogHelper.d("SeatLog", "getSecondRowOccupationState====>zoneId=" + zone);
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.OccupationStateSecondRow", zone);
        int state = intHelper.convert2Data(msg);
        TagLogger.logTwoInts("getSecondRowOccupationState====>zoneId=", zone, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Despite the Mode name, the key read is SecondStageLift. setSecondStageLiftMode writes that
     * same key.
     */
    @Override
    public int getSecondStageLiftMode(int zone) {
        LogHelper.d("SeatLog", "getSecondStageLiftMode====>zoneId=" + zone);
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SecondStageLift", zone);
        int state = intHelper.convert2Data(msg);
        TagLogger.logTwoInts("getSecondStageLiftMode====>zoneId=", zone, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Reads SecondStageLiftPosition through intHelper, so this position comes back as an int
     * rather than a float.
     */
    @Override
    public int getSecondStageLiftPos(int zone) {
        LogHelper.d("SeatLog", "getSecondStageLiftPos====>zoneId=" + zone);
        ZallezoPlatformRetMessage msg = getSingleValueResult("Car.Seat.Setting.SecondStageLiftPosition", zone);
        int state = intHelper.convert2Data(msg);
        TagLogger.logTwoInts("getSecondStageLiftPos====>zoneId=", zone, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Zone read of ShldPercPosnQf through the logged helper; it is support-checked and observed,
     * but not written.
     */
    @Override
    public int getShldPercPosnQf(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getShldPercPosnQf====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.ShldPercPosnQf",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Zone read of SldPercPosnQf through the logged helper; it has no setter.
     */
    @Override
    public int getSldPercPosnQf(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getSingleValueLogged(
                "getSldPercPosnQf====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SldPercPosnQf",
                zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Checks support at the fixed zone 102724 with getZoneSingleSupportedResult and converts with
     * functionStateHelper. This matches the zone that getAllSeatSwitRestState reads and
     * setAllSeatSwitRestState writes.
     */
    @Override
    public FunctionState getSupporAllSeatSwitRestState() {
        LogHelper.i("SeatLog", "getSupporAllSeatSwitRestState");
        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.AllSwitRest", 102724);
        FunctionState state = functionStateHelper.convert2Data(msg);
        ProxyLogHelper.logState("getSupporAllSeatSwitRestState, state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for LagerSpace at zone 102724, consistent with its getter and setter.
     */
    @Override
    public FunctionState getSupporLagerSpaceState() {
        LogHelper.i("SeatLog", "getSupporLagerSpaceState");
        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.LagerSpace", 102724);
        FunctionState state = functionStateHelper.convert2Data(msg);
        ProxyLogHelper.logState("getSupporLagerSpaceState, state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for ParentChildRest at the caller's zone through the logged helper, followed
     * by a log of the resulting state.
     */
    @Override
    public FunctionState getSupporParentChildRestState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupporParentChildRestState, zoneId->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.ParentChildRest",
                zone);
        FunctionState state = functionStateHelper.convert2Data(retMsg);
        ProxyLogHelper.logStateWithIndex("getSupporParentChildRestState, zoneId->", zone, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for SwitRest at the caller's zone, logged before and after.
     */
    @Override
    public FunctionState getSupporSwitRestState(int zone) {
        ZallezoPlatformRetMessage retMsg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupporSwitRestState, zone->",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.SwitRest",
                zone);
        FunctionState state = functionStateHelper.convert2Data(retMsg);
        ProxyLogHelper.logStateWithIndex("getSupporSwitRestState, zone->", zone, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Support for Car.Airbag.State is asked with a zone support query, although reading the value
     * goes through getSignalEventResult.
     */
    @Override
    public FunctionState getSupportAirbagState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAirbagState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Airbag.State",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for AutMoveDisplay, converted by functionStateHelper and returned without
     * a result log.
     */
    @Override
    public FunctionState getSupportAutMoveDisplayState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutMoveDisplayState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.AutMoveDisplay",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for Heating.AutoSeatHeatingLevel through the logged helper.
     */
    @Override
    public FunctionState getSupportAutoSeatHeatingLevelState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatHeatingLevelState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Heating.AutoSeatHeatingLevel",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for the short key Heating.TimeMode, the one getAutoSeatHeatingTimeMode
     * reads.
     */
    @Override
    public FunctionState getSupportAutoSeatHeatingTimeModeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatHeatingTimeModeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Heating.TimeMode",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for Massage.AutoMassageLevel.
     */
    @Override
    public FunctionState getSupportAutoSeatMassageLevelState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatMassageLevelState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.AutoMassageLevel",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for Massage.AutoMassageTime.
     */
    @Override
    public FunctionState getSupportAutoSeatMassageTimeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatMassageTimeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Massage.AutoMassageTime",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for Ventilation.AutoSeatVentilationLevel.
     */
    @Override
    public FunctionState getSupportAutoSeatVentilationLevelState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatVentilationLevelState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Ventilation.AutoSeatVentilationLevel",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for Ventilation.AutoSeatVentilationTimeMode.
     */
    @Override
    public FunctionState getSupportAutoSeatVentilationTimeModeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportAutoSeatVentilationTimeModeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Ventilation.AutoSeatVentilationTimeMode",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for BackrestMode through the logged helper.
     */
    @Override
    public FunctionState getSupportBackrestModeState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportBackrestModeState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.BackrestMode",
                zone);
        return functionStateHelper.convert2Data(msg);
    }

    /**
     * Zone support check for ButtonPressed.
     */
    @Override
    public FunctionState getSupportButtonPressedState(int zone) {
        ZallezoPlatformRetMessage msg = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportButtonPressedState====>zoneId=",
                zone,
                "SeatLog",
                this,
                "Car.Seat.Setting.ButtonPressed",
                zone);
        return functionStateHelper.convert2Data(msg);
    }



    /**
     * Zone support check for RestoreDftag through the logged helper; the converted state is
     * returned without a second log.
     */
    @Override
    public FunctionState getSupportRestoreDftagState(int i) {
        ZallezoPlatformRetMessage o = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRestoreDftagState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.RestoreDftag", i);
        FunctionState result = functionStateHelper.convert2Data(o);

        return result;
    }

    /**
     * Key-only support check through getSingleSupportedResult, matching the zone-less read in
     * getDriverPositionAdjustStop.
     */
    @Override
    public FunctionState getSupportDriverPositionAdjustStopState() {
        LogHelper.i("SeatLog", "getSupportDriverPositionAdjustStopState");

        ZallezoPlatformRetMessage res = getSingleSupportedResult("Car.Seat.Setting.AdjustStop");
        return functionStateHelper.convert2Data(res);
    }

    /**
     * Key-only support check for DriverAdjustPassenger, in line with its zone-less getter and
     * setter.
     */
    @Override
    public FunctionState getSupportDriverAdjustPassengerSeatState() {
        LogHelper.i("SeatLog", "getSupportDriverAdjustPassengerSeatState====>");

        ZallezoPlatformRetMessage res = getSingleSupportedResult("Car.Seat.Setting.DriverAdjustPassenger");
        return functionStateHelper.convert2Data(res);
    }

    /**
     * Zone support check for DisplaySpplFct.
     */
    @Override
    public FunctionState getSupportDisplaySpplFctState(int i) {
        ZallezoPlatformRetMessage value = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportDisplaySpplFctState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.DisplaySpplFct", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        return result;
    }

    /**
     * Checks LumbarHeightMode, the same key and query as getSupportSeatLumbarHeightModeState, so
     * the two answer alike for a zone.
     */
    @Override
    public FunctionState getSupportDisplaySpplFctVerticalState(int i) {
        ZallezoPlatformRetMessage value = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportDisplaySpplFctVerticalState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.LumbarHeightMode", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        return result;
    }

    /**
     * Checks LumbarExtendedMode, the key shared with getSupportSeatLumbarExtendedModeState.
     */
    @Override
    public FunctionState getSupportDisplaySpplFctHorizontalState(int i) {
        ZallezoPlatformRetMessage value = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportDisplaySpplFctHorizontalState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.LumbarExtendedMode", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        return result;
    }

    /**
     * Calls getZoneSingleSupportedResult directly instead of the logged helper, and logs the state
     * through logStateWithIndex.
     */
    @Override
    public FunctionState getSupportSeatAutHeatModeOnOffState(int i) {
        LogHelper.d("SeatLog", "getSupportSeatAutHeatModeOnOffState====>zoneId=" + i);

        ZallezoPlatformRetMessage value = getZoneSingleSupportedResult("Car.Seat.Setting.AutHeatModeSwitch", i);
        FunctionState result = functionStateHelper.convert2Data(value);

        ProxyLogHelper.logStateWithIndex("getSupportSeatAutHeatModeOnOffState====>zoneId=", i, ", state->", result, "SeatLog");
        return result;
    }

    /**
     * Zone support check for Car.Belt.State, though reading the value uses getSignalEventResult.
     */
    @Override
    public FunctionState getSupportSafeBeltState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSafeBeltState====>zoneId=", i, "SeatLog", this, "Car.Belt.State", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    /**
     * Zone support check for OccupationStateFirstRow; the result log carries the state but not the
     * zone.
     */
    @Override
    public FunctionState getSupportFirstRowOccupationState(int i) {
        LogHelper.d("SeatLog", "getSupportFirstRowOccupationState");

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.OccupationStateFirstRow", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logState("getSupportFirstRowOccupationState, state->", result, "SeatLog");
        return result;
    }

    /**
     * Zone 102675 is checked on BackrestSideSupportModePass, and any other zone on
     * BackrestSideSupportMode, the same split as the getter and the setter.
     */
    @Override
    public FunctionState getSupportSeatBackrestSideSupportModeState(int i) {
        ZoneLogger.logInt("getSupportSeatBackrestSideSupportModeState====>zoneId=", i, "SeatLog");
        ZallezoPlatformRetMessage msg = i == 102675 ? getZoneSingleSupportedResult("Car.Seat.Setting.BackrestSideSupportModePass", i)
                : getZoneSingleSupportedResult("Car.Seat.Setting.BackrestSideSupportMode", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        ProxyLogHelper.logStateWithIndex("getSupportSeatBackrestSideSupportModeState====>zoneId=", i, "state->", result, "SeatLog");
        return result;
    }

    /**
     * Zone support check for AutVentnModeSwitch through the logged helper, followed by a result
     * log.
     */
    @Override
    public FunctionState getSupportSeatAutVentnModeOnOffState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatAutVentnModeOnOffState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.AutVentnModeSwitch", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportSeatAutVentnModeOnOffState====>zoneId=", i, ", result -> ", result, "SeatLog");

        return result;
    }

    /**
     * Key-only support check for BossKeyState, called through this. for no other effect than
     * naming the receiver.
     */
    @Override
    public FunctionState getSupportSeatBossKeyState() {
        LogHelper.i("SeatLog", "getSupportSeatBossKeyState");

        ZallezoPlatformRetMessage msg = this.getSingleSupportedResult("Car.Seat.Setting.BossKeyState");
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    /**
     * Zone support check for RSDSeatHeatMode, with the state logged afterwards.
     */
    @Override
    public FunctionState getSupportRSDSeatHeatModeState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRSDSeatHeatModeState, zone->", i, "SeatLog", this, "Car.Seat.Setting.RSDSeatHeatMode", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportRSDSeatHeatModeState====>zoneId->", i, ", state-> ", result, "SeatLog");
        return result;
    }

    /**
     * Zone support check for BackBlstrPosition, without a result log.
     */
    @Override
    public FunctionState getSupportSeatBackBlstrPositionState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBackBlstrPositionState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BackBlstrPosition", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    /**
     * Zone support check for RSDSeatHeatLevel, logged afterwards.
     */
    @Override
    public FunctionState getSupportRSDSeatHeatLevelState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRSDSeatHeatLevelState, zone->", i, "SeatLog", this, "Car.Seat.Setting.RSDSeatHeatLevel", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportRSDSeatHeatLevelState====>zoneId->", i, ", state-> ", result, "SeatLog");
        return result;
    }

    /**
     * Zone support check for RSDSeatHeatLevelAutomatic, logged afterwards.
     */
    @Override
    public FunctionState getSupportRSDSeatHeatLevelAutomaticState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportRSDSeatHeatLevelAutomaticState, zone->", i, "SeatLog", this, "Car.Seat.Setting.RSDSeatHeatLevelAutomatic", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportRSDSeatHeatLevelAutomaticState====>zoneId->", i, ", state-> ", result, "SeatLog");
        return result;
    }

    /**
     * Zone support check for BolsterFlowUpMode.
     */
    @Override
    public FunctionState getSupportSeatBolsterFlowUpModeState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBolsterFlowUpModeState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BolsterFlowUpMode", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    /**
     * Zone support check for BackrestPosition.
     */
    @Override
    public FunctionState getSupportSeatBackrestPositionState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBackrestPositionState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BackrestPosition", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    /**
     * Support check for the BolsterFlowUpSwitch key that the OnOff setter writes.
     */
    @Override
    public FunctionState getSupportSeatBolsterFlowUpOnOffState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportSeatBolsterFlowUpOnOffState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.BolsterFlowUpSwitch", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    /**
     * Only zone 102674 is checked, on FirstMiddleAlign; any other zone gets
     * FunctionState.notactive with no query, in step with getSeatAlignState.
     */
    @Override
    public FunctionState getSupportSeatAlignState(int i) {
        ZoneLogger.logInt("getSupportSeatAlignState, zoneId->", i, "SeatLog");

        if (i == 102674) {
            ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleAlign", i);
            FunctionState newState = functionStateHelper.convert2Data(msg);

            ProxyLogHelper.logStateWithIndex("getSupportSeatAlignState, zoneId->", i, ", state->", newState, "SeatLog");
            return newState;
        }
        return FunctionState.notactive;
    }

    /**
     * Support check for FirstMiddleRunState at the fixed zone 102724 that its getter also uses.
     */
    @Override
    public FunctionState getSupportFistRowMiddleSeatRunTypeState() {
        LogHelper.i("SeatLog", "getSupportFistRowMiddleSeatRunTypeState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleRunState", 102724);
        FunctionState result = functionStateHelper.convert2Data(msg);

        ProxyLogHelper.logState("getSupportFistRowMiddleSeatRunTypeState, state->", result, "SeatLog");
        return result;
    }

    /**
     * Zone support check for OneKey2Bed.
     */
    @Override
    public FunctionState getSupportOneKey2BedState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportOneKey2BedState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.OneKey2Bed", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;
    }

    /**
     * Support check for ChildSitToDirver at the fixed zone 102724.
     */
    @Override
    public FunctionState getSupportChildSitToDirverState() {
        LogHelper.i("SeatLog", "getSupportChildSitToDirverState");

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.ChildSitToDirver", 102724);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logState("getSupportChildSitToDirverState, state->", result, "SeatLog");
        return result;
    }

    /**
     * Support check for ChildSitOppositeParent at zone 102724.
     */
    @Override
    public FunctionState getSupportChildSitOppositeParentState() {
        LogHelper.i("SeatLog", "getSupportChildSitOppositeParentState");

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.ChildSitOppositeParent", 102724);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logState("getSupportChildSitOppositeParentState, state->", result, "SeatLog");
        return result;
    }

    /**
     * Uses the same 102673 to 102725 swap as getEasyAccessState and setEasyAccessOnOff, so support
     * is judged at the zone where the value lives.
     */
    @Override
    public FunctionState getSupportEasyAccessState(int i) {
        ZoneLogger.logInt("getSupportEasyAccessState====>zoneId:", i, "SeatLog");

        if (i == 102673) {
            LogHelper.i("SeatLog", "getSupportEasyAccessState, zone change!!!102673-->102725");
            i = 102725;
        }

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.EasyAccessState", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        return result;

    }

    /**
     * Support check for EasyAccessPosition at the caller's zone, with no swap.
     */
    @Override
    public FunctionState getSupportEasyAccessLevelState(int i) {
        LogHelper.d("SeatLog", "getSupportEasyAccessLevelState====>zoneId:" + i);

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.EasyAccessPosition", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportEasyAccessLevelState====>zoneId:", i, ", state->", result, "SeatLog");
        return result;
    }

    /**
     * Swaps 102675 for 102724 like getEasyAccessMode. The last log line therefore shows 102724
     * when the caller asked about 102675.
     */
    @Override
    public FunctionState getSupportEasyAccessMode(int i) {
        LogHelper.d("SeatLog", "getSupportEasyAccessMode====>zoneId:" + i);

        if (i == 102675) {
            LogHelper.i("SeatLog", "getSupportEasyAccessMode, zone change!!!102675-->102724");
            i = 102724;
        }

        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult("Car.Seat.Setting.EasyAccessMode", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportEasyAccessMode====>zoneId:", i, ", state->", result, "SeatLog");
        return result;
    }

    /**
     * Direct zone support check for LegRstLenPercPosnQf; the log names only the method, not the
     * zone.
     */
    @Override
    public FunctionState getSupportLegRstLenPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportLegRstLenPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.LegRstLenPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    /**
     * Zone support check for LegFlankSupport, logged before and after.
     */
    @Override
    public FunctionState getSupportLegFlankSupportState(int i) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportLegFlankSupportState, zoneid->", i, "SeatLog", this, "Car.Seat.Setting.LegFlankSupport", i);
        FunctionState result = functionStateHelper.convert2Data(message);

        ProxyLogHelper.logStateWithIndex("getSupportLegFlankSupportState, zoneid->", i, ",state->", result, "SeatLog");
        return result;
    }

    /**
     * Direct zone support check for LegRstHeiPercPosnQf.
     */
    @Override
    public FunctionState getSupportLegRstHeiPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportLegRstHeiPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.LegRstHeiPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    /**
     * Zone support check for CushionTiltPosition through the logged helper.
     */
    @Override
    public FunctionState getSupportCushionTiltPositionState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportCushionTiltPositionState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.CushionTiltPosition", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        return res;
    }

    /**
     * Direct zone support check for HeiPercPosnQf.
     */
    @Override
    public FunctionState getSupportHeiPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportHeiPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.HeiPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    /**
     * Direct zone support check for HedHozlPosnQf.
     */
    @Override
    public FunctionState getSupportHedHozlPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportHedHozlPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.HedHozlPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    /**
     * Direct zone support check for FrntHeiPercPosnQf.
     */
    @Override
    public FunctionState getSupportFrntHeiPercPosnQfState(int i) {
        LogHelper.i("SeatLog", "getSupportFrntHeiPercPosnQfState");

        ZallezoPlatformRetMessage msg = getZoneSingleSupportedResult("Car.Seat.Setting.FrntHeiPercPosnQf", i);
        FunctionState result = functionStateHelper.convert2Data(msg);

        return result;
    }

    /**
     * Zone support check for NeckPillowLengthPosition, logged afterwards.
     */
    @Override
    public FunctionState getSupportNeckPillowLengthPositionState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportNeckPillowLengthPositionState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.NeckPillowLengthPosition", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportNeckPillowLengthPositionState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    /**
     * Zone support check for CushionBlstrUpDownMode, logged afterwards.
     */
    @Override
    public FunctionState getSupportCushionBlstrUpDownModeState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportCushionBlstrUpDownModeState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.CushionBlstrUpDownMode", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportCushionBlstrUpDownModeState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    /**
     * Zone support check for FootPillowUpDownQf.
     */
    @Override
    public FunctionState getSupportFootPillowUpDownQfState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportFootPillowUpDownQfState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.FootPillowUpDownQf", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportFootPillowUpDownQfState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    /**
     * Zone support check for FootPillowUpDownPosition.
     */
    @Override
    public FunctionState getSupportFootPillowUpDownPositionState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportFootPillowUpDownPositionState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.FootPillowUpDownPosition", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportFootPillowUpDownPositionState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    /**
     * Zone support check for OneBtnSitting, returned without a result log.
     */
    @Override
    public FunctionState getSupportOneBtnSittingState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportOneBtnSittingState====>zoneId=", i, "SeatLog", this, "Car.Seat.Setting.OneBtnSitting", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        return res;
    }

    /**
     * Zone support check for NeckPillowLengthMode.
     */
    @Override
    public FunctionState getSupportNeckPillowLengthModeState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportNeckPillowLengthModeState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.NeckPillowLengthMode", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportNeckPillowLengthModeState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    /**
     * Zone support check for FootPillowUpDownMode.
     */
    @Override
    public FunctionState getSupportFootPillowUpDownModeState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportFootPillowUpDownModeState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.FootPillowUpDownMode", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportFootPillowUpDownModeState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }

    /**
     * Zone support check for NeckPillowLengthQf.
     */
    @Override
    public FunctionState getSupportNeckPillowLengthQfState(int i) {
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged("getSupportNeckPillowLengthQfState, zoneId->", i, "SeatLog", this, "Car.Seat.Setting.NeckPillowLengthQf", i);
        FunctionState res = functionStateHelper.convert2Data(result);

        ProxyLogHelper.logStateWithIndex("getSupportNeckPillowLengthQfState, zoneId->", i, ", state->", res, "SeatLog");
        return res;
    }


    /**
     * Support check for CurrrentMoveMode at the fixed zone 102724, the zone the getter reads.
     */
    @Override
    public FunctionState getSupportSeatCurrrentMoveModeState() {

        final String interfaceTag = "getSupportSeatCurrrentMoveModeState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.CurrrentMoveMode", 102724);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    /**
     * The log prefix is assembled from parts, giving
     * "getSupportSeatCushionBlstrPositionState====>zoneId=" before the zone number.
     */
    @Override
    public FunctionState getSupportSeatCushionBlstrPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionBlstrPositionState";
        final String tagName = "Car.Seat.Setting.CushionBlstrPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Same assembled-prefix form for CushionExtensionMode; the state is returned without a result
     * log.
     */
    @Override
    public FunctionState getSupportSeatCushionExtensionModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionExtensionModeState";
        final String tagName = "Car.Seat.Setting.CushionExtensionMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Queries getZoneSingleSupportedResult directly and logs only the method name, not the zone.
     */
    @Override
    public FunctionState getSupportSeatCushionExtnPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionExtnPositionState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.CushionExtnPosition", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Assembled-prefix support check for CushionSideSupportMode.
     */
    @Override
    public FunctionState getSupportSeatCushionSideSupportModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionSideSupportModeState";
        final String tagName = "Car.Seat.Setting.CushionSideSupportMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * One prefix string serves both the request log inside the helper and the result log after
     * conversion.
     */
    @Override
    public FunctionState getSupportSeatCushionTiltModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatCushionTiltModeState";
        final String tagName = "Car.Seat.Setting.CushionTiltMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Here the prefix joins with ", ", giving "getSupportSeatFaultState, zoneId->" rather than the
     * ====> form.
     */
    @Override
    public FunctionState getSupportSeatFaultState(int zoneId) {

        final String interfaceTag = "getSupportSeatFaultState";
        final String tagName = "Car.Seat.Setting.SeatFault";
        final String argument = "zoneId->";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + ", " + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + ", " + argument, zoneId, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Logs the zone through ValueLogger before the zone check, so even the notactive path leaves a
     * log line.
     */
    @Override
    public FunctionState getSupportSeatFoldSafeState(int zoneId) {

        final String interfaceTag = "getSupportSeatFoldSafeState";
        ValueLogger.logInt(interfaceTag + ", zoneId->", zoneId, "SeatLog");
        // only the first-row middle zone supports fold safety
        if (zoneId == 102674) {
            ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleFoldSafe", zoneId);
            FunctionState state = functionStateHelper.convert2Data(result);
            ProxyLogHelper.logStateWithIndex(interfaceTag + ", zoneId->", zoneId, ", state->", state, "SeatLog");
            return state;
        }
        return FunctionState.notactive;
    }

    /**
     * Support check for SeatFootPedalAdj using the prefix
     * "getSupportSeatFootPedalAdjState====>zoneId->".
     */
    @Override
    public FunctionState getSupportSeatFootPedalAdjState(int zoneId) {

        final String interfaceTag = "getSupportSeatFootPedalAdjState";
        final String tagName = "Car.Seat.Setting.SeatFootPedalAdj";
        final String argument = "zoneId->";
        final ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Support check for HeadrestHeightMode, logged with the state.
     */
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

    /**
     * Support check for HeadrestHeightPosition, logged with the state.
     */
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

    /**
     * Its log lines start with "getSupportSeatHeadrestHeightState, zoneid->", the text held in
     * interfaceTag, rather than the method name.
     */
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

    /**
     * Support check for HeadrestTiltMode.
     */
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

    /**
     * Support check for HeadrestTiltPosition.
     */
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

    /**
     * Support check for HeadrestTiltQf using the ", zoneid->" prefix form.
     */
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

    /**
     * Support check for Car.Seat.Heating.Level.
     */
    @Override
    public FunctionState getSupportSeatHeatingLevelState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeatingLevelState";
        final String tagName = "Car.Seat.Heating.Level";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for the Height key, the one getSeatHeightMode reads.
     */
    @Override
    public FunctionState getSupportSeatHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeightModeState";
        final String tagName = "Car.Seat.Setting.Height";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for HeightPosition.
     */
    @Override
    public FunctionState getSupportSeatHeightPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatHeightPositionState";
        final String tagName = "Car.Seat.Setting.HeightPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for LegSupportHeightMode, logged with the state.
     */
    @Override
    public FunctionState getSupportSeatLegSupportHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportHeightModeState";
        final String tagName = "Car.Seat.Setting.LegSupportHeightMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", state ->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for LegSupportHeightPosition, logged with the state.
     */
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

    /**
     * Support check for LegSupportLengthMode.
     */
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

    /**
     * Support check for LegSupportLengthPosition, without a result log.
     */
    @Override
    public FunctionState getSupportSeatLegSupportLengthPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLegSupportLengthPositionState";
        final String tagName = "Car.Seat.Setting.LegSupportLengthPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for LegSupportLengthQf.
     */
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

    /**
     * Chooses the key by zone exactly as getSeatLengthMode and setSeatLengthMode do; result is
     * final and is assigned on each branch before use.
     */
    @Override
    public FunctionState getSupportSeatLengthModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLengthModeState";
        ValueLogger.logInt(interfaceTag + "====>zoneId=", zoneId, "SeatLog");
        final String argument = "zoneId=";
        final ZallezoPlatformRetMessage result;
        // the first-row middle zone uses its own adjust mode signal
        if (zoneId == 102674) {
            result = getZoneSingleSupportedResult("Car.Seat.Setting.FirstMiddleAdjustMode", zoneId);
        } else {
            result = getZoneSingleSupportedResult("Car.Seat.Setting.Length", zoneId);
        }
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logStateWithIndex(interfaceTag + "====>" + argument, zoneId, ", result->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for LengthPosition.
     */
    @Override
    public FunctionState getSupportSeatLengthPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLengthPositionState";
        final String tagName = "Car.Seat.Setting.LengthPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for LumbarExtendedMode, the key also checked by
     * getSupportDisplaySpplFctHorizontalState.
     */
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

    /**
     * Support check for LumbarHeightMode, shared with getSupportDisplaySpplFctVerticalState.
     */
    @Override
    public FunctionState getSupportSeatLumbarHeightModeState(int zoneId) {

        final String interfaceTag = "getSupportSeatLumbarHeightModeState";
        final String tagName = "Car.Seat.Setting.LumbarHeightMode";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for LumbarHeightPosition.
     */
    @Override
    public FunctionState getSupportSeatLumbarHeightPositionState(int zoneId) {

        final String interfaceTag = "getSupportSeatLumbarHeightPositionState";
        final String tagName = "Car.Seat.Setting.LumbarHeightPosition";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for Massage.Level.
     */
    @Override
    public FunctionState getSupportSeatMassageLevelState(int zoneId) {

        final String interfaceTag = "getSupportSeatMassageLevelState";
        final String tagName = "Car.Seat.Massage.Level";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for Massage.Program.
     */
    @Override
    public FunctionState getSupportSeatMassageProgramState(int zoneId) {

        final String interfaceTag = "getSupportSeatMassageProgramState";
        final String tagName = "Car.Seat.Massage.Program";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Support check for Massage.State.
     */
    @Override
    public FunctionState getSupportSeatMassageState(int zoneId) {

        final String interfaceTag = "getSupportSeatMassageState";
        final String tagName = "Car.Seat.Massage.State";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Direct zone support check for the event key OccupationState.
     */
    @Override
    public FunctionState getSupportSeatOccupationState(int zoneId) {

        final String interfaceTag = "getSupportSeatOccupationState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.OccupationState", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Key-only support check for OneKeyBedState.
     */
    @Override
    public FunctionState getSupportSeatOneKeyBedState() {

        final String interfaceTag = "getSupportSeatOneKeyBedState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Seat.Setting.OneKeyBedState");
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Key-only support check for PowerSavingMode, with the state logged.
     */
    @Override
    public FunctionState getSupportSeatPowerSavingModeState() {

        final String interfaceTag = "getSupportSeatPowerSavingModeState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Seat.PowerSavingMode");
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for the event key Car.Seat.Pressure.
     */
    @Override
    public FunctionState getSupportSeatPressureState(int zoneId) {

        final String interfaceTag = "getSupportSeatPressureState";
        final String tagName = "Car.Seat.Pressure";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Direct zone support check for RestPatternAlarmState.
     */
    @Override
    public FunctionState getSupportSeatRestPatternAlarmState(int zoneId) {

        final String interfaceTag = "getSupportSeatRestPatternAlarmState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RestPatternAlarmState", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Direct zone support check for RestPatternAlarmTime.
     */
    @Override
    public FunctionState getSupportSeatRestPatternAlarmTimeState(int zoneId) {

        final String interfaceTag = "getSupportSeatRestPatternAlarmTimeState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RestPatternAlarmTime", zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Zone support check for RestPatternState.
     */
    @Override
    public FunctionState getSupportSeatRestPatternState(int zoneId) {

        final String interfaceTag = "getSupportSeatRestPatternState";
        final String tagName = "Car.Seat.Setting.RestPatternState";
        final String argument = "zoneId=";
        ZallezoPlatformRetMessage result = ProxyLogHelper.getZoneSingleSupportedLogged(interfaceTag + "====>" + argument, zoneId, "SeatLog", this, tagName, zoneId);
        return functionStateHelper.convert2Data(result);
    }

    /**
     * Checks RotationState with the key-only getSingleSupportedResult, while getSeatRotState reads
     * the value at zone 102724.
     */
    @Override
    public FunctionState getSupportSeatRotTypeState() {

        final String interfaceTag = "getSupportSeatRotTypeState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Seat.Setting.RotationState");
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for RotateBlocked at zone 102724.
     */
    @Override
    public FunctionState getSupportSeatRotateBlockedState() {

        final String interfaceTag = "getSupportSeatRotateBlockedState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RotateBlocked", 102724);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for RotateConditions at zone 102672.
     */
    @Override
    public FunctionState getSupportSeatRotateConditionsState() {

        final String interfaceTag = "getSupportSeatRotateConditionsState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RotateConditions", 102672);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Support check for RotatePreConditions at zone 102672.
     */
    @Override
    public FunctionState getSupportSeatRotatePreConditionsState() {

        final String interfaceTag = "getSupportSeatRotatePreConditionsState";
        LogHelper.i("SeatLog", interfaceTag);
        final ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Seat.Setting.RotatePreConditions", 102672);
        FunctionState state = functionStateHelper.convert2Data(result);
        ProxyLogHelper.logState(interfaceTag + ", state->", state, "SeatLog");
        return state;
    }


    /*
     * 座椅代理类，实现座椅相关的逻辑封装。
     */

    @Override
    public String getTag() {
        // The tag "Seat" differs in case and purpose from getModuleName's "seat"; the two are
        // separate base-class hooks.
        return "Seat";
    }

    /**
     * Support check for RotateRecoverConditions at the fixed zone 102672 used by its getter.
     */
    @Override
    public FunctionState getSupportSeatRotateRecoverConditionsState() {
        String log = "getSupportSeatRotateRecoverConditionsState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult(
                "Car.Seat.Setting.RotateRecoverConditions",
                102672
        );

        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSeatRotateRecoverConditionsState, state->", state, "SeatLog");
        return state;
    }

    /**
     * Zone support check for SeatSoftLimit, logged with the state.
     */
    @Override
    public FunctionState getSupportSeatSoftLimitState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSeatSoftLimitState, zoneId->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.SeatSoftLimit", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSeatSoftLimitState, zoneId->", zoneId, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Key-only support check for StopAllAction, converted and returned in one expression.
     */
    @Override
    public FunctionState getSupportSeatStopState() {
        String log = "getSupportSeatStopState";
        LogHelper.i("SeatLog", log);
        return functionStateHelper.convert2Data(getSingleSupportedResult("Car.Seat.Setting.StopAllAction"));
    }

    /**
     * Key-only support check for SuperControl, logged with the state.
     */
    @Override
    public FunctionState getSupportSeatSuperControlState() {
        String log = "getSupportSeatSuperControlState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.SuperControl");

        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSeatSuperControlState, state->", state, "SeatLog");
        return state;
    }

    /**
     * Zone support check for Ventilation.Level.
     */
    @Override
    public FunctionState getSupportSeatVentilationLevelState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSeatVentilationLevelState====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Ventilation.Level", zoneId);
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for SecRowOneKeyToBed.
     */
    @Override
    public FunctionState getSupportSecRowOneKeyToBedState() {
        String log = "getSupportSecRowOneKeyToBedState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.SecRowOneKeyToBed");

        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSecRowOneKeyToBedState, state->", state, "SeatLog");
        return state;
    }

    /**
     * Zone support check for SeatHeatBackrest.
     */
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

    /**
     * Zone support check for the short Cushion key.
     */
    @Override
    public FunctionState getSupportSecRowSeatHeatCushionState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatCushionState, zone->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.Cushion", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatCushionState====>zoneId->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Zone support check for the Foot key.
     */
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

    /**
     * Zone support check for LeftArmrest.
     */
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

    /**
     * Zone support check for LegRests.
     */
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

    /**
     * Zone support check for SecRowSeatHeatNeck.
     */
    @Override
    public FunctionState getSupportSecRowSeatHeatNeckState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportSecRowSeatHeatNeckState, zoneId->", zoneId, "SeatLog", this,
                "Car.Seat.Setting.SecRowSeatHeatNeck", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logStateWithIndex(
                "getSupportSecRowSeatHeatNeckState, zoneId->", zoneId, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Zone support check for RightArmrest.
     */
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

    /**
     * Zone support check for OccupationStateSecondRow; the result log omits the zone.
     */
    @Override
    public FunctionState getSupportSecondRowOccupationState(int zoneId) {
        String log = "getSupportSecondRowOccupationState";
        LogHelper.d("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.OccupationStateSecondRow", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        ProxyLogHelper.logState("getSupportSecondRowOccupationState, state->", state, "SeatLog");
        return state;
    }

    /**
     * Zone support check for SecondStageLiftPosition.
     */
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

    /**
     * Zone support check for SecondStageLift.
     */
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

    /**
     * Direct zone support check for ShldPercPosnQf.
     */
    @Override
    public FunctionState getSupportShldPercPosnQfState(int zoneId) {
        String log = "getSupportShldPercPosnQfState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.ShldPercPosnQf", zoneId);
        return  functionStateHelper.convert2Data(message);
    }

    /**
     * Direct zone support check for SldPercPosnQf.
     */
    @Override
    public FunctionState getSupportSldPercPosnQfState(int zoneId) {
        String log = "getSupportSldPercPosnQfState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.SldPercPosnQf", zoneId);
        return  functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for SuperControlOff.
     */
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

    /**
     * Zone support check for OccupationStateThirdRow.
     */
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

    /**
     * Support check for VibratorSwtReq at the fixed zone 102724, matching getVibrateSwtReqState
     * and setVibrateSwtReqOnOff.
     */
    @Override
    public FunctionState getSupportVibrateSwtReqOnOffState() {
        String log = "getSupportVibrateSwtReqOnOffState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getZoneSingleSupportedResult("Car.Seat.Setting.VibratorSwtReq",
                        102724);
        return functionStateHelper.convert2Data(message);
    }

    /**
     * The same message is converted twice, once for the log and once for the return value.
     */
    @Override
    public FunctionState getSupportVibratorBackCushSwtReqState(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getZoneSingleSupportedLogged(
                "getSupportVibratorBackCushSwtReqState====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Setting.VibratorBackCushSwtReq", zoneId);
        ProxyLogHelper.logStateWithIndex("getSupportVibratorBackCushSwtReqState====>zoneId=", zoneId,
                ", state ->", functionStateHelper.convert2Data(message), "SeatLog");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Zone support check for VibratorIntenSwtReq, converted once and logged.
     */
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

    /**
     * Key-only support check for ZGBackRestAGPosition; note the capital R in BackRest inside the
     * key string.
     */
    @Override
    public FunctionState getSupportZGSeatBackrestAGPositionState() {
        String log = "getSupportZGSeatBackrestAGPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.ZGBackRestAGPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGBackRestTiltPosition.
     */
    @Override
    public FunctionState getSupportZGSeatBackrestTiltPositionState() {
        String log = "getSupportZGSeatBackrestTiltPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.ZGBackRestTiltPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGHeadrestHeightPosition.
     */
    @Override
    public FunctionState getSupportZGSeatHeadrestHeightPositionState() {
        String log = "getSupportZGSeatHeadrestHeightPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult(
                "Car.Seat.Setting.ZGHeadrestHeightPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGHeadrestLengthPosition.
     */
    @Override
    public FunctionState getSupportZGSeatHeadrestLengthPositionState() {
        String log = "getSupportZGSeatHeadrestLengthPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGHeadrestLengthPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGHeightPosition.
     */
    @Override
    public FunctionState getSupportZGSeatHeightPositionState() {
        String log = "getSupportZGSeatHeightPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGHeightPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGLegRestExtonPosition.
     */
    @Override
    public FunctionState getSupportZGSeatLegRestExtonPositionState() {
        String log = "getSupportZGSeatLegRestExtonPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGLegRestExtonPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGLegRestRotPosition.
     */
    @Override
    public FunctionState getSupportZGSeatLegRestRotPositionState() {
        String log = "getSupportZGSeatLegRestRotPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGLegRestRotPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGLengthPosition.
     */
    @Override
    public FunctionState getSupportZGSeatLengthPositionState() {
        String log = "getSupportZGSeatLengthPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGLengthPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Key-only support check for ZGShoulderSpprtPosition.
     */
    @Override
    public FunctionState getSupportZGSeatShoulderSpprtPositionState() {
        String log = "getSupportZGSeatShoulderSpprtPositionState";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message = getSingleSupportedResult("Car.Seat.Setting.ZGShoulderSpprtPosition");
        return functionStateHelper.convert2Data(message);
    }

    /**
     * Zone read of SwitRest through the logged helper; IntStateLogger then logs the zone and
     * state.
     */
    @Override
    public int getSwitRestState(int zoneId) {
        ZallezoPlatformRetMessage message =
                ProxyLogHelper.getSingleValueLogged("getSwitRestState, zone->", zoneId, "SeatLog", this,
                        "Car.Seat.Setting.SwitRest", zoneId);
        int state = intHelper.convert2Data(message);
        IntStateLogger.logTwoInts("getSwitRestState====>, zone->", zoneId, ", state-> ", state, "SeatLog");
        return state;
    }

    /**
     * Zone read of OccupationStateThirdRow, logged at debug before the query and through
     * IntStateLogger after it.
     */
    @Override
    public int getThirdRowOccupationState(int zoneId) {
        LogHelper.d("SeatLog", "getThirdRowOccupationState" + "====>zoneId=" + zoneId);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.OccupationStateThirdRow", zoneId);
        int state = intHelper.convert2Data(message);
        IntStateLogger.logTwoInts("getThirdRowOccupationState====>zoneId=", zoneId, ", state->", state, "SeatLog");
        return state;
    }

    /**
     * Reads VibratorSwtReq at the fixed zone 102724; the setter and support check use that zone
     * too.
     */
    @Override
    public int getVibrateSwtReqState() {
        LogHelper.i("SeatLog", "getVibrateSwtReqState");
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.VibratorSwtReq",
                        102724);
        return intHelper.convert2Data(message);
    }

    /**
     * Zone read of VibratorBackCushSwtReq through the logged helper, with the state logged
     * afterwards.
     */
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

    /**
     * Zone read of VibratorIntenSwtReq; setVibratorIntenSwtReq writes the key.
     */
    @Override
    public int getVibratorIntenSwtReq(int zoneId) {
        ZallezoPlatformRetMessage message = ProxyLogHelper.getSingleValueLogged(
                "getVibratorIntenSwtReq====>zoneId=", zoneId, "SeatLog", this,
                "Car.Seat.Setting.VibratorIntenSwtReq", zoneId);
        return intHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGBackRestAGPosition; setZGSeatBackrestAGPosition writes it with
     * setFloatValue.
     */
    @Override
    public float getZGSeatBackrestAGPosition() {
        String log = "getZGSeatBackrestAGPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGBackRestAGPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGBackRestTiltPosition.
     */
    @Override
    public float getZGSeatBackrestTiltPosition() {
        String log = "getZGSeatBackrestTiltPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGBackRestTiltPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGHeadrestLengthPosition.
     */
    @Override
    public float getZGSeatHeadrestLengthPosition() {
        String log = "getZGSeatHeadrestLengthPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGHeadrestLengthPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGHeightPosition.
     */
    @Override
    public float getZGSeatHeightPosition() {
        String log = "getZGSeatHeightPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGHeightPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGLegRestExtonPosition.
     */
    @Override
    public float getZGSeatLegRestExtonPosition() {
        String log = "getZGSeatLegRestExtonPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGLegRestExtonPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGLegRestRotPosition.
     */
    @Override
    public float getZGSeatLegRestRotPosition() {
        String log = "getZGSeatLegRestRotPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGLegRestRotPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGLengthPosition.
     */
    @Override
    public float getZGSeatLengthPosition() {
        String log = "getZGSeatLengthPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGLengthPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Key-only float read of ZGShoulderSpprtPosition.
     */
    @Override
    public float getZGSeatShoulderSpprtPosition() {
        String log = "getZGSeatShoulderSpprtPosition";
        LogHelper.i("SeatLog", log);
        ZallezoPlatformRetMessage message =
                getSingleValueResult("Car.Seat.Setting.ZGShoulderSpprtPosition");
        return floatHelper.convert2Data(message);
    }

    /**
     * Passes the context to PlayerManager.getInstance().init; vibrationTrigger and
     * releaseVibrationTrigger reach the player through the same getInstance call.
     */
    @Override
    public void initVibrationTrigger(Context context) {
        PlayerManager.getInstance().init(context);
    }



    /**
     * Registers an event-type observer on Car.Airbag.State, the key getAirbagState reads through
     * getSignalEventResult.
     */
    @Override
    public boolean registerAirbagStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerAirbagStateObserver");
        return registerEventCallback("Car.Airbag.State", observer);
    }

    /**
     * Registers an event observer on Car.Belt.State; unregisterSafeBeltStateObserver removes it
     * from the same key.
     */
    @Override
    public boolean registerSafeBeltStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerSafeBeltStateObserver");
        return registerEventCallback("Car.Belt.State", observer);
    }

    /**
     * Float callback on BackBlstrPosition.
     */
    @Override
    public boolean registerSeatBackBlstrPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBackBlstrPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.BackBlstrPosition", observer);
    }

    /**
     * Float callback on BackrestPosition.
     */
    @Override
    public boolean registerSeatBackrestPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBackrestPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.BackrestPosition", observer);
    }

    /**
     * Both registrations run before the results are combined, so each is attempted. If the driver
     * key succeeds and the pass key fails, the method returns false while the driver registration
     * stays in place.
     */
    @Override
    public boolean registerSeatBackrestSideSupportModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBackrestSideSupportModeObserver");
        boolean driverRsmlt = registerIntCallback("Car.Seat.Setting.BackrestSideSupportMode", observer);
        boolean passengerRsmlt = registerIntCallback("Car.Seat.Setting.BackrestSideSupportModePass", observer);
        LogHelper.i("SeatLog", "registerSeatBackrestSideSupportModeObserver, drive result->" + driverRsmlt + ", pass result->" + passengerRsmlt);
        return driverRsmlt && passengerRsmlt;
    }

    /**
     * Keeps the observer in easyAccessObserver and binds the shared interceptor to
     * EasyAccessState, so the observer hears both its own zone and the 102725 events resent as
     * 102673.
     */
    @Override
    public boolean registerEasyAccessStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerEasyAccessStateObserver");
        // A null observer is turned away with false before the list is touched.
        if (observer == null) {
            LogHelper.w("SeatLog", "registerEasyAccessStateObserver, observer is null");
            return false;
        }
        // The contains check and the add happen under one lock, so two threads cannot add the same
        // observer twice.
        synchronized (easyAccessObserver) {
            // A repeat registration reports true without touching the key binding.
            if (easyAccessObserver.contains(observer)) {
                LogHelper.i("SeatLog", "registerEasyAccessStateObserver, already register");
                return true;
            }
            easyAccessObserver.add(observer);
        }
        // Re-register the shared interceptor so it is bound exactly once
        unregisterIntCallback("Car.Seat.Setting.EasyAccessState", easyAccessInterceptor);
        // The method returns the interceptor's registration result; the observer is already in the
        // list at this point, even if this returns false.
        boolean registerResult = registerIntCallback("Car.Seat.Setting.EasyAccessState", easyAccessInterceptor);
        TagLogger.logBoolean("registerEasyAccessStateObserver-->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Same pattern as registerEasyAccessStateObserver, but with easyAccessModeObserver, the mode
     * interceptor and the EasyAccessMode key.
     */
    @Override
    public  boolean registerEasyAccessModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerEasyAccessModeObserver");
        if (null == observer) {
            LogHelper.w("SeatLog", "registerEasyAccessModeObserver, observer is null");
            return false;
        }
        // The list lock covers only the duplicate check and the add; rebinding the interceptor
        // happens after the lock is released.
        synchronized (easyAccessModeObserver) {
            if (easyAccessModeObserver.contains(observer)) {
                LogHelper.i("SeatLog", "registerEasyAccessModeObserver, already register");
                return true;
            }
            easyAccessModeObserver.add(observer);
        }
        // Re-register the shared interceptor so it is bound exactly once
        unregisterIntCallback("Car.Seat.Setting.EasyAccessMode", easyAccessModeInterceptor);
        // The result of binding the interceptor is what the caller receives.
        boolean registerResult = registerIntCallback("Car.Seat.Setting.EasyAccessMode", easyAccessModeInterceptor);
        TagLogger.logBoolean("registerEasyAccessModeObserver, result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Direct int callback on OneBtnSitting; the observer itself is written into the log.
     */
    @Override
    public boolean registerOneBtnSittingObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerOneBtnSittingObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.OneBtnSitting",observer);
    }

    /**
     * Direct int callback on OneKey2Bed.
     */
    @Override
    public boolean registerOneKey2BedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerOneKey2BedObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.OneKey2Bed",observer);
    }

    /**
     * Direct int callback on ButtonPressed.
     */
    @Override
    public boolean registerButtonPressedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerButtonPressedObserver");
        return registerIntCallback("Car.Seat.Setting.ButtonPressed", observer);
    }

    /**
     * Int callback on LegFlankSupport, with the result logged.
     */
    @Override
    public boolean registerLegFlankSupportStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLegFlankSupportStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.LegFlankSupport", observer);
        TagLogger.logBoolean("registerLegFlankSupportStateObserver result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Float callback on FootPillowUpDownPosition.
     */
    @Override
    public boolean registerFootPillowUpDownPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerFootPillowUpDownPositionObserver");
        boolean registerResult = registerFloatCallback("Car.Seat.Setting.FootPillowUpDownPosition", observer);
        TagLogger.logBoolean("registerFootPillowUpDownPositionObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on FootPillowUpDownMode.
     */
    @Override
    public boolean registerFootPillowUpDownModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFootPillowUpDownModeObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.FootPillowUpDownMode", observer);
        TagLogger.logBoolean("registerFootPillowUpDownModeObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on CushionBlstrUpDownMode.
     */
    @Override
    public boolean registerCushionBlstrUpDownModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerCushionBlstrUpDownModeObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.CushionBlstrUpDownMode", observer);
        TagLogger.logBoolean("registerCushionBlstrUpDownModeObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Float callback on NeckPillowLengthPosition.
     */
    @Override
    public boolean registerNeckPillowLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerNeckPillowLengthPositionObserver");
        boolean registerResult = registerFloatCallback("Car.Seat.Setting.NeckPillowLengthPosition", observer);
        TagLogger.logBoolean("registerNeckPillowLengthPositionObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on NeckPillowLengthMode.
     */
    @Override
    public boolean registerNeckPillowLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerNeckPillowLengthModeObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.NeckPillowLengthMode", observer);
        TagLogger.logBoolean("registerNeckPillowLengthModeObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Registers straight on EasyAccessPosition, with no interceptor or zone aliasing, unlike the
     * EasyAccessMode and EasyAccessState observers.
     */
    @Override
    public boolean registerEasyAccessLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerEasyAccessLevelObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.EasyAccessPosition", observer);
        TagLogger.logBoolean("registerEasyAccessLevelObserver, result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on AllSwitRest; events for the fixed zone 102724 arrive here unfiltered.
     */
    @Override
    public boolean registerAllSeatSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAllSeatSwitRestStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.AllSwitRest", observer);
        TagLogger.logBoolean("registerAllSeatSwitRestStateObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on ChildSitToDirver.
     */
    @Override
    public boolean registerChildSitToDirverStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerChildSitToDirverStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.ChildSitToDirver", observer);
        TagLogger.logBoolean("registerChildSitToDirverStateObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on AutMoveDisplay.
     */
    @Override
    public boolean registerAutMoveDisplayObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutMoveDisplayObserver");
        return registerIntCallback("Car.Seat.Setting.AutMoveDisplay", observer);
    }

    /**
     * Int callback on FirstMiddleRunState.
     */
    @Override
    public boolean registerFistRowMiddleSeatRunStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFistRowMiddleSeatRunStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.FirstMiddleRunState", observer);
        TagLogger.logBoolean("registerFistRowMiddleSeatRunStateObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on CurrrentMoveMode.
     */
    @Override
    public boolean registerCurrrentMoveModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerCurrrentMoveModeObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.CurrrentMoveMode", observer);
        TagLogger.logBoolean("registerCurrrentMoveModeObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on DriverAdjustPassenger.
     */
    @Override
    public boolean registerDriverAdjustPassengerSeatObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDriverAdjustPassengerSeatObserver");
        return registerIntCallback("Car.Seat.Setting.DriverAdjustPassenger" , observer);
    }

    /**
     * Int callback on AdjustStop.
     */
    @Override
    public boolean registerDriverPositionAdjustStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDriverPositionAdjustStopObserver");
        return registerIntCallback("Car.Seat.Setting.AdjustStop", observer);
    }

    /**
     * Int callback on Heating.AutoSeatHeatingLevel.
     */
    @Override
    public boolean registerAutoSeatHeatingLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatHeatingLevelObserver");
        return registerIntCallback("Car.Seat.Heating.AutoSeatHeatingLevel", observer);
    }

    /**
     * Int callback on the short key Heating.TimeMode.
     */
    @Override
    public boolean registerAutoSeatHeatingTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatHeatingTimeModeObserver");
        return registerIntCallback("Car.Seat.Heating.TimeMode", observer);
    }

    /**
     * Int callback on AutHeatModeSwitch.
     */
    @Override
    public boolean registerSeatAutHeatModeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerSeatAutHeatModeStateObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.AutHeatModeSwitch", observer);
    }

    /**
     * Int callback on AutVentnModeSwitch, logging the observer and the result.
     */
    @Override
    public boolean registerSeatAutVentnModeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog","registerSeatAutVentnModeStateObserver:" + observer);
        boolean result = registerIntCallback("Car.Seat.Setting.AutVentnModeSwitch",observer);
        LogHelper.i("SeatLog","registerSeatAutVentnModeStateObserver:" + observer + ", result->" + result);
        return result;
    }

    /**
     * Registers on FirstMiddleAlign for all zones, although getSeatAlignState queries that key
     * only for zone 102674.
     */
    @Override
    public boolean registerSeatAlignStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatAlignStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.FirstMiddleAlign", observer);
        TagLogger.logBoolean("registerSeatAlignStateObserver, register result->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on RestoreDftag.
     */
    @Override
    public boolean registerRestoreDftagObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRestoreDftagObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.RestoreDftag", observer);
    }

    /**
     * Int callback on BackrestMode.
     */
    @Override
    public boolean registerBackrestModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerBackrestModeObserver");
        return registerIntCallback("Car.Seat.Setting.BackrestMode", observer);
    }

    /**
     * Int callback on Ventilation.AutoSeatVentilationLevel.
     */
    @Override
    public boolean registerAutoSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatVentilationLevelObserver");
        return registerIntCallback("Car.Seat.Ventilation.AutoSeatVentilationLevel", observer);
    }

    /**
     * Int callback on Ventilation.AutoSeatVentilationTimeMode.
     */
    @Override
    public boolean registerAutoSeatVentilationTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatVentilationTimeModeObserver");
        return registerIntCallback("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", observer);
    }

    /**
     * Int callback on Massage.AutoMassageLevel.
     */
    @Override
    public boolean registerAutoSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatMassageLevelObserver");
        return registerIntCallback("Car.Seat.Massage.AutoMassageLevel", observer);
    }

    /**
     * Int callback on Massage.AutoMassageTime.
     */
    @Override
    public boolean registerAutoSeatMassageTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerAutoSeatMassageTimeObserver");
        return registerIntCallback("Car.Seat.Massage.AutoMassageTime", observer);
    }

    /**
     * Int callback on FootPillowUpDownQf; the log and the return share a single line.
     */
    @Override
    public boolean registerFootPillowUpDownQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFootPillowUpDownQfObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.FootPillowUpDownQf", observer);
        TagLogger.logBoolean("registerFootPillowUpDownQfObserver, register result->", result, "SeatLog");return result;
    }

    /**
     * Int callback on NeckPillowLengthQf.
     */
    @Override
    public boolean registerNeckPillowLengthQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerNeckPillowLengthQfObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.NeckPillowLengthQf", observer);
        TagLogger.logBoolean("registerNeckPillowLengthQfObserver, register result->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on LegRstHeiPercPosnQf.
     */
    @Override
    public boolean registerLegRstHeiPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLegRstHeiPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.LegRstHeiPercPosnQf", observer);
    }

    /**
     * Int callback on LegRstLenPercPosnQf.
     */
    @Override
    public boolean registerLegRstLenPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerLegRstLenPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.LegRstLenPercPosnQf", observer);
    }

    /**
     * Int callback on FrntHeiPercPosnQf.
     */
    @Override
    public boolean registerFrntHeiPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerFrntHeiPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.FrntHeiPercPosnQf", observer);
    }

    /**
     * Int callback on HeiPercPosnQf.
     */
    @Override
    public boolean registerHeiPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerHeiPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.HeiPercPosnQf", observer);
    }

    /**
     * Int callback on HedHozlPosnQf.
     */
    @Override
    public boolean registerHedHozlPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerHedHozlPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.HedHozlPosnQf", observer);
    }
    //坐垫上抬
    @Override
    public boolean registerCushionTiltPositionObserver(IFunctionFloatValueObserver observer) {
        // Float callback on CushionTiltPosition, the key setCushionTiltPosition writes.
        LogHelper.i("SeatLog","registerCushionTiltPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.CushionTiltPosition", observer);
    }

    /**
     * Int callback on ChildSitOppositeParent.
     */
    @Override
    public boolean registerChildSitOppositeParentStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerChildSitOppositeParentStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.ChildSitOppositeParent", observer);
        TagLogger.logBoolean("registerChildSitOppositeParentStateObserver, register result->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on ParentChildRest.
     */
    @Override
    public boolean registerParentChildRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerParentChildRestStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.ParentChildRest", observer);
        TagLogger.logBoolean("registerParentChildRestStateObserver, register result->", result, "SeatLog");
        return result;
    }

    //拓展腰垫
    @Override
    public boolean registerDisplaySpplFctHorizontalModeObserver(IFunctionIntValueObserver observer) {
        // Registers on LumbarExtendedMode, so this observer gets the same events as
        // registerSeatLumbarExtendedModeObserver.
        LogHelper.i("SeatLog", "registerDisplaySpplFctHorizontalModeObserver:" + observer);
        return  registerIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer );
    }
    //高度腰垫
    @Override
    public boolean registerDisplaySpplFctVerticalModeObserver(IFunctionIntValueObserver observer) {
        // Registers on LumbarHeightMode, the key registerSeatLumbarHeightModeObserver also uses.
        LogHelper.i("SeatLog", "registerDisplaySpplFctVerticalModeObserver:" + observer);
        return  registerIntCallback("Car.Seat.Setting.LumbarHeightMode", observer );
    }

    /**
     * Int callback on DisplaySpplFct.
     */
    @Override
    public boolean registerDisplaySpplFctObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerDisplaySpplFctObserver");
        return  registerIntCallback("Car.Seat.Setting.DisplaySpplFct", observer);
    }
    /**
     * Int callback on RSDSeatHeatMode.
     */
    @Override
    public boolean registerRSDSeatHeatModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRSDSeatHeatModeObserver");
        boolean resultRsdSeatHeatModeResult = registerIntCallback("Car.Seat.Setting.RSDSeatHeatMode", observer);
        TagLogger.logBoolean("registerRSDSeatHeatModeObserver, register result->", resultRsdSeatHeatModeResult, "SeatLog");
        return resultRsdSeatHeatModeResult;
    }

    /**
     * Int callback on RSDSeatHeatLevel.
     */
    @Override
    public boolean registerRSDSeatHeatLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRSDSeatHeatLevelObserver");
        boolean resultRsdSeatHeatLevelResult = registerIntCallback("Car.Seat.Setting.RSDSeatHeatLevel", observer);
        TagLogger.logBoolean("registerRSDSeatHeatLevelObserver, register result->", resultRsdSeatHeatLevelResult, "SeatLog");
        return resultRsdSeatHeatLevelResult;
    }

    /**
     * Int callback on RSDSeatHeatLevelAutomatic.
     */
    @Override
    public boolean registerRSDSeatHeatLevelAutomaticObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerRSDSeatHeatLevelAutomaticObserver");
        boolean resultRsdSeatHeatLevelAutomaticResult = registerIntCallback("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", observer);
        TagLogger.logBoolean("registerRSDSeatHeatLevelAutomaticObserver, register result->", resultRsdSeatHeatLevelAutomaticResult, "SeatLog");
        return resultRsdSeatHeatLevelAutomaticResult;
    }

    //大空间模式
    @Override
    public boolean registerLagerSpaceStateObserver(IFunctionIntValueObserver observer) {
        // Int callback on LagerSpace.
        LogHelper.i("SeatLog", "registerLagerSpaceStateObserver");
        boolean registerResult = registerIntCallback("Car.Seat.Setting.LagerSpace", observer);
        TagLogger.logBoolean("registerLagerSpaceStateObserver, register result->", registerResult, "SeatLog");
        return registerResult;
    }

    /**
     * Int callback on PowerSavingMode.
     */
    @Override
    public boolean registerPowerSavingModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerPowerSavingModeObserver");
        boolean powerSavingModeResult = registerIntCallback("Car.Seat.PowerSavingMode", observer);
        TagLogger.logBoolean("registerPowerSavingModeObserver, register result->", powerSavingModeResult, "SeatLog");
        return powerSavingModeResult;
    }

    /**
     * Int callback on OccupationStateFirstRow, unlike registerSeatOccupationStateObserver, which
     * uses an event callback.
     */
    @Override
    public boolean registerFirstRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerFirstRowOccupationStateObserver");
        boolean result = registerIntCallback("Car.Seat.OccupationStateFirstRow", observer);
        TagLogger.logBoolean("registerFirstRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    // Seat observer registrations that log and forward to the shared callback helpers.

    @Override
    public boolean registerSeatCushionExtensionModeObserver(IFunctionIntValueObserver observer) {
        // Int callback on CushionExtensionMode.
        LogHelper.i("SeatLog", "registerSeatCushionExtensionModeObserver");
        return registerIntCallback("Car.Seat.Setting.CushionExtensionMode", observer);
    }

    /**
     * Int callback on BolsterFlowUpMode.
     */
    @Override
    public boolean registerSeatBolsterFlowUpModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBolsterFlowUpModeObserver");
        return registerIntCallback("Car.Seat.Setting.BolsterFlowUpMode", observer);
    }

    /**
     * Float callback on CushionBlstrPosition.
     */
    @Override
    public boolean registerSeatCushionBlstrPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionBlstrPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.CushionBlstrPosition", observer);
    }

    /**
     * Float callback on CushionExtnPosition.
     */
    @Override
    public boolean registerSeatCushionExtnPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionExtnPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.CushionExtnPosition", observer);
    }


    /**
     * Registers on BolsterFlowUpSwitch, the key getSeatBolsterFlowUpState reads.
     */
    @Override
    public boolean registerSeatBolsterFlowUpStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBolsterFlowUpStateObserver");
        return registerIntCallback("Car.Seat.Setting.BolsterFlowUpSwitch", observer);
    }

    /**
     * Event callback on OccupationState, matching getSeatOccupationState's getSignalEventResult
     * read.
     */
    @Override
    public boolean registerSeatOccupationStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatOccupationStateObserver");
        return registerEventCallback("Car.Seat.OccupationState", observer);
    }

    /**
     * Event callback on Car.Seat.Pressure.
     */
    @Override
    public boolean registerSeatPressureObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatPressureObserver");
        return registerEventCallback("Car.Seat.Pressure", observer);
    }

    /**
     * Int callback on BossKeyState.
     */
    @Override
    public boolean registerSeatBossKeyStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatBossKeyStateObserver");
        return registerIntCallback("Car.Seat.Setting.BossKeyState", observer);
    }

    /**
     * Int callback on OneKeyBedState.
     */
    @Override
    public boolean registerSeatOneKeyBedStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatOneKeyBedStateObserver");
        return registerIntCallback("Car.Seat.Setting.OneKeyBedState", observer);
    }

    /**
     * Int callback on RestPatternState.
     */
    @Override
    public boolean registerSeatRestPatternStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRestPatternStateObserver");
        return registerIntCallback("Car.Seat.Setting.RestPatternState", observer);
    }

    /**
     * Int callback on RestPatternAlarmState.
     */
    @Override
    public boolean registerSeatRestPatternAlarmStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRestPatternAlarmStateObserver");
        return registerIntCallback("Car.Seat.Setting.RestPatternAlarmState", observer);
    }

    /**
     * Int callback on RestPatternAlarmTime.
     */
    @Override
    public boolean registerSeatRestPatternAlarmTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRestPatternAlarmTimeObserver");
        return registerIntCallback("Car.Seat.Setting.RestPatternAlarmTime", observer);
    }

    /**
     * Int callback on Massage.State.
     */
    @Override
    public boolean registerSeatMassageStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatMassageStateObserver");
        return registerIntCallback("Car.Seat.Massage.State", observer);
    }

    /**
     * Int callback on Massage.Program.
     */
    @Override
    public boolean registerSeatMassageProgramObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatMassageProgramObserver");
        return registerIntCallback("Car.Seat.Massage.Program", observer);
    }

    /**
     * Int callback on Massage.Level.
     */
    @Override
    public boolean registerSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatMassageLevelObserver");
        return registerIntCallback("Car.Seat.Massage.Level", observer);
    }

    /**
     * Int callback on Ventilation.Level.
     */
    @Override
    public boolean registerSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatVentilationLevelObserver");
        return registerIntCallback("Car.Seat.Ventilation.Level", observer);
    }

    /**
     * Int callback on Heating.Level.
     */
    @Override
    public boolean registerSeatHeatingLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeatingLevelObserver");
        return registerIntCallback("Car.Seat.Heating.Level", observer);
    }

    /**
     * Float callback on HeightPosition.
     */
    @Override
    public boolean registerSeatHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeightPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.HeightPosition", observer);
    }

    /**
     * Int callback on the Height key.
     */
    @Override
    public boolean registerSeatHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeightModeObserver");
        return registerIntCallback("Car.Seat.Setting.Height", observer);
    }

    /**
     * Float callback on LengthPosition.
     */
    @Override
    public boolean registerSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLengthPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.LengthPosition", observer);
    }

    /**
     * Both registrations are attempted, and the method returns true only if both succeed. For
     * example, first-middle true and other false returns false and leaves the first registration
     * in place.
     */
    @Override
    public boolean registerSeatLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLengthModeObserver");
        // The length mode is reported on two signals: first/middle row adjust mode and the generic length
        boolean semFirstMiddle = registerIntCallback("Car.Seat.Setting.FirstMiddleAdjustMode", observer);
        boolean semOther = registerIntCallback("Car.Seat.Setting.Length", observer);
        LogHelper.i("SeatLog", "registerSeatLengthModeObserver, first middle->" + semFirstMiddle + ", other->" + semOther);
        return semFirstMiddle && semOther;
    }

    /**
     * Int callback on LumbarHeightMode.
     */
    @Override
    public boolean registerSeatLumbarHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLumbarHeightModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LumbarHeightMode", observer);
        TagLogger.logBoolean("registerSeatLumbarHeightModeObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Float callback on LumbarHeightPosition.
     */
    @Override
    public boolean registerSeatLumbarHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLumbarHeightPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.LumbarHeightPosition", observer);
    }

    /**
     * Int callback on LumbarExtendedMode.
     */
    @Override
    public boolean registerSeatLumbarExtendedModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLumbarExtendedModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer);
        TagLogger.logBoolean("registerSeatLumbarExtendedModeObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on LegSupportLengthMode.
     */
    @Override
    public boolean registerSeatLegSupportLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportLengthModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LegSupportLengthMode", observer);
        TagLogger.logBoolean("registerSeatLegSupportLengthModeObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Float callback on LegSupportLengthPosition.
     */
    @Override
    public boolean registerSeatLegSupportLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportLengthPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.LegSupportLengthPosition", observer);
    }

    /**
     * Int callback on LegSupportLengthQf.
     */
    @Override
    public boolean registerSeatLegSupportLengthQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportLengthQfObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LegSupportLengthQf", observer);
        TagLogger.logBoolean("registerSeatLegSupportLengthQfObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on LegSupportHeightMode.
     */
    @Override
    public boolean registerSeatLegSupportHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportHeightModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.LegSupportHeightMode", observer);
        TagLogger.logBoolean("registerSeatLegSupportHeightModeObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Float callback on LegSupportHeightPosition.
     */
    @Override
    public boolean registerSeatLegSupportHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatLegSupportHeightPositionObserver");
        boolean success = registerFloatCallback("Car.Seat.Setting.LegSupportHeightPosition", observer);
        TagLogger.logBoolean("registerSeatLegSupportHeightPositionObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on HeadrestTiltMode.
     */
    @Override
    public boolean registerSeatHeadrestTiltModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestTiltModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestTiltMode", observer);
        TagLogger.logBoolean("registerSeatHeadrestTiltModeObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on HeadrestHeightMode.
     */
    @Override
    public boolean registerSeatHeadrestHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestHeightModeObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestHeightMode", observer);
        TagLogger.logBoolean("registerSeatHeadrestHeightModeObserver, result->", success, "SeatLog");
        return success;
    }

    /**
     * Float callback on HeadrestTiltPosition.
     */
    @Override
    public boolean registerSeatHeadrestTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestTiltPositionObserver");
        boolean success = registerFloatCallback("Car.Seat.Setting.HeadrestTiltPosition", observer);
        TagLogger.logBoolean("registerSeatHeadrestTiltPositionObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Float callback on HeadrestHeightPosition.
     */
    @Override
    public boolean registerSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestHeightPositionObserver");
        boolean success = registerFloatCallback("Car.Seat.Setting.HeadrestHeightPosition", observer);
        TagLogger.logBoolean("registerSeatHeadrestHeightPositionObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on HeadrestHeightQf.
     */
    @Override
    public boolean registerSeatHeadrestHeightQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestHeightQfObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestHeightQf", observer);
        TagLogger.logBoolean("registerSeatHeadrestHeightQfObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on HeadrestTiltQf.
     */
    @Override
    public boolean registerSeatHeadrestTiltQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatHeadrestTiltQfObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.HeadrestTiltQf", observer);
        TagLogger.logBoolean("registerSeatHeadrestTiltQfObserver result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on RotationState.
     */
    @Override
    public boolean registerSeatRotStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.RotationState", observer);
        TagLogger.logBoolean("registerSeatRotStateObserver, result->", success, "SeatLog");
        return success;
    }

    /**
     * Registers on FirstMiddleFoldSafe for all zones, although getSeatFoldSafeState queries it
     * only for zone 102674.
     */
    @Override
    public boolean registerSeatFoldSafeStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatFoldSafeStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.FirstMiddleFoldSafe", observer);
        TagLogger.logBoolean("registerSeatFoldSafeStateObserver, register result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on SeatFootPedalAdj.
     */
    @Override
    public boolean registerSeatFootPedalAdjObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatFootPedalAdjObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.SeatFootPedalAdj", observer);
        TagLogger.logBoolean("registerSeatFootPedalAdjObserver, register result->", success, "SeatLog");
        return success;
    }

    /**
     * Int callback on RotateBlocked.
     */
    @Override
    public boolean registerSeatRotateBlockedStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotateBlockedStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.RotateBlocked", observer);
        TagLogger.logBoolean("registerSeatRotateBlockedStateObserver, register result->", success, "SeatLog");
        return success;
    }


    /**
     * Int callback on SeatFault.
     */
    @Override
    public boolean registerSeatFaultStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatFaultStateObserver");
        boolean success = registerIntCallback("Car.Seat.Setting.SeatFault", observer);
        TagLogger.logBoolean("registerSeatFaultStateObserver, register result->", success, "SeatLog");
        return success;
    }


    /**
     * Int callback on RotationAngle.
     */
    @Override
    public boolean registerSeatRotAngleObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotAngleObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.RotationAngle", observer);
    }

    /**
     * Int callback on StopAllAction.
     */
    @Override
    public boolean registerSeatStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatStopObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.StopAllAction", observer);
    }

    /**
     * Int callback on CushionTiltMode.
     */
    @Override
    public boolean registerSeatCushionTiltModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionTiltModeObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.CushionTiltMode", observer);
        TagLogger.logBoolean("registerSeatCushionTiltModeObserver result ->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on CushionSideSupportMode.
     */
    @Override
    public boolean registerSeatCushionSideSupportModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatCushionSideSupportModeObserver");
        return registerIntCallback("Car.Seat.Setting.CushionSideSupportMode", observer);
    }

    /**
     * Int callback on SuperControl.
     */
    @Override
    public boolean registerSeatSuperControlModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatSuperControlModeObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SuperControl", observer);
        TagLogger.logBoolean("registerSeatSuperControlModeObserver, result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on RotateConditions.
     */
    @Override
    public boolean registerSeatRotateConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotateConditionsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.RotateConditions", observer);
        TagLogger.logBoolean("registerSeatRotateConditionsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on RotatePreConditions.
     */
    @Override
    public boolean registerSeatRotatePreConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotatePreConditionsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.RotatePreConditions", observer);
        TagLogger.logBoolean("registerSeatRotatePreConditionsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on RotateRecoverConditions.
     */
    @Override
    public boolean registerSeatRotateRecoverConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatRotateRecoverConditionsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.RotateRecoverConditions", observer);
        TagLogger.logBoolean("registerSeatRotateRecoverConditionsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on SeatSoftLimit.
     */
    @Override
    public boolean registerSeatSoftLimitStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSeatSoftLimitStateObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SeatSoftLimit", observer);
        TagLogger.logBoolean("registerSeatSoftLimitStateObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on SecRowOneKeyToBed.
     */
    @Override
    public boolean registerSecRowOneKeyToBedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowOneKeyToBedObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SecRowOneKeyToBed", observer);
        TagLogger.logBoolean("registerSecRowOneKeyToBedObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on SeatHeatBackrest.
     */
    @Override
    public boolean registerSecRowSeatHeatBackrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatBackrestObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SeatHeatBackrest", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatBackrestObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on the short Cushion key.
     */
    @Override
    public boolean registerSecRowSeatHeatCushionObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatCushionObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.Cushion", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatCushionObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on the Foot key.
     */
    @Override
    public boolean registerSecRowSeatHeatFootObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatFootObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.Foot", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatFootObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on LeftArmrest.
     */
    @Override
    public boolean registerSecRowSeatHeatLeftArmrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatLeftArmrestObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.LeftArmrest", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatLeftArmrestObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on LegRests.
     */
    @Override
    public boolean registerSecRowSeatHeatLegRestsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatLegRestsObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.LegRests", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatLegRestsObserver, register result->", callback, "SeatLog");
        return callback;
    }

    /**
     * Int callback on SecRowSeatHeatNeck.
     */
    @Override
    public boolean registerSecRowSeatHeatNeckObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatNeckObserver");
        boolean callback = registerIntCallback("Car.Seat.Setting.SecRowSeatHeatNeck", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatNeckObserver, register result->", callback, "SeatLog");
        return callback;
    }



    /**
     * Hands release to PlayerManager.getInstance(), the same access path that initVibrationTrigger
     * uses.
     */
    @Override
    public void releaseVibrationTrigger() {
        PlayerManager.getInstance().release();
    }

    /**
     * Writes an int to EasyAccessPosition with no zone swap. The reply is turned into a Boolean
     * and unboxed with booleanValue() before being logged and returned.
     */
    @Override
    public boolean setEasyAccessLevel(int seat, int level) {
        LogHelper.d("SeatLog", "setEasyAccessLevel====>zoneId=" + seat + "&controlType=" + level);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.EasyAccessPosition", seat, level);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setEasyAccessLevel====>zoneId=", seat,
                "&controlType=", level, "result->"), result, "SeatLog");
        return result;
    }

    /**
     * Swaps 102675 for 102724 before writing, so a caller using 102675 sets the value that
     * getEasyAccessMode(102675) later reads; the result log shows the swapped zone.
     */
    @Override
    public boolean setEasyAccessMode(int seat, int level) {
        LogHelper.d("SeatLog", "setEasyAccessMode====>zoneId=" + seat + "&controlType=" + level);
        if (seat == 102675) {
            LogHelper.i("SeatLog", "setEasyAccessMode, zone change!!!102675-->102724");
            seat = 102724;
        }
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.EasyAccessMode", seat, level);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setEasyAccessMode====>zoneId=", seat,
                "&controlType=", level, "result->"), result, "SeatLog");
        return result;
    }

    /**
     * Swaps 102673 for 102725 on EasyAccessState, the same pair used by the getter and the
     * interceptor. For example, setEasyAccessOnOff(102673, v) writes v at 102725, and observers
     * hear it again as 102673.
     */
    @Override
    public boolean setEasyAccessOnOff(int seat, int driverControlType) {
        TagLogger.logTwoInts("setEasyAccessOnOff====>zoneId=", seat, "&controlType=", driverControlType, "SeatLog");
        if (seat == 102673) {
            LogHelper.i("SeatLog", "setEasyAccessOnOff, zone change!!!102673-->102725");
            seat = 102725;
        }
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.EasyAccessState", seat, driverControlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes RSDSeatHeatLevel for the zone and logs the boolean result through appendBoolAndLog.
     */
    @Override
    public boolean setRSDSeatHeatLevel(int zone, int heatLevel) {
        TagLogger.logTwoInts("setRSDSeatHeatLevel====>zoneId->", zone, ", mode=", heatLevel, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RSDSeatHeatLevel", zone, heatLevel);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setRSDSeatHeatLevel====>zoneId->", zone,
                ", position=", heatLevel, ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes RSDSeatHeatLevelAutomatic for the zone and logs the result.
     */
    @Override
    public boolean setRSDSeatHeatLevelAutomatic(int zone, int heatLevelSts) {
        TagLogger.logTwoInts("setRSDSeatHeatLevelAutomatic====>zoneId->", zone, ", mode=", heatLevelSts, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", zone,
                heatLevelSts);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setRSDSeatHeatLevelAutomatic====>zoneId->",
                zone, ", position=", heatLevelSts, ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes NeckPillowLengthMode for the zone, followed by a result log.
     */
    @Override
    public boolean setNeckPillowLengthMode(int zone, int mode) {
        TagLogger.logTwoInts("setNeckPillowLengthMode====>zoneId->", zone, ", mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.NeckPillowLengthMode", zone, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setNeckPillowLengthMode====>zoneId->", zone,
                ", mode=", mode, ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes CushionBlstrUpDownMode for the zone.
     */
    @Override
    public boolean setCushionBlstrUpDownMode(int zone, int mode) {
        TagLogger.logTwoInts("setCushionBlstrUpDownMode====>zoneId->", zone, ", mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionBlstrUpDownMode", zone, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setCushionBlstrUpDownMode====>zoneId->",
                zone, ", position=", mode, ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes FootPillowUpDownMode for the zone.
     */
    @Override
    public boolean setFootPillowUpDownMode(int zone, int mode) {
        TagLogger.logTwoInts("setFootPillowUpDownMode====>zoneId->", zone, ", mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.FootPillowUpDownMode", zone, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setFootPillowUpDownMode====>zoneId->", zone,
                ", mode=", mode, ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes OneBtnSitting and returns the converted result without a result log.
     */
    @Override
    public boolean setOneBtnSitting(int seat, int controlType) {
        TagLogger.logTwoInts("setOneBtnSitting====>zoneId=", seat, "&mode=", controlType, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.OneBtnSitting", seat, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes OneKey2Bed for the zone.
     */
    @Override
    public boolean setOneKey2Bed(int seat, int controlType) {
        TagLogger.logTwoInts("setOneKey2Bed====>zoneId=", seat, "&mode=", controlType, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.OneKey2Bed", seat, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes ParentChildRest for the caller's zone, then logs the result.
     */
    @Override
    public boolean setParentChildRestState(int zone, int state) {
        TagLogger.logTwoInts("setParentChildRestState====>zoneId->", zone, ", state=", state, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.ParentChildRest", zone, state);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setParentChildRestState====>zoneId->", zone,
                ", state=", state, ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes LegFlankSupport for the zone, the key getLegFlankSupportState reads.
     */
    @Override
    public boolean setLegFlankSupportMode(int seat, int controlType) {
        TagLogger.logTwoInts("setLegFlankSupportMode====>zoneId=", seat, "&controlType=", controlType, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LegFlankSupport", seat, controlType);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setLegFlankSupportMode====>zoneId=", seat,
                "&controlType=", controlType, ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes a float with setZoneFloatValue rather than setZoneIntResult.
     */
    @Override
    public boolean setCushionTiltPosition(int zone, float position) {
        LogHelper.i("SeatLog", "setCushionTiltPosition====>zoneId=" + zone + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.CushionTiltPosition", zone, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes BackrestMode for the zone.
     */
    @Override
    public boolean setBackrestMode(int zoneId, int mode) {
        TagLogger.logTwoInts("setBackrestMode====>zoneId=", zoneId, "&mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.BackrestMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Int callback on VibratorBackCushSwtReq, logging the observer and the result.
     */
    @Override
    public boolean registerVibratorBackCushSwtReqStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerVibratorBackCushSwtReqStateObserver:" + observer);
        boolean result = registerIntCallback("Car.Seat.Setting.VibratorBackCushSwtReq", observer);
        LogHelper.i("SeatLog", "registerVibratorBackCushSwtReqStateObserver:" + observer + ", result->" + result);
        return result;
    }

    /**
     * Int callback on VibratorSwtReq, whose getter and setter pin zone 102724.
     */
    @Override
    public boolean registerVibrateSwtReqObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerVibrateSwtReqObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.VibratorSwtReq", observer);
    }

    /**
     * Int callback on VibratorIntenSwtReq.
     */
    @Override
    public boolean registerVibratorIntenSwtReqObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerVibratorIntenSwtReqObserver:" + observer);
        return registerIntCallback("Car.Seat.Setting.VibratorIntenSwtReq", observer);
    }

    /**
     * Writes Heating.TimeMode for the seat zone.
     */
    @Override
    public boolean setAutoSeatHeatingTimeMode(int seatId, int state) {
        TagLogger.logTwoInts("setAutoSeatHeatingTimeMode====>zoneId=", seatId, "&mode=", state, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Heating.TimeMode", seatId, state);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Heating.AutoSeatHeatingLevel.
     */
    @Override
    public boolean setAutoSeatHeatingLevel(int seatId, int level) {
        TagLogger.logTwoInts("setAutoSeatHeatingLevel====>zoneId=", seatId, "&level=", level, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Heating.AutoSeatHeatingLevel", seatId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Ventilation.AutoSeatVentilationTimeMode.
     */
    @Override
    public boolean setAutoSeatVentilationTimeMode(int seatId, int state) {
        TagLogger.logTwoInts("setAutoSeatVentilationTimeMode====>zoneId=", seatId, "&mode=", state, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", seatId,
                state);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Ventilation.AutoSeatVentilationLevel.
     */
    @Override
    public boolean setAutoSeatVentilationLevel(int seatId, int level) {
        TagLogger.logTwoInts("setAutoSeatVentilationLevel====>zoneId=", seatId, "&level=", level, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Ventilation.AutoSeatVentilationLevel", seatId,
                level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Massage.AutoMassageTime for the seat zone.
     */
    @Override
    public boolean setAutoSeatMassageTime(int seatId, int timeSta) {
        TagLogger.logTwoInts("setAutoSeatMassageTime====>zoneId=", seatId, "&timeId", timeSta, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.AutoMassageTime", seatId, timeSta);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Massage.AutoMassageLevel.
     */
    @Override
    public boolean setAutoSeatMassageLevel(int seatId, int level) {
        TagLogger.logTwoInts("setAutoSeatMassageLevel====>zoneId=", seatId, "&levelId", level, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.AutoMassageLevel", seatId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes AllSwitRest at the fixed zone 102724, the zone its getter reads.
     */
    @Override
    public boolean setAllSeatSwitRestState(int type) {
        TagLogger.logInt("setAllSeatSwitRestState====>state=", type, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.AllSwitRest", 102724, type);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setAllSeatSwitRestState====>state=" + type + ", result->" + result);
        return result;
    }

    /**
     * Writes DriverAdjustPassenger with setIntValue and no zone, in line with its zone-less
     * getter.
     */
    @Override
    public boolean setDriverAdjustPassengerSeatOnOff(int state) {
        LogHelper.i("SeatLog", "setDriverAdjustPassengerSeatOnOff====>controlType=" + state);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.DriverAdjustPassenger", state);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes LagerSpace at zone 102724.
     */
    @Override
    public boolean setLagerSpaceState(int state) {
        TagLogger.logInt("setLagerSpaceState====>state=", state, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LagerSpace", 102724, state);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setLagerSpaceState====>state=" + state + ", result ->" + result);
        return result;
    }

    /**
     * Writes ChildSitOppositeParent at zone 102724.
     */
    @Override
    public boolean setChildSitOppositeParentState(int type) {
        TagLogger.logInt("setChildSitOppositeParentState====>state=", type, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.ChildSitOppositeParent", 102724, type);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setChildSitOppositeParentState====>state=" + type + ", result->" + result);
        return result;
    }

    /**
     * Writes ChildSitToDirver at zone 102724.
     */
    @Override
    public boolean setChildSitToDirverState(int type) {
        TagLogger.logInt("setChildSitToDirverState====>state=", type, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.ChildSitToDirver", 102724, type);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setChildSitToDirverState====>state=" + type + ", result->" + result);
        return result;
    }

    /**
     * Writes DisplaySpplFct for the seat zone.
     */
    @Override
    public boolean setDisplaySpplFct(int seat, int logic) {
        TagLogger.logTwoInts("setDisplaySpplFct====>zoneId=", seat, "&mode=", logic, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.DisplaySpplFct", seat, logic);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes AutMoveDisplay for the seat zone.
     */
    @Override
    public boolean setAutMoveDisplay(int seat, int logic) {
        TagLogger.logTwoInts("setAutMoveDisplay====>zoneId=", seat, "&mode=", logic, "SeatLog");
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.AutMoveDisplay", seat, logic);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Int callback on SwitRest.
     */
    @Override
    public boolean registerSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSwitRestStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SwitRest", observer);
        TagLogger.logBoolean("registerSwitRestStateObserver, register result->", result, "SeatLog");
        return result;
    }

    /**
     * Float callback on ZGHeightPosition.
     */
    @Override
    public boolean registerZGSeatHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatHeightPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGHeightPosition", observer);
    }

    /**
     * Float callback on ZGLengthPosition.
     */
    @Override
    public boolean registerZGSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatLengthPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGLengthPosition", observer);
    }

    /**
     * Float callback on ZGBackRestTiltPosition.
     */
    @Override
    public boolean registerZGSeatBackrestTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatBackrestTiltPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGBackRestTiltPosition", observer);
    }

    /**
     * Float callback on ZGBackRestAGPosition.
     */
    @Override
    public boolean registerZGSeatBackrestAGPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatBackrestAGPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGBackRestAGPosition", observer);
    }

    /**
     * Float callback on ZGHeadrestHeightPosition.
     */
    @Override
    public boolean registerZGSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatHeadrestHeightPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGHeadrestHeightPosition", observer);
    }

    /**
     * Float callback on ZGHeadrestLengthPosition.
     */
    @Override
    public boolean registerZGSeatHeadrestLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatHeadrestLengthPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGHeadrestLengthPosition", observer);
    }

    /**
     * Float callback on ZGShoulderSpprtPosition.
     */
    @Override
    public boolean registerZGSeatShoulderSpprtPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatShoulderSpprtPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGShoulderSpprtPosition", observer);
    }

    /**
     * Float callback on ZGLegRestExtonPosition.
     */
    @Override
    public boolean registerZGSeatLegRestExtonPosition(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatLegRestExtonPosition");
        return registerFloatCallback("Car.Seat.Setting.ZGLegRestExtonPosition", observer);
    }

    /**
     * Float callback on ZGLegRestRotPosition.
     */
    @Override
    public boolean registerZGSeatLegRestRotPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "registerZGSeatLegRestRotPositionObserver");
        return registerFloatCallback("Car.Seat.Setting.ZGLegRestRotPosition", observer);
    }

    /**
     * Int callback on OccupationStateSecondRow.
     */
    @Override
    public boolean registerSecondRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerSecondRowOccupationStateObserver");
        boolean result = registerIntCallback("Car.Seat.OccupationStateSecondRow", observer);
        TagLogger.logBoolean("registerSecondRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on SecondStageLift.
     */
    @Override
    public boolean registerSecondStageLiftModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerSecondStageLiftModeObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SecondStageLift", observer);
        TagLogger.logBoolean("registerSecondStageLiftModeObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on SecondStageLiftPosition; the getter returns this position as an int.
     */
    @Override
    public boolean registerSecondStageLiftPosObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerSecondStageLiftPosObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SecondStageLiftPosition", observer);
        TagLogger.logBoolean("registerSecondStageLiftPosObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on OccupationStateThirdRow.
     */
    @Override
    public boolean registerThirdRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "registerThirdRowOccupationStateObserver");
        boolean result = registerIntCallback("Car.Seat.OccupationStateThirdRow", observer);
        TagLogger.logBoolean("registerThirdRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on RightArmrest.
     */
    @Override
    public boolean registerSecRowSeatHeatRightArmrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSecRowSeatHeatRightArmrestObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.RightArmrest", observer);
        TagLogger.logBoolean("registerSecRowSeatHeatRightArmrestObserver, register result->", result,
                "SeatLog");
        return result;
    }

    /**
     * Int callback on SuperControlOff.
     */
    @Override
    public boolean registerSuperControlOffStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSuperControlOffStateObserver");
        boolean result = registerIntCallback("Car.Seat.Setting.SuperControlOff", observer);
        TagLogger.logBoolean("registerSuperControlOffStateObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * Int callback on ShldPercPosnQf.
     */
    @Override
    public boolean registerShldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerShldPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.ShldPercPosnQf", observer);
    }

    /**
     * Int callback on SldPercPosnQf.
     */
    @Override
    public boolean registerSldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "registerSldPercPosnQfObserver");
        return registerIntCallback("Car.Seat.Setting.SldPercPosnQf", observer);
    }

    /*
     * seat proxy class
     */

    @Override
    public boolean setRSDSeatHeatMode(int zoneId, int position) {
        // Writes RSDSeatHeatMode for the zone. The result log is built by plain string
        // concatenation into a StringBuilder.
        LogHelper.d("SeatLog", "setRSDSeatHeatMode====>zoneId->" + zoneId + ", mode=" + position);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RSDSeatHeatMode", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setRSDSeatHeatMode====>zoneId->" + zoneId + ", position=" + position + ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes RestoreDftag for the zone.
     */
    @Override
    public boolean setRestoreDftag(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setRestoreDftag====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestoreDftag", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes AutHeatModeSwitch and logs the result.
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
     * Writes AutVentnModeSwitch; the result log labels the boolean as onOff.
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
     * Float write of BackrestPosition through setZoneFloatValue.
     */
    @Override
    public boolean setSeatBackrestPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatBackrestPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.BackrestPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone 102675 writes BackrestSideSupportModePass, and any other zone writes
     * BackrestSideSupportMode, the same split that the getter and the support check use.
     */
    @Override
    public boolean setSeatBackrestSideSupportMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatBackrestSideSupportMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message;
        // zone 102675 uses its own property
        if (zoneId == 102675) {
            message = setZoneIntResult("Car.Seat.Setting.BackrestSideSupportModePass", zoneId, mode);
        } else {
            message = setZoneIntResult("Car.Seat.Setting.BackrestSideSupportMode", zoneId, mode);
        }
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatBackrestSideSupportMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes BolsterFlowUpMode.
     */
    @Override
    public boolean setSeatBolsterFlowUpMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatBolsterFlowUpMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.BolsterFlowUpMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes BolsterFlowUpSwitch, the key getSeatBolsterFlowUpState reads.
     */
    @Override
    public boolean setSeatBolsterFlowUpOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatBolsterFlowUpOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.BolsterFlowUpSwitch", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone-less write of BossKeyState through setIntValue.
     */
    @Override
    public boolean setSeatBossKeyOnOff(int controlType) {
        LogHelper.i("SeatLog", "setSeatBossKeyOnOff====>&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.BossKeyState", controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes CushionExtensionMode.
     */
    @Override
    public boolean setSeatCushionExtensionMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatCushionExtensionMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionExtensionMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes CushionSideSupportMode.
     */
    @Override
    public boolean setSeatCushionSideSupportMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatCushionSideSupportMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionSideSupportMode", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes CushionTiltMode and logs the result.
     */
    @Override
    public boolean setSeatCushionTiltMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatCushionTiltMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.CushionTiltMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatCushionTiltMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result"), result, "SeatLog");
        return result;
    }

    /**
     * Writes SeatFootPedalAdj; the result log labels the written value as position.
     */
    @Override
    public boolean setSeatFootPedalAdj(int zoneId, int position) {
        LogHelper.d("SeatLog", "setSeatFootPedalAdj====>zoneId->" + zoneId + ", mode=" + position);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.SeatFootPedalAdj", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatFootPedalAdj====>zoneId->" + zoneId + ", position=" + position + ",result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes HeadrestHeightMode and logs the result.
     */
    @Override
    public boolean setSeatHeadrestHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatHeadrestHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.HeadrestHeightMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatHeadrestHeightMode====>zoneId=" + zoneId + "&mode=" + mode + ",set mode result -> "), result, "SeatLog");
        return result;
    }

    /**
     * Float write of HeadrestHeightPosition. The final log prints the return message object, while
     * the method returns the converted boolean.
     */
    @Override
    public boolean setSeatHeadrestHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatHeadrestHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.HeadrestHeightPosition", zoneId, position);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setSeatHeadrestHeightPosition====>zoneId=" + zoneId + "&position=" + position + ", result->" + message);
        return convert2Data;
    }

    /**
     * Writes HeadrestTiltMode and logs the result.
     */
    @Override
    public boolean setSeatHeadrestTiltMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatHeadrestTiltMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.HeadrestTiltMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatHeadrestTiltMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * Float write of HeadrestTiltPosition, followed by a result log.
     */
    @Override
    public boolean setSeatHeadrestTiltPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatHeadrestTiltPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.HeadrestTiltPosition", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatHeadrestTiltPosition====>zoneId=" + zoneId + "&position=" + position + ", result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes Heating.Level for the zone.
     */
    @Override
    public boolean setSeatHeatingLevel(int zoneId, int level) {
        LogHelper.d("SeatLog", "setSeatHeatingLevel====>zoneId=" + zoneId + "&level=" + level);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Heating.Level", zoneId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes the Height key, the one getSeatHeightMode reads.
     */
    @Override
    public boolean setSeatHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.Height", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Float write of HeightPosition.
     */
    @Override
    public boolean setSeatHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.HeightPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes LegSupportHeightMode and logs the result.
     */
    @Override
    public boolean setSeatLegSupportHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLegSupportHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LegSupportHeightMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLegSupportHeightMode====>zoneId=" + zoneId + "&mode=" + mode + ", result->"), result, "SeatLog");
        return result;
    }

    /**
     * Float write of LegSupportHeightPosition, followed by a result log.
     */
    @Override
    public boolean setSeatLegSupportHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLegSupportHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LegSupportHeightPosition", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLegSupportHeightPosition====>zoneId=" + zoneId + "&position=" + position + ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes LegSupportLengthMode and logs the result.
     */
    @Override
    public boolean setSeatLegSupportLengthMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLegSupportLengthMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LegSupportLengthMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLegSupportLengthMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result ->"), result, "SeatLog");
        return result;
    }

    /**
     * Float write of LegSupportLengthPosition.
     */
    @Override
    public boolean setSeatLegSupportLengthPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLegSupportLengthPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LegSupportLengthPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone 102674 writes FirstMiddleAdjustMode and other zones write Length, mirroring
     * getSeatLengthMode. The Boolean result is unboxed by the return statement.
     */
    @Override
    public boolean setSeatLengthMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLengthMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message;
        // zone 102674 uses its own property
        if (zoneId == 102674) {
            message = setZoneIntResult("Car.Seat.Setting.FirstMiddleAdjustMode", zoneId, mode);
        } else {
            message = setZoneIntResult("Car.Seat.Setting.Length", zoneId, mode);
        }
        Boolean result = booleanHelper.convert2Data(message);
        LogHelper.i("SeatLog", "setSeatLengthMode====>zoneId=" + zoneId + "&mode=" + mode + ", result->" + result);
        return result;
    }

    /**
     * Float write of LengthPosition.
     */
    @Override
    public boolean setSeatLengthPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLengthPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LengthPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes LumbarExtendedMode, the key also behind the DisplaySpplFctHorizontal reads and
     * observers.
     */
    @Override
    public boolean setSeatLumbarExtendedMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLumbarExtendedMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LumbarExtendedMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLumbarExtendedMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * Writes LumbarHeightMode, the key also behind the DisplaySpplFctVertical reads and observers.
     */
    @Override
    public boolean setSeatLumbarHeightMode(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatLumbarHeightMode====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.LumbarHeightMode", zoneId, mode);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSeatLumbarHeightMode====>zoneId=" + zoneId + "&mode=" + mode + ", set result->"), result, "SeatLog");
        return result;
    }

    /**
     * Float write of LumbarHeightPosition.
     */
    @Override
    public boolean setSeatLumbarHeightPosition(int zoneId, float position) {
        LogHelper.i("SeatLog", "setSeatLumbarHeightPosition====>zoneId=" + zoneId + "&position=" + position);
        ZallezoPlatformRetMessage message = setZoneFloatValue("Car.Seat.Setting.LumbarHeightPosition", zoneId, position);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Massage.Level.
     */
    @Override
    public boolean setSeatMassageLevel(int zoneId, int levelId) {
        LogHelper.d("SeatLog", "setSeatMassageLevel====>zoneId=" + zoneId + "&levelId=" + levelId);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.Level", zoneId, levelId);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes the on/off control into Massage.State, the key getSeatMassageState reads.
     */
    @Override
    public boolean setSeatMassageOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatMassageOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.State", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes Massage.Program.
     */
    @Override
    public boolean setSeatMassageProgram(int zoneId, int mode) {
        LogHelper.d("SeatLog", "setSeatMassageProgram====>zoneId=" + zoneId + "&mode=" + mode);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Massage.Program", zoneId, mode);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone-less write of OneKeyBedState; the request log carries only the control value.
     */
    @Override
    public boolean setSeatOneKeyBedOnOff(int controlType) {
        LogHelper.i("SeatLog", "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.OneKeyBedState", controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone-less write of PowerSavingMode, with the result logged.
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
     * Writes RestPatternAlarmState.
     */
    @Override
    public boolean setSeatRestPatternAlarmOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatRestPatternAlarmOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestPatternAlarmState", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes RestPatternAlarmTime.
     */
    @Override
    public boolean setSeatRestPatternAlarmTime(int zoneId, int time) {
        LogHelper.d("SeatLog", "setSeatRestPatternAlarmTime====>zoneId=" + zoneId + "&time=" + time);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestPatternAlarmTime", zoneId, time);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Writes RestPatternState.
     */
    @Override
    public boolean setSeatRestPatternOnOff(int zoneId, int controlType) {
        LogHelper.d("SeatLog", "setSeatRestPatternOnOff====>zoneId=" + zoneId + "&controlType=" + controlType);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.RestPatternState", zoneId, controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone-less write of StopAllAction.
     */
    @Override
    public boolean setSeatStopOnOff(int controlType) {
        LogHelper.i("SeatLog", "setSeatStopOnOff====>controlType=" + controlType);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.StopAllAction", controlType);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone-less write of SuperControl, with the result logged.
     */
    @Override
    public boolean setSeatSuperControlMode(int mode) {
        LogHelper.i("SeatLog", "setSeatSuperControlMode====>mode=" + mode);
        ZallezoPlatformRetMessage message = setIntValue("Car.Seat.Setting.SuperControl", mode);
        boolean convert2Data = booleanHelper.convert2Data(message).booleanValue();
        LogHelper.i("SeatLog", "setSeatSuperControlMode====>mode=" + mode + ", set result->" + convert2Data);
        return convert2Data;
    }

    /**
     * Writes Ventilation.Level.
     */
    @Override
    public boolean setSeatVentilationLevel(int zoneId, int level) {
        LogHelper.d("SeatLog", "setSeatVentilationLevel====>zoneId=" + zoneId + "&level=" + level);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Ventilation.Level", zoneId, level);
        return booleanHelper.convert2Data(message).booleanValue();
    }

    /**
     * Zone-less write of SecRowOneKeyToBed; the result log labels the mode as position.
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
     * Writes SeatHeatBackrest for the zone.
     */
    @Override
    public boolean setSecRowSeatHeatBackrest(int zoneId, int position) {
        LogHelper.d("SeatLog", "setSecRowSeatHeatBackrest====>zoneId->" + zoneId + ", mode=" + position);
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.Seat.Setting.SeatHeatBackrest", zoneId, position);
        boolean result = booleanHelper.convert2Data(message).booleanValue();
        ProxyLogHelper.appendBoolAndLog(new StringBuilder("setSecRowSeatHeatBackrest====>zoneId->" + zoneId + ", position=" + position + ",result->"), result, "SeatLog");
        return result;
    }


    /**
     * Writes the short Cushion key. The Boolean is unboxed by assignment to a boolean rather than
     * by booleanValue().
     */
    @Override
    public boolean setSecRowSeatHeatCushion(int zone, int position) {
        TagLogger.logTwoInts("setSecRowSeatHeatCushion====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.Cushion", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSecRowSeatHeatCushion====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes the Foot key for the zone.
     */
    @Override
    public boolean setSecRowSeatHeatFoot(int zone, int position) {
        TagLogger.logTwoInts("setSecRowSeatHeatFoot====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.Foot", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSecRowSeatHeatFoot====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes LeftArmrest for the zone.
     */
    @Override
    public boolean setSecRowSeatHeatLeftArmrest(int zone, int position) {
        TagLogger.logTwoInts("setSecRowSeatHeatLeftArmrest====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.LeftArmrest", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSecRowSeatHeatLeftArmrest====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes LegRests for the zone.
     */
    @Override
    public boolean setSecRowSeatHeatLegRests(int zone, int position) {
        TagLogger.logTwoInts("setSecRowSeatHeatLegRests====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.LegRests", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSecRowSeatHeatLegRests====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes SecRowSeatHeatNeck for the zone.
     */
    @Override
    public boolean setSecRowSeatHeatNeck(int zone, int position) {
        TagLogger.logTwoInts("setSecRowSeatHeatNeck====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.SecRowSeatHeatNeck", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSecRowSeatHeatNeck====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes RightArmrest for the zone.
     */
    @Override
    public boolean setSecRowSeatHeatRightArmrest(int zone, int position) {
        TagLogger.logTwoInts("setSecRowSeatHeatRightArmrest====>zoneId->", zone, ", mode=", position, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.RightArmrest", zone, position);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSecRowSeatHeatRightArmrest====>zoneId->", zone,
                ", position=", position, ",result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes SecondStageLift. The closing debug log appends the return message itself, not the
     * converted boolean.
     */
    @Override
    public boolean setSecondStageLiftMode(int zone, int mode) {
        LogHelper.d("SeatLog", "setSecondStageLiftMode====>zone=" + zone + ", position=" + mode);
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.SecondStageLift", zone, mode);
        boolean success = booleanHelper.convert2Data(result);
        LogHelper.d("SeatLog",
                StringConcat.newBuilderWithInts("setSecondStageLiftMode====>zone=", zone, ", position=", mode, ", result =").append(result).toString());
        return success;
    }

    /**
     * Writes SwitRest for the zone.
     */
    @Override
    public boolean setSwitRestState(int zone, int switRest) {
        TagLogger.logTwoInts("setSwitRestState====>zone=", zone, ", state=", switRest, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.SwitRest", zone, switRest);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setSwitRestState====>zone=", zone,
                ", state=", switRest, ", result->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes VibratorSwtReq at the fixed zone 102724, matching its getter and support check.
     */
    @Override
    public boolean setVibrateSwtReqOnOff(int controlType) {
        TagLogger.logInt("setVibrateSwtReqOnOff, controlType=", controlType, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.VibratorSwtReq", 102724, controlType);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Writes VibratorBackCushSwtReq for the zone.
     */
    @Override
    public boolean setVibratorBackCushSwtReqOnOff(int zone, int controlType) {
        TagLogger.logTwoInts("setVibratorBackCushSwtReqOnOff====>zoneId=", zone, "&controlType=", controlType, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.VibratorBackCushSwtReq", zone, controlType);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setVibratorBackCushSwtReqOnOff====>zoneId=", zone,
                "&controlType=", controlType, ", onOff->"), success, "SeatLog");
        return success;
    }

    /**
     * Writes VibratorIntenSwtReq for the zone.
     */
    @Override
    public boolean setVibratorIntenSwtReq(int zone, int mode) {
        TagLogger.logTwoInts("setVibratorIntenSwtReq====>zoneId=", zone, "&mode=", mode, "SeatLog");
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Seat.Setting.VibratorIntenSwtReq", zone, mode);
        boolean success = booleanHelper.convert2Data(result);
        ProxyLogHelper.appendBoolAndLog(StringConcat.newBuilderWithInts("setVibratorIntenSwtReq====>zoneId=", zone,
                "&mode=", mode, ",set result->"), success, "SeatLog");
        return success;
    }

    /**
     * Zone-less float write of ZGBackRestAGPosition through setFloatValue.
     */
    @Override
    public boolean setZGSeatBackrestAGPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatBackrestAGPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGBackRestAGPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGBackRestTiltPosition.
     */
    @Override
    public boolean setZGSeatBackrestTiltPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatBackrestTiltPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGBackRestTiltPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGHeadrestHeightPosition.
     */
    @Override
    public boolean setZGSeatHeadrestHeightPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatHeadrestHeightPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGHeadrestHeightPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGHeadrestLengthPosition.
     */
    @Override
    public boolean setZGSeatHeadrestLengthPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatHeadrestLengthPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGHeadrestLengthPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGHeightPosition.
     */
    @Override
    public boolean setZGSeatHeightPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatHeightPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGHeightPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGLegRestExtonPosition.
     */
    @Override
    public boolean setZGSeatLegRestExtonPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatLegRestExtonPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGLegRestExtonPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGLegRestRotPosition.
     */
    @Override
    public boolean setZGSeatLegRestRotPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatLegRestRotPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGLegRestRotPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGLengthPosition.
     */
    @Override
    public boolean setZGSeatLengthPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatLengthPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGLengthPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Zone-less float write of ZGShoulderSpprtPosition.
     */
    @Override
    public boolean setZGSeatShoulderSpprtPosition(float position) {
        LogHelper.i("SeatLog", "setZGSeatShoulderSpprtPosition====>position=" + position);
        ZallezoPlatformRetMessage result = setFloatValue("Car.Seat.Setting.ZGShoulderSpprtPosition", position);
        return booleanHelper.convert2Data(result);
    }

    /**
     * Removes an event observer from Car.Airbag.State, the key registerAirbagStateObserver used.
     */
    @Override
    public boolean unregisterAirbagStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAirbagStateObserver");
        return unregisterEventCallback("Car.Airbag.State", observer);
    }

    /**
     * Removes the int callback from AllSwitRest.
     */
    @Override
    public boolean unregisterAllSeatSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAllSeatSwitRestStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.AllSwitRest", observer);
        TagLogger.logBoolean("unregisterAllSeatSwitRestStateObserver, un register result->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the callback from AutMoveDisplay.
     */
    @Override
    public boolean unregisterAutMoveDisplayObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutMoveDisplayObserver");
        return unregisterIntCallback("Car.Seat.Setting.AutMoveDisplay", observer);
    }

    /**
     * Removes the callback from Heating.AutoSeatHeatingLevel.
     */
    @Override
    public boolean unregisterAutoSeatHeatingLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatHeatingLevelObserver");
        return unregisterIntCallback("Car.Seat.Heating.AutoSeatHeatingLevel", observer);
    }

    /**
     * Removes the callback from Heating.TimeMode.
     */
    @Override
    public boolean unregisterAutoSeatHeatingTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatHeatingTimeModeObserver");
        return unregisterIntCallback("Car.Seat.Heating.TimeMode", observer);
    }

    /**
     * Removes the callback from Massage.AutoMassageLevel.
     */
    @Override
    public boolean unregisterAutoSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatMassageLevelObserver");
        return unregisterIntCallback("Car.Seat.Massage.AutoMassageLevel", observer);
    }

    /**
     * Removes the callback from Massage.AutoMassageTime.
     */
    @Override
    public boolean unregisterAutoSeatMassageTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatMassageTimeObserver");
        return unregisterIntCallback("Car.Seat.Massage.AutoMassageTime", observer);
    }

    /**
     * Removes the callback from Ventilation.AutoSeatVentilationLevel.
     */
    @Override
    public boolean unregisterAutoSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatVentilationLevelObserver");
        return unregisterIntCallback("Car.Seat.Ventilation.AutoSeatVentilationLevel", observer);
    }

    /**
     * Removes the callback from Ventilation.AutoSeatVentilationTimeMode.
     */
    @Override
    public boolean unregisterAutoSeatVentilationTimeModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterAutoSeatVentilationTimeModeObserver");
        return unregisterIntCallback("Car.Seat.Ventilation.AutoSeatVentilationTimeMode", observer);
    }

    /**
     * Removes the callback from BackrestMode.
     */
    @Override
    public boolean unregisterBackrestModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterBackrestModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.BackrestMode", observer);
    }

    /**
     * Removes the callback from ButtonPressed.
     */
    @Override
    public boolean unregisterButtonPressedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterButtonPressedObserver");
        return unregisterIntCallback("Car.Seat.Setting.ButtonPressed", observer);
    }

    /**
     * Removes the callback from ChildSitOppositeParent.
     */
    @Override
    public boolean unregisterChildSitOppositeParentStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterChildSitOppositeParentStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.ChildSitOppositeParent", observer);
        TagLogger.logBoolean("unregisterChildSitOppositeParentStateObserver, un register result->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the callback from ChildSitToDirver.
     */
    @Override
    public boolean unregisterChildSitToDirverStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterChildSitToDirverStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.ChildSitToDirver", observer);
        TagLogger.logBoolean("unregisterChildSitToDirverStateObserver, un register result->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the callback from CurrrentMoveMode.
     */
    @Override
    public boolean unregisterCurrrentMoveModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterCurrrentMoveModeObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.CurrrentMoveMode", observer);
        TagLogger.logBoolean("unregisterCurrrentMoveModeObserver, result->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the callback from CushionBlstrUpDownMode.
     */
    @Override
    public boolean unregisterCushionBlstrUpDownModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterCushionBlstrUpDownModeObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.CushionBlstrUpDownMode", observer);
        TagLogger.logBoolean("unregisterCushionBlstrUpDownModeObserver, un register result->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the float callback from CushionTiltPosition.
     */
    @Override
    public boolean unregisterCushionTiltPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterCushionTiltPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.CushionTiltPosition", observer);
    }

    /**
     * Removes from LumbarExtendedMode, the key registerDisplaySpplFctHorizontalModeObserver used.
     */
    @Override
    public boolean unregisterDisplaySpplFctHorizontalModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDisplaySpplFctHorizontalModeObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer);
    }

    /**
     * Removes the callback from DisplaySpplFct.
     */
    @Override
    public boolean unregisterDisplaySpplFctObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDisplaySpplFctObserver");
        return unregisterIntCallback("Car.Seat.Setting.DisplaySpplFct", observer);
    }

    /**
     * Removes from LumbarHeightMode, the key registerDisplaySpplFctVerticalModeObserver used.
     */
    @Override
    public boolean unregisterDisplaySpplFctVerticalModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDisplaySpplFctVerticalModeObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.LumbarHeightMode", observer);
    }

    /**
     * Removes the callback from DriverAdjustPassenger.
     */
    @Override
    public boolean unregisterDriverAdjustPassengerSeatObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDriverAdjustPassengerSeatObserver");
        return unregisterIntCallback("Car.Seat.Setting.DriverAdjustPassenger", observer);
    }

    /**
     * Removes the callback from AdjustStop.
     */
    @Override
    public boolean unregisterDriverPositionAdjustStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterDriverPositionAdjustStopObserver");
        return unregisterIntCallback("Car.Seat.Setting.AdjustStop", observer);
    }

    /**
     * Removes the callback from EasyAccessPosition directly, since that key has no interceptor.
     */
    @Override
    public boolean unregisterEasyAccessLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterEasyAccessLevelObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.EasyAccessPosition", observer);
        TagLogger.logBoolean("unregisterEasyAccessLevelObserver, result->", success, "SeatLog");
        return success;
    }

    /**
     * Drops the observer from easyAccessModeObserver and unbinds the mode interceptor only when
     * the list becomes empty. For example, with two observers, removing one returns true and keeps
     * the interceptor bound.
     */
    @Override
    public boolean unregisterEasyAccessModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver");
        // A null observer is turned away with false.
        if (observer == null) {
            LogHelper.w("SeatLog", "unregisterEasyAccessStateObserver, observer is null");
            return false;
        }
        int size;
        // The size is captured inside the lock, so the decision to unbind uses the count right
        // after this removal.
        synchronized (easyAccessModeObserver) {
            // An observer that is not listed counts as already removed and gets true.
            if (!easyAccessModeObserver.contains(observer)) {
                LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver, already unregister");
                return true;
            }
            easyAccessModeObserver.remove(observer);
            size = easyAccessModeObserver.size();
        }
        // The shared interceptor is only dropped once the last observer is gone.
        if (size == 0) {
            boolean success = unregisterIntCallback("Car.Seat.Setting.EasyAccessMode", easyAccessModeInterceptor);
            TagLogger.logBoolean("unregisterEasyAccessStateObserver, result->", success, "SeatLog");
            return success;
        }
        return true;
    }

    /**
     * Mirror of the mode version for easyAccessObserver and EasyAccessState: the list shrinks on
     * each call, and the interceptor is unbound only when none remain.
     */
    @Override
    public boolean unregisterEasyAccessStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver");
        if (observer == null) {
            LogHelper.w("SeatLog", "unregisterEasyAccessStateObserver, observer is null");
            return false;
        }
        int size;
        // Contains, remove and size are read under one lock, so a concurrent register cannot slip
        // in between them.
        synchronized (easyAccessObserver) {
            if (!easyAccessObserver.contains(observer)) {
                LogHelper.i("SeatLog", "unregisterEasyAccessStateObserver, already unregister");
                return true;
            }
            easyAccessObserver.remove(observer);
            size = easyAccessObserver.size();
        }
        // The shared interceptor is only dropped once the last observer is gone.
        if (size == 0) {
            boolean success = unregisterIntCallback("Car.Seat.Setting.EasyAccessState", easyAccessInterceptor);
            TagLogger.logBoolean("unregisterEasyAccessStateObserver ->", success, "SeatLog");
            return success;
        }
        return true;
    }

    /**
     * Removes the callback from OccupationStateFirstRow.
     */
    @Override
    public boolean unregisterFirstRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "unregisterFirstRowOccupationStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.OccupationStateFirstRow", observer);
        TagLogger.logBoolean("unregisterFirstRowOccupationStateObserver, result ->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the callback from FirstMiddleRunState.
     */
    @Override
    public boolean unregisterFistRowMiddleSeatRunStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterFistRowMiddleSeatRunStateObserver");
        boolean success = unregisterIntCallback("Car.Seat.Setting.FirstMiddleRunState", observer);
        TagLogger.logBoolean("unregisterFistRowMiddleSeatRunStateObserver, result->", success, "SeatLog");
        return success;
    }

    /**
     * Removes the callback from FootPillowUpDownMode, logging through ResultLog.
     */
    @Override
    public boolean unregisterFootPillowUpDownModeObserver(
            IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFootPillowUpDownModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FootPillowUpDownMode", obs);
        ResultLog.logBoolean("unregisterFootPillowUpDownModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the float callback from FootPillowUpDownPosition.
     */
    @Override
    public boolean unregisterFootPillowUpDownPositionObserver(
            IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFootPillowUpDownPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.FootPillowUpDownPosition", obs);
        ResultLog.logBoolean("unregisterFootPillowUpDownPositionObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from FootPillowUpDownQf.
     */
    @Override
    public boolean unregisterFootPillowUpDownQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFootPillowUpDownQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FootPillowUpDownQf", obs);
        ResultLog.logBoolean("unregisterFootPillowUpDownQfObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from FrntHeiPercPosnQf.
     */
    @Override
    public boolean unregisterFrntHeiPercPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterFrntHeiPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.FrntHeiPercPosnQf", obs);
    }

    /**
     * Removes the callback from HedHozlPosnQf.
     */
    @Override
    public boolean unregisterHedHozlPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterHedHozlPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.HedHozlPosnQf", obs);
    }

    /**
     * Removes the callback from HeiPercPosnQf.
     */
    @Override
    public boolean unregisterHeiPercPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterHeiPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.HeiPercPosnQf", obs);
    }

    /**
     * Removes the callback from LagerSpace.
     */
    @Override
    public boolean unregisterLagerSpaceStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLagerSpaceStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LagerSpace", obs);
        ResultLog.logBoolean("unregisterLagerSpaceStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from LegFlankSupport.
     */
    @Override
    public boolean unregisterLegFlankSupportStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLegFlankSupportStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LegFlankSupport", obs);
        ResultLog.logBoolean("unregisterLegFlankSupportStateObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from LegRstHeiPercPosnQf.
     */
    @Override
    public boolean unregisterLegRstHeiPercPosnQfObserver(
            IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLegRstHeiPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.LegRstHeiPercPosnQf", obs);
    }

    /**
     * Removes the callback from LegRstLenPercPosnQf.
     */
    @Override
    public boolean unregisterLegRstLenPercPosnQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterLegRstLenPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.LegRstLenPercPosnQf", obs);
    }

    /**
     * Removes the callback from NeckPillowLengthMode.
     */
    @Override
    public boolean unregisterNeckPillowLengthModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterNeckPillowLengthModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.NeckPillowLengthMode", obs);
        ResultLog.logBoolean("unregisterNeckPillowLengthModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the float callback from NeckPillowLengthPosition.
     */
    @Override
    public boolean unregisterNeckPillowLengthPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterNeckPillowLengthPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.NeckPillowLengthPosition", obs);
        ResultLog.logBoolean("unregisterNeckPillowLengthPositionObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from NeckPillowLengthQf.
     */
    @Override
    public boolean unregisterNeckPillowLengthQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterNeckPillowLengthQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.NeckPillowLengthQf", obs);
        ResultLog.logBoolean("unregisterNeckPillowLengthQfObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from OneBtnSitting.
     */
    @Override
    public boolean unregisterOneBtnSittingObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterOneBtnSittingObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.OneBtnSitting", obs);
    }

    /**
     * Removes the callback from OneKey2Bed.
     */
    @Override
    public boolean unregisterOneKey2BedObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterOneKey2BedObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.OneKey2Bed", obs);
    }

    /**
     * Removes the callback from ParentChildRest.
     */
    @Override
    public boolean unregisterParentChildRestStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterParentChildRestStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.ParentChildRest", obs);
        ResultLog.logBoolean("unregisterParentChildRestStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from PowerSavingMode.
     */
    @Override
    public boolean unregisterPowerSavingModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterPowerSavingModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.PowerSavingMode", obs);
        ResultLog.logBoolean("unregisterPowerSavingModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from RSDSeatHeatLevelAutomatic.
     */
    @Override
    public boolean unregisterRSDSeatHeatLevelAutomaticObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRSDSeatHeatLevelAutomaticObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.RSDSeatHeatLevelAutomatic", obs);
        ResultLog.logBoolean("unregisterRSDSeatHeatLevelAutomaticObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from RSDSeatHeatLevel.
     */
    @Override
    public boolean unregisterRSDSeatHeatLevelObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRSDSeatHeatLevelObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.RSDSeatHeatLevel", obs);
        ResultLog.logBoolean("unregisterRSDSeatHeatLevelObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from RSDSeatHeatMode.
     */
    @Override
    public boolean unregisterRSDSeatHeatModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRSDSeatHeatModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.RSDSeatHeatMode", obs);
        ResultLog.logBoolean("unregisterRSDSeatHeatModeObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from RestoreDftag.
     */
    @Override
    public boolean unregisterRestoreDftagObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterRestoreDftagObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.RestoreDftag", obs);
    }

    /**
     * Removes the event observer from Car.Belt.State.
     */
    @Override
    public boolean unregisterSafeBeltStateObserver(IFunctionZoneEventValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSafeBeltStateObserver");
        return unregisterEventCallback("Car.Belt.State", obs);
    }

    /**
     * Removes the callback from FirstMiddleAlign.
     */
    @Override
    public boolean unregisterSeatAlignStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatAlignStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FirstMiddleAlign", obs);
        ResultLog.logBoolean("unregisterSeatAlignStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from AutHeatModeSwitch.
     */
    @Override
    public boolean unregisterSeatAutHeatModeStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatAutHeatModeStateObserver:" + obs);
        return unregisterIntCallback("Car.Seat.Setting.AutHeatModeSwitch", obs);
    }

    /**
     * Removes the callback from AutVentnModeSwitch, logging the observer and the result.
     */
    @Override
    public boolean unregisterSeatAutVentnModeStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatAutVentnModeStateObserver:" + obs);
        boolean ret = unregisterIntCallback("Car.Seat.Setting.AutVentnModeSwitch", obs);
        LogHelper.i("SeatLog", "unregisterSeatAutVentnModeStateObserver:" + obs + ", result->" + ret);
        return ret;
    }

    /**
     * Removes the float callback from BackBlstrPosition.
     */
    @Override
    public boolean unregisterSeatBackBlstrPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBackBlstrPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.BackBlstrPosition", obs);
    }

    /**
     * Removes the float callback from BackrestPosition.
     */
    @Override
    public boolean unregisterSeatBackrestPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBackrestPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.BackrestPosition", obs);
    }

    /**
     * Removes from both keys that the register method used; the result is true only if both
     * removals report true.
     */
    @Override
    public boolean unregisterSeatBackrestSideSupportModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBackrestSideSupportModeObserver");
        // Both the driver and the passenger keys are always unregistered.
        boolean ret = unregisterIntCallback("Car.Seat.Setting.BackrestSideSupportMode", obs);
        boolean passRet = unregisterIntCallback("Car.Seat.Setting.BackrestSideSupportModePass", obs);
        LogHelper.i("SeatLog", "unregisterSeatBackrestSideSupportModeObserver, drive result->" + ret
                + ", pass result->" + passRet);
        return ret && passRet;
    }

    /**
     * Removes the callback from BolsterFlowUpMode.
     */
    @Override
    public boolean unregisterSeatBolsterFlowUpModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBolsterFlowUpModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.BolsterFlowUpMode", obs);
    }

    /**
     * Removes the callback from BolsterFlowUpSwitch.
     */
    @Override
    public boolean unregisterSeatBolsterFlowUpStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBolsterFlowUpStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.BolsterFlowUpSwitch", obs);
    }

    /**
     * Removes the callback from BossKeyState.
     */
    @Override
    public boolean unregisterSeatBossKeyStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatBossKeyStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.BossKeyState", obs);
    }

    /**
     * Removes the float callback from CushionBlstrPosition.
     */
    @Override
    public boolean unregisterSeatCushionBlstrPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionBlstrPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.CushionBlstrPosition", obs);
    }

    /**
     * Removes the callback from CushionExtensionMode.
     */
    @Override
    public boolean unregisterSeatCushionExtensionModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionExtensionModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.CushionExtensionMode", obs);
    }

    /**
     * Removes the float callback from CushionExtnPosition.
     */
    @Override
    public boolean unregisterSeatCushionExtnPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionExtnPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.CushionExtnPosition", obs);
    }

    /**
     * Removes the callback from CushionSideSupportMode.
     */
    @Override
    public boolean unregisterSeatCushionSideSupportModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionSideSupportModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.CushionSideSupportMode", obs);
    }

    /**
     * Removes the callback from CushionTiltMode.
     */
    @Override
    public boolean unregisterSeatCushionTiltModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatCushionTiltModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.CushionTiltMode", obs);
        ResultLog.logBoolean("unregisterSeatCushionTiltModeObserver result ->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from SeatFault.
     */
    @Override
    public boolean unregisterSeatFaultStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatFaultStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.SeatFault", obs);
        ResultLog.logBoolean("unregisterSeatFaultStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from FirstMiddleFoldSafe.
     */
    @Override
    public boolean unregisterSeatFoldSafeStateObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatFoldSafeStateObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.FirstMiddleFoldSafe", obs);
        ResultLog.logBoolean("unregisterSeatFoldSafeStateObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from SeatFootPedalAdj.
     */
    @Override
    public boolean unregisterSeatFootPedalAdjObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatFootPedalAdjObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.SeatFootPedalAdj", obs);
        ResultLog.logBoolean("unregisterSeatFootPedalAdjObserver, un register result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from HeadrestHeightMode.
     */
    @Override
    public boolean unregisterSeatHeadrestHeightModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestHeightModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestHeightMode", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestHeightModeObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the float callback from HeadrestHeightPosition.
     */
    @Override
    public boolean unregisterSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestHeightPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.HeadrestHeightPosition", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestHeightPositionObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from HeadrestHeightQf.
     */
    @Override
    public boolean unregisterSeatHeadrestHeightQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestHeightQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestHeightQf", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestHeightQfObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from HeadrestTiltMode.
     */
    @Override
    public boolean unregisterSeatHeadrestTiltModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestTiltModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestTiltMode", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestTiltModeObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the float callback from HeadrestTiltPosition; its result log carries the register
     * method's name as text.
     */
    @Override
    public boolean unregisterSeatHeadrestTiltPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestTiltPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.HeadrestTiltPosition", obs);
        ResultLog.logBoolean("registerSeatHeadrestTiltPositionObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from HeadrestTiltQf.
     */
    @Override
    public boolean unregisterSeatHeadrestTiltQfObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeadrestTiltQfObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.HeadrestTiltQf", obs);
        ResultLog.logBoolean("unregisterSeatHeadrestTiltQfObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from Heating.Level.
     */
    @Override
    public boolean unregisterSeatHeatingLevelObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeatingLevelObserver");
        return unregisterIntCallback("Car.Seat.Heating.Level", obs);
    }

    /**
     * Removes the callback from the Height key.
     */
    @Override
    public boolean unregisterSeatHeightModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeightModeObserver");
        return unregisterIntCallback("Car.Seat.Setting.Height", obs);
    }

    /**
     * Removes the float callback from HeightPosition.
     */
    @Override
    public boolean unregisterSeatHeightPositionObserver(IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.HeightPosition", obs);
    }

    /**
     * Removes the callback from LegSupportHeightMode.
     */
    @Override
    public boolean unregisterSeatLegSupportHeightModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportHeightModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LegSupportHeightMode", obs);
        ResultLog.logBoolean("unregisterSeatLegSupportHeightModeObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the float callback from LegSupportHeightPosition.
     */
    @Override
    public boolean unregisterSeatLegSupportHeightPositionObserver(
            IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportHeightPositionObserver");
        boolean ret = unregisterFloatCallback("Car.Seat.Setting.LegSupportHeightPosition", obs);
        ResultLog.logBoolean("unregisterSeatLegSupportHeightPositionObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the callback from LegSupportLengthMode.
     */
    @Override
    public boolean unregisterSeatLegSupportLengthModeObserver(IFunctionIntValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportLengthModeObserver");
        boolean ret = unregisterIntCallback("Car.Seat.Setting.LegSupportLengthMode", obs);
        ResultLog.logBoolean("unregisterSeatLegSupportLengthModeObserver result->", ret, "SeatLog");
        return ret;
    }

    /**
     * Removes the float callback from LegSupportLengthPosition.
     */
    @Override
    public boolean unregisterSeatLegSupportLengthPositionObserver(
            IFunctionFloatValueObserver obs) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportLengthPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.LegSupportLengthPosition", obs);
    }


    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSeatLegSupportLengthQfObserver(IFunctionIntValueObserver observer) {
        // Uses the same LegSupportLengthQf key as registerSeatLegSupportLengthQfObserver.
        LogHelper.i("SeatLog", "unregisterSeatLegSupportLengthQfObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LegSupportLengthQf", observer);
        TagLogger.logBoolean("unregisterSeatLegSupportLengthQfObserver result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSeatLengthModeObserver(IFunctionIntValueObserver observer) {
        // Both removals run before they are combined, so each key is always tried. For example,
        // true and false yields false, with only the Length removal left undone.
        LogHelper.i("SeatLog", "unregisterSeatLengthModeObserver");
        boolean firstAndMiddle = unregisterIntCallback("Car.Seat.Setting.FirstMiddleAdjustMode", observer);
        boolean other = unregisterIntCallback("Car.Seat.Setting.Length", observer);
        boolean result = firstAndMiddle && other;
        LogHelper.i("SeatLog", "unregisterSeatLengthModeObserver, first middle->" + firstAndMiddle
                + ", other->" + other);
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅前后布局的距离
     **/
    @Override
    public boolean unregisterSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        // Uses LengthPosition, the key registerSeatLengthPositionObserver used.
        LogHelper.i("SeatLog", "unregisterSeatLengthPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.LengthPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 腰靠延展模式监听
     **/
    @Override
    public boolean unregisterSeatLumbarExtendedModeObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from LumbarExtendedMode, which the DisplaySpplFctHorizontal
        // observer shares.
        LogHelper.i("SeatLog", "unregisterSeatLumbarExtendedModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer);
        TagLogger.logBoolean("unregisterSeatLumbarExtendedModeObserver result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 腰靠高度模式监听
     **/
    @Override
    public boolean unregisterSeatLumbarHeightModeObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from LumbarHeightMode, which the DisplaySpplFctVertical observer
        // shares.
        LogHelper.i("SeatLog", "unregisterSeatLumbarHeightModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LumbarHeightMode", observer);
        TagLogger.logBoolean("unregisterSeatLumbarHeightModeObserver result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 腰靠高度的位置监听
     **/
    @Override
    public boolean unregisterSeatLumbarHeightPositionObserver(IFunctionFloatValueObserver observer) {
        // Removes the float callback from LumbarHeightPosition.
        LogHelper.i("SeatLog", "unregisterSeatLumbarHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.LumbarHeightPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅按摩强度等级
     **/
    @Override
    public boolean unregisterSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from Massage.Level.
        LogHelper.i("SeatLog", "unregisterSeatMassageLevelObserver");
        return unregisterIntCallback("Car.Seat.Massage.Level", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅按摩模式(类型）
     **/
    @Override
    public boolean unregisterSeatMassageProgramObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from Massage.Program.
        LogHelper.i("SeatLog", "unregisterSeatMassageProgramObserver");
        return unregisterIntCallback("Car.Seat.Massage.Program", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅按摩开关状态
     **/
    @Override
    public boolean unregisterSeatMassageStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from Massage.State.
        LogHelper.i("SeatLog", "unregisterSeatMassageStateObserver");
        return unregisterIntCallback("Car.Seat.Massage.State", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅占用状态
     **/
    @Override
    public boolean unregisterSeatOccupationStateObserver(IFunctionZoneEventValueObserver observer) {
        // Removes the event callback from OccupationState.
        LogHelper.i("SeatLog", "unregisterSeatOccupationStateObserver");
        return unregisterEventCallback("Car.Seat.OccupationState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 一键变床功能状态
     **/
    @Override
    public boolean unregisterSeatOneKeyBedStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from OneKeyBedState.
        LogHelper.i("SeatLog", "unregisterSeatOneKeyBedStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.OneKeyBedState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅压力
     **/
    @Override
    public boolean unregisterSeatPressureObserver(IFunctionZoneEventValueObserver observer) {
        // Removes the event callback from Car.Seat.Pressure.
        LogHelper.i("SeatLog", "unregisterSeatPressureObserver");
        return unregisterEventCallback("Car.Seat.Pressure", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 休息模式提醒状态
     **/
    @Override
    public boolean unregisterSeatRestPatternAlarmStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RestPatternAlarmState.
        LogHelper.i("SeatLog", "unregisterSeatRestPatternAlarmStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.RestPatternAlarmState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 休息模式提醒时间
     **/
    @Override
    public boolean unregisterSeatRestPatternAlarmTimeObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RestPatternAlarmTime.
        LogHelper.i("SeatLog", "unregisterSeatRestPatternAlarmTimeObserver");
        return unregisterIntCallback("Car.Seat.Setting.RestPatternAlarmTime", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅休息模式状态
     **/
    @Override
    public boolean unregisterSeatRestPatternStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RestPatternState.
        LogHelper.i("SeatLog", "unregisterSeatRestPatternStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.RestPatternState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转角度
     **/
    @Override
    public boolean unregisterSeatRotAngleObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RotationAngle.
        LogHelper.i("SeatLog", "unregisterSeatRotAngleObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.RotationAngle", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转状态
     **/
    @Override
    public boolean unregisterSeatRotStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RotationState.
        LogHelper.i("SeatLog", "unregisterSeatRotStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotationState", observer);
        TagLogger.logBoolean("unregisterSeatRotStateObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 旋转阻止的状态
     **/
    @Override
    public boolean unregisterSeatRotateBlockedStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RotateBlocked.
        LogHelper.i("SeatLog", "unregisterSeatRotateBlockedStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotateBlocked", observer);
        TagLogger.logBoolean("unregisterSeatRotateBlockedStateObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转条件判断
     **/
    @Override
    public boolean unregisterSeatRotateConditionsObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RotateConditions.
        LogHelper.i("SeatLog", "unregisterSeatRotateConditionsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotateConditions", observer);
        TagLogger.logBoolean("unregisterSeatRotateConditionsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转前置条件
     **/
    @Override
    public boolean unregisterSeatRotatePreConditionsObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RotatePreConditions.
        LogHelper.i("SeatLog", "unregisterSeatRotatePreConditionsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotatePreConditions", observer);
        TagLogger.logBoolean("unregisterSeatRotatePreConditionsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅恢复条件
     **/
    @Override
    public boolean unregisterSeatRotateRecoverConditionsObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RotateRecoverConditions.
        LogHelper.i("SeatLog", "unregisterSeatRotateRecoverConditionsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotateRecoverConditions", observer);
        TagLogger.logBoolean("unregisterSeatRotateRecoverConditionsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅软限位监听
     **/
    @Override
    public boolean unregisterSeatSoftLimitStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SeatSoftLimit.
        LogHelper.i("SeatLog", "unregisterSeatSoftLimitStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SeatSoftLimit", observer);
        TagLogger.logBoolean("unregisterSeatSoftLimitStateObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅停止所有动作的状态
     **/
    @Override
    public boolean unregisterSeatStopObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from StopAllAction.
        LogHelper.i("SeatLog", "unregisterSeatStopObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.StopAllAction",  observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅超级操控模式
     **/
    @Override
    public boolean unregisterSeatSuperControlModeObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SuperControl.
        LogHelper.i("SeatLog", "unregisterSeatSuperControlModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SuperControl", observer);
        TagLogger.logBoolean("unregisterSeatSuperControlModeObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅通风等级
     **/
    @Override
    public boolean unregisterSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from Ventilation.Level.
        LogHelper.i("SeatLog", "unregisterSeatVentilationLevelObserver");
        return unregisterIntCallback("Car.Seat.Ventilation.Level", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排一键变床
     **/
    @Override
    public boolean unregisterSecRowOneKeyToBedObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SecRowOneKeyToBed.
        LogHelper.i("SeatLog", "unregisterSecRowOneKeyToBedObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecRowOneKeyToBed", observer);
        TagLogger.logBoolean("unregisterSecRowOneKeyToBedObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（靠背）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatBackrestObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SeatHeatBackrest.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatBackrestObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SeatHeatBackrest", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatBackrestObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（座垫）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatCushionObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from the short Cushion key.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatCushionObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.Cushion", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatCushionObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（脚）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatFootObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from the Foot key.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatFootObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.Foot", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatFootObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（左侧扶手）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatLeftArmrestObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from LeftArmrest.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatLeftArmrestObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LeftArmrest", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatLeftArmrestObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（腿托）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatLegRestsObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from LegRests.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatLegRestsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LegRests", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatLegRestsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（颈部）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatNeckObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SecRowSeatHeatNeck.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatNeckObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecRowSeatHeatNeck", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatNeckObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（右侧扶手）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatRightArmrestObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from RightArmrest.
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatRightArmrestObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RightArmrest", observer);
        TagLogger.logBoolean("unregisterSecRowSeatHeatRightArmrestObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅占用状态
     **/
    @Override
    public boolean unregisterSecondRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from OccupationStateSecondRow.
        LogHelper.d("SeatLog", "unregisterSecondRowOccupationStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.OccupationStateSecondRow", observer);
        TagLogger.logBoolean("unregisterSecondRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSecondStageLiftModeObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SecondStageLift.
        LogHelper.d("SeatLog", "unregisterSecondStageLiftModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecondStageLift", observer);
        TagLogger.logBoolean("unregisterSecondStageLiftModeObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSecondStageLiftPosObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SecondStageLiftPosition.
        LogHelper.d("SeatLog", "unregisterSecondStageLiftPosObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecondStageLiftPosition", observer);
        TagLogger.logBoolean("unregisterSecondStageLiftPosObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterShldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from ShldPercPosnQf.
        LogHelper.i("SeatLog", "unregisterShldPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.ShldPercPosnQf", observer);
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SldPercPosnQf.
        LogHelper.i("SeatLog", "unregisterSldPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.SldPercPosnQf", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 超级操控关闭状态
     **/
    @Override
    public boolean unregisterSuperControlOffStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SuperControlOff.
        LogHelper.i("SeatLog", "unregisterSuperControlOffStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SuperControlOff", observer);
        TagLogger.logBoolean("unregisterSuperControlOffStateObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSwitRestStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from SwitRest.
        LogHelper.i("SeatLog", "unregisterSwitRestStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SwitRest", observer);
        TagLogger.logBoolean("unregisterSwitRestStateObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第三排座椅占用状态
     **/
    @Override
    public boolean unregisterThirdRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from OccupationStateThirdRow.
        LogHelper.d("SeatLog", "unregisterThirdRowOccupationStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.OccupationStateThirdRow", observer);
        TagLogger.logBoolean("unregisterThirdRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 监听座椅振动开关请求
     **/
    @Override
    public boolean unregisterVibrateSwtReqObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from VibratorSwtReq.
        LogHelper.i("SeatLog", "unregisterVibrateSwtReqObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.VibratorSwtReq", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 监听靠背坐垫振动开关请求
     **/
    @Override
    public boolean unregisterVibratorBackCushSwtReqStateObserver(IFunctionIntValueObserver
                                                                         observer) {
        // Removes the callback from VibratorBackCushSwtReq; the closing log line starts with the
        // register method's name.
        LogHelper.i("SeatLog", "unregisterVibratorBackCushSwtReqStateObserver:" + observer);
        boolean result = unregisterIntCallback("Car.Seat.Setting.VibratorBackCushSwtReq", observer);
        LogHelper.i("SeatLog", "registerVibratorBackCushSwtReqStateObserver:" + observer
                + ", result->" + result);
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 监听座椅振动强度请求
     **/
    @Override
    public boolean unregisterVibratorIntenSwtReqObserver(IFunctionIntValueObserver observer) {
        // Removes the callback from VibratorIntenSwtReq.
        LogHelper.i("SeatLog", "unregisterVibratorIntenSwtReqObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.VibratorIntenSwtReq", observer);
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterZGSeatBackrestAGPositionObserver(IFunctionFloatValueObserver observer) {
        // Removes the float callback from ZGBackRestAGPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatBackrestAGPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGBackRestAGPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅靠背角度的位置监听
     **/
    @Override
    public boolean unregisterZGSeatBackrestTiltPositionObserver(IFunctionFloatValueObserver
            observer) {
        // Removes the float callback from ZGBackRestTiltPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatBackrestTiltPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGBackRestTiltPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅头枕高度的位置监听
     **/
    @Override
    public boolean unregisterZGSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver
            observer) {
        // Removes the float callback from ZGHeadrestHeightPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatHeadrestHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGHeadrestHeightPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅头枕距离的位置监听
     **/
    @Override
    public boolean unregisterZGSeatHeadrestLengthPositionObserver(IFunctionFloatValueObserver
            observer) {
        // Removes the float callback from ZGHeadrestLengthPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatHeadrestLengthPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGHeadrestLengthPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅高度的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatHeightPositionObserver(IFunctionFloatValueObserver observer) {
        // Removes the float callback from ZGHeightPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGHeightPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅腿托伸展的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatLegRestExtonPosition(IFunctionFloatValueObserver observer) {
        // Removes the float callback from ZGLegRestExtonPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatLegRestExtonPosition");
        return unregisterFloatCallback("Car.Seat.Setting.ZGLegRestExtonPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅腿托面板的旋转位置的监听
     **/
    @Override
    public boolean unregisterZGSeatLegRestRotPositionObserver(IFunctionFloatValueObserver
            observer) {
        // Removes the float callback from ZGLegRestRotPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatLegRestRotPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGLegRestRotPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅前后布局的距离的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        // Removes the float callback from ZGLengthPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatLengthPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGLengthPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅肩部支撑的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatShoulderSpprtPositionObserver(IFunctionFloatValueObserver
            observer) {
        // Removes the float callback from ZGShoulderSpprtPosition.
        LogHelper.i("SeatLog", "unregisterZGSeatShoulderSpprtPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGShoulderSpprtPosition", observer);
    }

    /**
     * 播放给定地址的振动
     *
     * @param url 播放地址
     */
    @Override
    public void vibrationTrigger(String url) {
        // The address is handed over with playUrl before play is called; both calls go through
        // PlayerManager.getInstance(), as initVibrationTrigger and releaseVibrationTrigger do.
        PlayerManager.getInstance().playUrl(url);
        PlayerManager.getInstance().play();
    }

}
