/*
 * Concrete singleton that serves the zone-based seat-memory API by routing on zone. Zone 102673
 * goes to the preference functions, and other zones go to the vehicle seat-memory functions with
 * the zone passed through. Name reads always use the vehicle function. Name writes, support
 * queries and observer registration add their own zone checks or combine two registrations. Every
 * public method logs its arguments before delegating.
 */
package com.zallezo.sdk.car.impl.module.userprofile;

import android.util.Log;

import logging.ResultLogger;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

public class UserProfileProxy extends UserProfileAPI {

    /**
     * Used by this class's own logging and returned from getTag.
     */
    private static final String TAG = "UserProfileProxy";

    /**
     * Private, so gProxy.create() is the only place a proxy is built; each instance starts its own
     * handler thread in the superclass constructor.
     */
    private UserProfileProxy() {

    }

    /**
     * Singleton holder whose create() supplies the instance that get() returns.
     */
    private static Singleton<UserProfileProxy> gProxy = new Singleton<UserProfileProxy>() {
        @KeepName
        @Override
        public UserProfileProxy create() {
            return new UserProfileProxy();
        }
    };

    public static UserProfileProxy get() {
        return gProxy.get();
    }

    // zone 102673 is row 1 left, served by the preference functions
    @Override
    public int getCurrentSeatMemoryId(int zoneId) {
        Log.i(TAG, "getCurrentSeatMemoryId zoneId:" + zoneId);
        if (zoneId == 102673) {
            return getCurrentPreferenceUserId();
        }
        return getVehicleCurrentSeatMemoryId(zoneId);
    }

    @Override
    public int getDefaultSeatMemoryId(int zoneId) {
        Log.i(TAG, "getDefaultSeatMemoryId zoneId:" + zoneId);
        if (zoneId == 102673) {
            return getDefaultPreferenceUserId();
        }
        return getVehicleDefaultSeatMemoryId(zoneId);
    }

    @Override
    public String getModuleName() {
        return "userProfile";
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getSeatMemoryName(int userId, int zoneId) {
        Log.i(TAG, "getSeatMemoryName userId:" + userId + ", zoneId:" + zoneId);
        // Unlike the other routed calls, there is no zone 102673 branch, so every zone reads the
        // vehicle name function.
        String name = getVehicleSeatMemoryName(userId, zoneId);
        Log.i(TAG, "getSeatMemoryName userId:" + userId + ", zoneId:" + zoneId + ", get name=" + name);
        return name;
    }

    @Override
    public FunctionState getSupportSeatState(int zoneId) {
        Log.i(TAG, "getSupportSeatState zoneId:" + zoneId);
        // Only four zones are recognised: 102673 uses the drive-seat state, and 102675, 102691 and
        // 102689 use the passenger state. Any other zone returns notactive without a platform
        // call.
        if (zoneId == 102673) {
            return getSupportDriveSeatState(zoneId);
        }
        if (zoneId == 102675 || zoneId == 102691 || zoneId == 102689) {
            return getSupportPassSeatState(zoneId);
        }
        return FunctionState.notactive;
    }

    @Override
    public boolean recoverSeatMemory(int userId, int zoneId) {
        Log.i(TAG, "recoverSeatMemory userId:" + userId + ", zoneId:" + zoneId);
        if (zoneId == 102673) {
            return recoverPreference(userId);
        }
        return recoverVehicleSeatMemory(userId, zoneId);
    }

    @Override
    public boolean registerCurrentSeatMemoryIdObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerCurrentSeatMemoryIdObserver");
        // The same observer is registered for the preference and vehicle current-id functions, so
        // it hears changes from both families. Both calls run before the && evaluates, so a failed
        // first registration does not skip the second. The result is true only when both succeed,
        // though the log shows only the first.
        boolean result = registerIntCallback("Car.UserProfile.CurrentPreference", observer);
        boolean resultPassenger = registerVehicleSeatMemoryChangeObserver(observer);
        ResultLogger.logBoolean("registerCurrentSeatMemoryIdObserver, register result driver->", result, TAG);
        return result && resultPassenger;
    }

