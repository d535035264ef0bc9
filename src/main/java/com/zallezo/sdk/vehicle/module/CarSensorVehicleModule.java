/*
 * Implements the ICarSensorAPI sensor calls by encoding a VehicleSensorBean with ProtobufProxy.
 * The bean is attached under a method name to the message from getCommonPlatformMsg and sent
 * through the ZallezoPlatformApiClient singleton. The query methods use the blocking call and
 * decode the reply bytes as an int. Observer registration and removal use asyncBinderCall with the
 * watcher's binder. A per-sensor map of wrappers is the shared state: an entry is written only
 * after the service accepts registration and removed only after it accepts unregistration. Caught
 * failures surface as false, 0, 0f or FunctionState.error rather than exceptions.
 */
package com.zallezo.sdk.vehicle.module;

import android.util.Log;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.vehicle.ability.ICarSensorAPI;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.bean.VehicleSensorBean;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;
import com.zallezo.sdk.vehicle.base.utils.CheckUtils;
import com.zallezo.sdk.vehicle.callback.IFunctionValueWatcher;
import com.zallezo.sdk.vehicle.impl.CarFunctionWatcherWrapper;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Abstract because the tag, service alias and module name come from the abstract methods of
 * VehicleBaseModule, so each concrete module decides where these messages are addressed.
 */
public abstract class CarSensorVehicleModule extends VehicleBaseModule implements ICarSensorAPI {
    /**
     * Maps a sensor id to the one wrapper registered for it. addSensorObserver refuses an id that
     * is already present, so each sensor holds at most one observer from this module.
     */
    private final ConcurrentHashMap<Integer, CarFunctionWatcherWrapper> concurrentHashMap = new ConcurrentHashMap<>();

