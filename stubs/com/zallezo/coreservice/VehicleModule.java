package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.vehicle.base.bean.VehicleFunctionBean;
import com.zallezo.sdk.vehicle.base.bean.VehicleSensorBean;
import com.zallezo.sdk.vehicle.callback.IFunctionValueWatcher;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the core-service STAND-IN: the vehicle function and sensor service (alias "ICarAPI", modules
 * "CarFunction" and "CarSensor") that sdk.vehicle's CarFunctionVehicleModule / CarSensorVehicleModule
 * call. The real one reads and writes the car's signals; this one keeps each function's value per zone
 * and each sensor's value as given (putFunction, setSensor) or set by a client, answers reads with it
 * (code 0, as the vehicle SDK expects), and tells the watchers registered on a function or sensor when
 * its value changes. A function or sensor is supported (active) once it has a value, else not available.
 */
public final class VehicleModule implements CoreService.Module {
    public static final String ALIAS = "ICarAPI";

    private final Map<String, Integer> intValues = new ConcurrentHashMap<>();
    private final Map<String, Float> floatValues = new ConcurrentHashMap<>();
    private final Map<Integer, Set<IBinder>> functionWatchers = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> sensorValues = new ConcurrentHashMap<>();
    private final Map<Integer, Set<IBinder>> sensorWatchers = new ConcurrentHashMap<>();

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        if ("CarFunction".equals(message.mMoudleName)) {
            VehicleFunctionBean bean = Replies.bean(VehicleFunctionBean.class, message.mMethodParam);
            if (bean == null) {
                return Replies.fail(-9, "no function bean");
            }
            String key = bean.getFunctionId() + "/" + bean.getZone();
            switch (method) {
                case "isFunctionSupport":
                    return reply(MsgSerializationUtil.int2ByteArray(
                            intValues.containsKey(key) || floatValues.containsKey(key) ? 0 : 2));
                case "getFunctionValue": {
                    Integer value = intValues.get(key);
                    return value == null ? Replies.fail(404, "no value: " + key) : reply(MsgSerializationUtil.int2ByteArray(value));
                }
                case "getFunctionFloatValue": {
                    Float value = floatValues.get(key);
                    return value == null ? Replies.fail(404, "no value: " + key) : reply(MsgSerializationUtil.float2ByteArray(value));
                }
                case "setFunctionValue":
                    putFunction(bean.getFunctionId(), bean.getZone(), bean.getIntValue());
                    return reply(MsgSerializationUtil.boolean2ByteArray(true));
                case "setFunctionFloatValue":
                    putFunction(bean.getFunctionId(), bean.getZone(), bean.getFloatValue());
                    return reply(MsgSerializationUtil.boolean2ByteArray(true));
                case "registerFunctionCallback":
                    if (binder == null || bean.getFunctionIds() == null) {
                        return Replies.fail(315, "watcher or functions missing");
                    }
                    for (Integer id : bean.getFunctionIds()) {
                        functionWatchers.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(binder);
                    }
                    return reply(MsgSerializationUtil.boolean2ByteArray(true));
                case "unRegisterFunctionCallback":
                    if (bean.getFunctionIds() != null) {
                        for (Integer id : bean.getFunctionIds()) {
                            functionWatchers.remove(id);
                        }
                    }
                    return reply(MsgSerializationUtil.boolean2ByteArray(true));
                default:
                    return Replies.unknown("CarFunction", method);
            }
        }
        if ("CarSensor".equals(message.mMoudleName)) {
            VehicleSensorBean bean = Replies.bean(VehicleSensorBean.class, message.mMethodParam);
            int sensorId = bean == null ? -1 : bean.getFunctionId();
            switch (method) {
                case "isSensorSupport":
                    return reply(MsgSerializationUtil.int2ByteArray(sensorValues.containsKey(sensorId) ? 0 : 2));
                case "getSensorEvent":
                case "getSensorValue": {
                    Integer value = sensorValues.get(sensorId);
                    return value == null ? Replies.fail(404, "no value: sensor " + sensorId)
                            : reply(MsgSerializationUtil.int2ByteArray(value));
                }
                case "registerSensorCallback":
                    if (binder == null) {
                        return Replies.fail(315, "watcher is null");
                    }
                    sensorWatchers.computeIfAbsent(sensorId, k -> ConcurrentHashMap.newKeySet()).add(binder);
                    return reply(MsgSerializationUtil.boolean2ByteArray(true));
                case "unregisterSensorCallback":
                    // the watcher's binder tells which registration goes
                    for (Set<IBinder> watchers : sensorWatchers.values()) {
                        watchers.remove(binder);
                    }
                    return reply(MsgSerializationUtil.boolean2ByteArray(true));
                default:
                    return Replies.unknown("CarSensor", method);
            }
        }
        return Replies.unknown(message.mMoudleName, method);
    }

    /**
     * A function's int value for a zone changes (set by a client or by the car): its watchers are told.
     */
    public void putFunction(int functionId, int zone, int value) throws RemoteException {
        intValues.put(functionId + "/" + zone, value);
        for (IBinder watcher : watchersOf(functionWatchers, functionId)) {
            IFunctionValueWatcher.Stub.asInterface(watcher).onFunctionValueChanged(functionId, zone, value);
        }
    }

    /**
     * A function's float value for a zone changes: its watchers are told.
     */
    public void putFunction(int functionId, int zone, float value) throws RemoteException {
        floatValues.put(functionId + "/" + zone, value);
        for (IBinder watcher : watchersOf(functionWatchers, functionId)) {
            IFunctionValueWatcher.Stub.asInterface(watcher).onCustomizeFunctionValueChanged(functionId, zone, value);
        }
    }

    /**
     * A sensor reports a new value: its watchers are told (a sensor has no zone).
     */
    public void setSensor(int sensorId, int value) throws RemoteException {
        sensorValues.put(sensorId, value);
        for (IBinder watcher : watchersOf(sensorWatchers, sensorId)) {
            IFunctionValueWatcher.Stub.asInterface(watcher).onFunctionValueChanged(sensorId, Integer.MIN_VALUE, value);
        }
    }

    private static Set<IBinder> watchersOf(Map<Integer, Set<IBinder>> watchers, int id) {
        Set<IBinder> set = watchers.get(id);
        return set == null ? Set.of() : set;
    }

    private static ZallezoPlatformRetMessage reply(byte[] data) {
        ZallezoPlatformRetMessage ret = new ZallezoPlatformRetMessage(0, "success");
        ret.mRetMsg = new ServiceRetMessage(0, "success");
        ret.mRetMsg.mData = data;
        return ret;
    }
}