    @Override
    public boolean registerSeatMemoryNameChange(IFunctionIntValueObserver observer) {
        Log.i(TAG, "register seat memory name change observer.");
        // Name changes arrive on their own function, separate from the current-id and
        // preference-validity functions.
        boolean result = registerIntCallback("Car.UserProfile.Vehicle.SeatMemoryNameChange", observer);
        Log.i(TAG, "register seat memory name change observer. result->" + result);
        return result;
    }

    @Override
    public boolean registerSeatPreferenceValidityObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerSeatPreferenceValidityObserver");
        boolean result = registerIntCallback("Car.UserProfile.PreferenceEffective", observer);
        ResultLogger.logBoolean("registerSeatPreferenceValidityObserver, result: ", result, TAG);
        return result;
    }

    @Override
    public boolean saveSeatMemory(int userId, int zoneId) {
        Log.i(TAG, "saveSeatMemory userId:" + userId + ", zoneId:" + zoneId);
        if (zoneId == 102673) {
            return savePreference(userId);
        }
        return saveVehicleSeatMemory(userId, zoneId);
    }

    @Override
    public boolean saveSeatMemoryName(int userId, String name, int zoneId) {
        Log.i(TAG, "saveSeatMemoryName userId:" + userId + ", zoneId:" + zoneId + ", name:" + name);
        // Null is tested first so equals is never called on null; an empty or null name returns
        // false with no platform call.
        if (name == null || name.equals("")) {
            Log.i(TAG, "saveSeatMemoryName userId:" + userId + ", name can not null or empty!!");
            return false;
        }
        // Zone 102673 is refused because only the vehicle seat-memory family has a name write.
        if (zoneId == 102673) {
            Log.i(TAG, "saveSeatMemoryName zoneId:" + zoneId + ", can not support row 1 left!!");
            return false;
        }
        return saveVehicleSeatMemoryName(userId, zoneId, name);
    }

    @Override
    public boolean setDefaultSeatMemory(int userId, int zoneId) {
        Log.i(TAG, "setDefaultSeatMemory userId:" + userId + ", zoneId:" + zoneId);
        if (zoneId == 102673) {
            return setDefaultPreference(userId);
        }
        return setVehicleDefaultSeatMemory(userId, zoneId);
    }

    @Override
    public boolean switchSeatMemory(int userId, int zoneId) {
        Log.i(TAG, "switchSeatMemory userId:" + userId + ", zoneId:" + zoneId);
        if (zoneId == 102673) {
            return switchPreference(userId);
        }
        return switchVehicleSeatMemory(userId, zoneId);
    }

    @Override
    public boolean unRegisterCurrentSeatMemoryIdObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterCurrentSeatMemoryIdObserver");
        // Mirrors registerCurrentSeatMemoryIdObserver: both unregistrations always run, and the
        // result is true only if both succeed.
        boolean result = unregisterIntCallback("Car.UserProfile.CurrentPreference", observer);
        boolean resultPassenger = unregisterVehicleSeatMemoryChangeObserver(observer);
        ResultLogger.logBoolean("unRegisterCurrentSeatMemoryIdObserver, register result driver ->", result, TAG);
        return result && resultPassenger;
    }

    @Override
    public boolean unRegisterSeatMemoryNameChange(IFunctionIntValueObserver observer) {
        Log.i(TAG, "un register seat memory name change observer.");
        boolean result = unregisterIntCallback("Car.UserProfile.Vehicle.SeatMemoryNameChange", observer);
        Log.i(TAG, "un register seat memory name change observer. result->" + result);
        return result;
    }

    @Override
    public boolean unRegisterSeatPreferenceValidityObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "unRegisterSeatPreferenceValidityObserver");
        boolean result = unregisterIntCallback("Car.UserProfile.PreferenceEffective", observer);
        ResultLogger.logBoolean("unRegisterSeatPreferenceValidityObserver, result: ", result, TAG);
        return result;
    }
}
