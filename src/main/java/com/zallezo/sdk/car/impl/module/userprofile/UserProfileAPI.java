/*
 * Maps each IUserProfileFunction call onto a named platform function through inherited helpers
 * such as getSingleValueResult, setIntValue, setZoneIntResult and register/unregisterIntCallback.
 * It then converts the returned ZallezoPlatformRetMessage with the int, string, boolean or
 * FunctionState helper. Preference calls send only an id, while vehicle seat-memory calls add a
 * zone. The name read and write serialize a params object into bytes, sent with an extra type and
 * a zone-plus-id key. The constructor also starts a dedicated HandlerThread, and get() returns the
 * UserProfileProxy singleton.
 */
package com.zallezo.sdk.car.impl.module.userprofile;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.ability.IUserProfileAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;
import com.zallezo.sdk.car.utils.UserProfileUtils;
import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.utils.ProtobufHelper;

public abstract class UserProfileAPI extends CarModuleImpl implements IUserProfileAPI, IUserProfileFunction {
    /**
     * Handler bound to mHandlerThread's looper, for subclasses that need to run work off the
     * caller's thread.
     */
    protected Handler mSpecialActionHander;
    private HandlerThread mHandlerThread=new HandlerThread("userProfile_special_thread");
    public UserProfileAPI() {
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not alive and otherwise waits until the looper exists.
        mHandlerThread.start();
        mSpecialActionHander=new Handler(mHandlerThread.getLooper());
    }

    /**
     * Returns the shared UserProfileProxy, so callers never construct this abstract class
     * directly.
     */
    public static UserProfileAPI get() {
        return UserProfileProxy.get();
    }

    /**
     * Integer.MIN_VALUE acts as a "no value" marker and yields null; any other value becomes its
     * decimal string, e.g. 3 gives "3".
     */
    private String getExtraKey(int value) {
        String extra=null;
        if(value!=Integer.MIN_VALUE){
            extra=String.valueOf(value);
        }
        return extra;
    }

    /**
     * Packs zone, user id and name into SeatMemoryNameParams and sends the serialized bytes with
     * the given extra type.
     */
    private ZallezoPlatformRetMessage setZoneIntStringValue(String functionName, int extraType, int zoneId, int userId, String name) {
        ZallezoPlatformRetMessage retMessage;
        SeatMemoryNameParams params = new SeatMemoryNameParams(zoneId, userId, name);
        byte[] buffer = UserProfileUtils.getByteBySeatMemoryNameParams(params);
        // The key is the zone and id concatenated as text, e.g. zone 102675 and id 2 give
        // "1026752".
        retMessage = getSingleValueResult(functionName, extraType, buffer, zoneId + String.valueOf(userId));
        return retMessage;
    }

    @Override
    public int getCurrentPreferenceUserId() {
        // Read without a zone; UserProfileProxy routes zone 102673 here.
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.UserProfile.CurrentPreference");
        int currentUserId = intHelper.convert2Data(message);
        Log.i(TAG, "getCurrentSeatMemoryId zoneId:102673, userId->" + currentUserId);
        return currentUserId;
    }

    @Override
    public int getDefaultPreferenceUserId() {
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.UserProfile.DefaultPreference");
        return intHelper.convert2Data(message);
    }

    /**
     * Read counterpart of setNameValue: it serializes CommonParams(zoneId, id) and uses extra type
     * 2, where the write uses type 1. It builds the same zone-plus-id key.
     */
    public ZallezoPlatformRetMessage getNameValueResult(String functionName, int id, int zoneId) {
        CommonParams params = new CommonParams(zoneId, id);
        byte[] bytes=ProtobufHelper.getCommonParamsBytes(params);
        return getSingleValueResult(functionName,
                2, bytes,
                zoneId + String.valueOf(id));
    }

    @Override
    public FunctionState getSupportDriveSeatState(int zoneId) {
        // Drive-seat support comes from the PreferenceEffective function, which UserProfileProxy
        // also observes for validity changes.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult(
                "Car.UserProfile.PreferenceEffective", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        LogHelper.d(TAG, "getSupportDriveSeatState-->" + state);
        return state;
    }