    /**
     * 使用自定义方式，注册观察者
     *
     * @param functionId int
     * @param observer IFunctionValueWatcher
     * @return boolean
     */
    private boolean registerFunctionValueWatcher(int functionId, IFunctionValueWatcher observer) {
        // Sends the sensor id with the observer's binder, through which the service delivers the
        // changes. Any Throwable, including an encoding failure, is swallowed and returned as
        // false, so callers only ever see a boolean.
        try {
            // The id is passed through the constructor here, while the query methods build an
            // empty bean and call setFunctionId.
            VehicleSensorBean registerBean = new VehicleSensorBean(functionId);
            byte[] data = ProtobufProxy.create(VehicleSensorBean.class).encode(registerBean);
            ZallezoPlatformMessage platformMessage = getCommonPlatformMsg().attach("registerSensorCallback", data, null);
            // The watcher travels as the binder argument beside the message, not inside the
            // encoded payload.
            ZallezoPlatformRetMessage zallezoPlatformRetMessage =
                    ZallezoPlatformApiClient.getInstance().asyncBinderCall(platformMessage, observer.asBinder());
            // The last argument is false here and in unregistration, but true in the query methods
            // that go on to read mRetMsg.mData from the reply.
            return CheckUtils.checkResp(platformMessage, zallezoPlatformRetMessage, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 使用自定义方式，注销观察者
     *
     * @param observer IFunctionValueWatcher
     * @return boolean
     */
    private boolean unregisterFunctionValueWatcher(IFunctionValueWatcher observer) {
        try {
            // Unlike registration, this bean carries no function id, and its encoding is attached
            // in both payload positions; the watcher is identified only by the binder passed with
            // the call.
            VehicleSensorBean unRegisterBean = new VehicleSensorBean();
            byte[] data = ProtobufProxy.create(VehicleSensorBean.class).encode(unRegisterBean);
            byte[] data2 = ProtobufProxy.create(VehicleSensorBean.class).encode(unRegisterBean);
            ZallezoPlatformMessage platformMessage = getCommonPlatformMsg().attach("unregisterSensorCallback", data, data2);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage =
                    ZallezoPlatformApiClient.getInstance().asyncBinderCall(platformMessage, observer.asBinder());
            boolean result = CheckUtils.checkResp(platformMessage, zallezoPlatformRetMessage, false);
            if (result) {
                concurrentHashMap.remove(observer);
                Log.d(TAG, "has unregisterFunctionValueWatcher");
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean addSensorObserver(int sensorId, IFunctionValueObserver callback) {
        // A null callback is rejected before any message is built or sent.
        if (callback == null) {
            return false;
        }
        // When a wrapper already exists, the new callback is not registered and the method falls
        // through to return false. For example, after addSensorObserver(5, cb1) succeeds, a later
        // addSensorObserver(5, cb2) returns false and cb1 stays the observer.
        CarFunctionWatcherWrapper wrapper = concurrentHashMap.get(sensorId);
        if (wrapper == null) {
            // The wrapper built from the caller's callback is the IFunctionValueWatcher whose
            // binder the service receives, and it is the object later used to unregister.
            wrapper = new CarFunctionWatcherWrapper(callback);
            try {
                boolean result = registerFunctionValueWatcher(sensorId, wrapper);
                if (result) {
                    // The entry is stored only after the service accepts the registration, so a
                    // failed attempt leaves no entry and the same id can be tried again.
                    concurrentHashMap.put(sensorId, wrapper);
                    Log.d(TAG, "Has register IFunctionValueWatcher");
                    return true;
                } else {
                    Log.d(TAG, "Can't register IFunctionValueWatcher");
                    return false;
                }
            } catch (Throwable e) {
                Log.e(TAG, "registerCarFunctionWatcher error, e = " + e);
                e.printStackTrace();
            }
        }
        Log.d(TAG, "Can't register IFunctionValueWatcher");
        return false;
    }

    @Override
    public int getSensorEvent(int sensorId) {
        try {
            VehicleSensorBean vehicleFunctionBean = new VehicleSensorBean();
            vehicleFunctionBean.setFunctionId(sensorId);
            Log.d(TAG, "getSensorEvent, bean: " + vehicleFunctionBean);
            byte[] funcRawData = ProtobufProxy.create(VehicleSensorBean.class).encode(vehicleFunctionBean);
            ZallezoPlatformMessage platformMessage = getCommonPlatformMsg().attach("getSensorEvent", funcRawData, null);
            // call returns the reply message directly, unlike the binder-based registration path.
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(platformMessage);
            if (CheckUtils.checkResp(platformMessage, retMessage, true)) {
                return MsgSerializationUtil.byteArray2int(retMessage.mRetMsg.mData);
            }
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getSensorEvent" + " data serialization exception:");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getSensorEvent" + " IOException:");
        }
        // Reached when the response check fails or an encoding, decoding or IO exception is
        // caught, so a result of 0 cannot be told apart from a real event value of 0.
        return 0;
    }

    @Override
    public float getSensorLastValue(int sensorId) {
        try {
            VehicleSensorBean vehicleFunctionBean = new VehicleSensorBean();
            vehicleFunctionBean.setFunctionId(sensorId);
            Log.d(TAG, "getSensorEvent, bean: " + vehicleFunctionBean);
            byte[] funcRawData = ProtobufProxy.create(VehicleSensorBean.class).encode(vehicleFunctionBean);
            ZallezoPlatformMessage platformMessage = getCommonPlatformMsg().attach("getSensorValue", funcRawData, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(platformMessage);
            if (CheckUtils.checkResp(platformMessage, retMessage, true)) {
                // The reply is decoded as an int and widened to float, so the result is always a
                // whole number. For example, a reply that decodes to 42 returns 42.0f.
                return MsgSerializationUtil.byteArray2int(retMessage.mRetMsg.mData);
            }
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getSensorValue" + " data serialization exception:");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getSensorValue" + " IOException:");
        }
        // A failed check or a caught exception gives 0f, which is indistinguishable from a reading
        // of zero.
        return 0f;
    }

    @Override
    public FunctionState isSensorSupported(int sensorId) {
        VehicleSensorBean vehicleFunctionBean = new VehicleSensorBean();
        vehicleFunctionBean.setFunctionId(sensorId);
        Log.d(TAG, "isSensorSupported, vehicleFunctionBean:" + vehicleFunctionBean);
        try {
            byte[] queryData = ProtobufProxy.create(VehicleSensorBean.class).encode(vehicleFunctionBean);
            ZallezoPlatformMessage msg = getCommonPlatformMsg().attach("isSensorSupport", queryData, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(msg);
            if (CheckUtils.checkResp(msg, retMessage, true)) {
                // 解析返回消息的数据字段(byte数组),转换为int值
                try {
                    int status = MsgSerializationUtil.byteArray2int(retMessage.mRetMsg.mData);
                    Log.d(TAG, "isSensorSupported sensorId: " + sensorId + ",status: " + status);
                    // FunctionState.map turns the raw status int from the service into the enum
                    // value returned to the caller.
                    return FunctionState.map(status);
                } catch (ProtocolBufferException e) {
                    e.printStackTrace();
                    Log.d(TAG, "module:" + msg.mMoudleName + " method:" + msg.mMethod +
                            " data serialization exception:");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "isFunctionSupport" + " IOException exception:" + e);
        }
        // A failed response check, a decode failure and an IO failure all end here as
        // FunctionState.error.
        return FunctionState.error;
    }

    @Override
    public boolean removeSensorObserver(int sensorId) {
        // The stored wrapper supplies the binder to unregister. A sensor with no entry returns
        // false without contacting the service.
        CarFunctionWatcherWrapper wrapper = concurrentHashMap.get(sensorId);
        if (wrapper != null) {
            try {
                if (unregisterFunctionValueWatcher(wrapper)) {
                    // The entry is removed only after the service confirms, so a failed
                    // unregistration keeps the wrapper and the call can be repeated.
                    concurrentHashMap.remove(sensorId);
                    Log.d(TAG, "has unregisterFunctionValueWatcher");
                    return true;
                }
            } catch (Throwable e) {
                Log.e(TAG, "unRegisterCarFunctionWatcher error, e = " + e);
                e.printStackTrace();
            }
        }
        Log.d(TAG, "cannot unregisterFunctionValueWatcher");
        return false;
    }
}
