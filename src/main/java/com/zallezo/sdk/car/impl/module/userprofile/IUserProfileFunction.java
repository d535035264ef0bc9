/*
 * Declares the seat-memory operations in two families. Preference calls take only an id. Vehicle
 * seat-memory calls take an id and a zone. It also declares observer registration for vehicle
 * seat-memory changes. UserProfileAPI implements each method by calling a named platform function.
 */
package com.zallezo.sdk.car.impl.module.userprofile;

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

public interface IUserProfileFunction {
    //车主偏好设置相关接口
    int getCurrentPreferenceUserId();
    int getDefaultPreferenceUserId();
    boolean recoverPreference(int id);
    boolean savePreference(int id);
    boolean setDefaultPreference(int id);
    boolean switchPreference(int id);
    //座椅记忆支持状态
    FunctionState getSupportDriveSeatState(int zoneId);
    FunctionState getSupportPassSeatState(int zoneId);

    //车内记忆位场景设置相关接口
    int getVehicleCurrentSeatMemoryId(int zoneId);
    int getVehicleDefaultSeatMemoryId(int zoneId);
    String getVehicleSeatMemoryName(int id, int zoneId);
    boolean recoverVehicleSeatMemory(int id, int zoneId);
    boolean saveVehicleSeatMemory(int id, int zoneId);
    boolean saveVehicleSeatMemoryName(int id, int zoneId, String name);
    boolean setVehicleDefaultSeatMemory(int id, int zoneId);
    boolean switchVehicleSeatMemory(int id, int zoneId);
    //车内记忆位场景监听
    boolean registerVehicleSeatMemoryChangeObserver(IFunctionIntValueObserver observer);
    boolean unregisterVehicleSeatMemoryChangeObserver(IFunctionIntValueObserver observer);
}