    @Override
    public FunctionState getSupportPassSeatState(int zoneId) {
        // Passenger support is taken from the support state of the SaveSeatMemory function for
        // that zone.
        ZallezoPlatformRetMessage message = getZoneSingleSupportedResult(
                "Car.UserProfile.Vehicle.SaveSeatMemory", zoneId);
        FunctionState state = functionStateHelper.convert2Data(message);
        LogHelper.d(TAG, "getSupportPassSeatState-->" + state);
        return state;
    }

    @Override
    public int getVehicleCurrentSeatMemoryId(int zoneId) {
        // The current id is read from the same function that switchVehicleSeatMemory writes and
        // the seat-memory change observer listens to.
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.UserProfile.Vehicle.SwitchSeatMemory", zoneId);
        return intHelper.convert2Data(message);
    }

    @Override
    public int getVehicleDefaultSeatMemoryId(int zoneId) {
        ZallezoPlatformRetMessage message = getSingleValueResult("Car.UserProfile.Vehicle.DefaultSeatMemory", zoneId);
        return intHelper.convert2Data(message);
    }

    @Override
    public String getVehicleSeatMemoryName(int id, int zoneId) {
        ZallezoPlatformRetMessage message = getNameValueResult("Car.UserProfile.Vehicle.SeatMemoryName", id, zoneId);
        return stringHelper.convert2Data(message);
    }

    @Override
    public boolean recoverPreference(int id) {
        ZallezoPlatformRetMessage message = setIntValue("Car.UserProfile.RecoverPreference", id);
        // Every write method here reports success by converting the platform reply with
        // booleanHelper.
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean recoverVehicleSeatMemory(int id, int zoneId) {
        // setZoneIntResult takes zone before id, the reverse of this method's parameter order.
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.UserProfile.Vehicle.RecoverSeatMemory", zoneId, id);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean registerVehicleSeatMemoryChangeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerSeatMassageStateObserver");
        return registerIntCallback("Car.UserProfile.Vehicle.SwitchSeatMemory", observer);
    }

    @Override
    public boolean savePreference(int id) {
        ZallezoPlatformRetMessage message = setIntValue("Car.UserProfile.SavePreference", id);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean saveVehicleSeatMemory(int id, int zoneId) {
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.UserProfile.Vehicle.SaveSeatMemory", zoneId, id);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean saveVehicleSeatMemoryName(int id, int zoneId, String name) {
        // setNameValue also takes zone before id.
        ZallezoPlatformRetMessage message = setNameValue("Car.UserProfile.Vehicle.SeatMemoryName", zoneId, id, name);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean setDefaultPreference(int id) {
        ZallezoPlatformRetMessage message = setIntValue("Car.UserProfile.DefaultPreference", id);
        return booleanHelper.convert2Data(message);
    }

    /**
     * Extra type 1 marks the name write and differs from the type 2 used by getNameValueResult.
     */
    public ZallezoPlatformRetMessage setNameValue(String functionName, int zoneId, int userId, String name) {
        return setZoneIntStringValue(functionName,
                1, zoneId, userId, name);
    }

    @Override
    public boolean setVehicleDefaultSeatMemory(int id, int zoneId) {
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.UserProfile.Vehicle.DefaultSeatMemory", zoneId, id);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean switchPreference(int id) {
        ZallezoPlatformRetMessage message = setIntValue("Car.UserProfile.SwitchPreference", id);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean switchVehicleSeatMemory(int id, int zoneId) {
        ZallezoPlatformRetMessage message = setZoneIntResult("Car.UserProfile.Vehicle.SwitchSeatMemory", zoneId, id);
        return booleanHelper.convert2Data(message);
    }

    @Override
    public boolean unregisterVehicleSeatMemoryChangeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerSeatMassageStateObserver");
        // Removes the observer from the same SwitchSeatMemory function that the register method
        // used.
        return unregisterIntCallback("Car.UserProfile.Vehicle.SwitchSeatMemory", observer);
    }
}
