/*
 * Implements a module's vehicle function API as remote calls: queries and setters send one request
 * each and return a decoded value, while watcher registration also keeps local state. Registering
 * wraps the caller's observer in a CarFunctionWatcherWrapper, sends that wrapper's binder with the
 * function list so the platform can call back into it, and records the wrapper in a map keyed by
 * the list. Callbacks then flow from the platform through the wrapper's Binder methods to the
 * observer. Unregistering looks up the same list, asks the platform to drop it, and an entry is
 * added or removed only after the platform's response passes checkResp.
 */
package com.zallezo.sdk.vehicle.module;

import android.os.IBinder;
import android.util.Log;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.ability.ICarFunctionAPI;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.bean.VehicleFunctionBean;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;
import com.zallezo.sdk.vehicle.base.utils.CheckUtils;
import com.zallezo.sdk.vehicle.callback.IFunctionValueWatcher;
import com.zallezo.sdk.vehicle.impl.CarFunctionWatcherWrapper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each call encodes a VehicleFunctionBean, sends it by method name through ZallezoPlatformApiClient
 * and decodes the reply bytes. Failures are logged and turned into a default return value.
 */
public abstract class CarFunctionVehicleModule extends VehicleBaseModule implements ICarFunctionAPI {

    /**
     * Wrappers are keyed by function list. List equality goes by element order and content, so [1,
     * 2] and [2, 1] are separate entries. A key list changed by the caller after registering may
     * no longer be found. A different observer for a registered list is registered as well, and
     * its wrapper takes the list's entry.
     */
    private final ConcurrentHashMap<List<Integer>, CarFunctionWatcherWrapper> concurrentHashMap = new ConcurrentHashMap<>();

    /**
     * Sends only the function id, with no zone set, under the name isFunctionSupport. The reply
     * data is read as an int and mapped to a FunctionState; a decoding failure, an IOException
     * from encoding or the call, or a response that fails checkResp all end at
     * FunctionState.error.
     */
    @Override
    public FunctionState isFunctionSupported(int functionID) {
        VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean();
        vehicleFunctionBean.setFunctionId(functionID);
        ZallezoPlatformMessage moduleName = null;
        ZallezoPlatformRetMessage result= null;
        try {
            moduleName = getCommonPlatformMsg()
                    .attach("isFunctionSupport",
                            ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);
            result = ZallezoPlatformApiClient.getInstance().call(moduleName);
            if (CheckUtils.checkResp(moduleName, result, true)) {
                try {
                    int status = MsgSerializationUtil.byteArray2int(result.mRetMsg.mData);
                    Log.d(TAG, "isFunctionSupported function: " + functionID + ",status: " + status);
                    return FunctionState.map(status);
                } catch (ProtocolBufferException e) {
                    e.printStackTrace();
                    Log.d(TAG, "module:" + moduleName.mMoudleName + " method:" + moduleName.mMethod + " data serialization exception:");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "isFunctionSupport" + " IOException exception:" + e);
        }
        return FunctionState.error;
    }

    /**
     * A null observer is refused. When the list already maps to a wrapper for this same observer
     * object (compared by reference, not equals), nothing is sent and true is returned. Otherwise
     * a new wrapper is registered remotely and, only if that succeeds, stored under the list,
     * replacing any earlier wrapper for it.
     */
    @Override
    public boolean registerFunctionValueWatcher(List<Integer> functions, IFunctionValueObserver callback) {
        if (callback == null) {
            return false;
        }
        CarFunctionWatcherWrapper wrapper = concurrentHashMap.get(functions);
        // For example, registering [1, 2] with observer A twice sends one request; registering [1,
        // 2] again with observer B sends another, and B's wrapper replaces A's in the map.
        if (wrapper == null || wrapper.getObserver() != callback) {
            CarFunctionWatcherWrapper carFunctionWatcherWrapper1 = new CarFunctionWatcherWrapper(callback);
            try {
                boolean result = registerFunctionValueWatcher(functions, carFunctionWatcherWrapper1);
                if (result) {
                    concurrentHashMap.put(functions, carFunctionWatcherWrapper1);
                    Log.d(TAG, "Has register " + "IFunctionValueWatcher");
                    return result;
                }
                Log.d(TAG, "Can't register " + "IFunctionValueWatcher");
                return false;
            } catch (Throwable e) {
                Log.e(TAG, "registerCarFunctionWatcher error, e = " + e);
                e.printStackTrace();
            }
        }
        Log.d(TAG, "Has register " + "IFunctionValueWatcher");
        return true;
    }

    /**
     * Puts the list into a bean and sends it with the wrapper's binder through asyncBinderCall,
     * which hands the platform the object whose onTransact receives later callbacks. Any
     * Throwable, including one from encoding, yields false.
     */
    private boolean registerFunctionValueWatcher(List<Integer> functions, IFunctionValueWatcher callback){
        try {
            ZallezoPlatformMessage moduleName;
            VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean(functions);
            moduleName = getCommonPlatformMsg()
                    .attach("registerFunctionCallback", ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);
            IBinder binder = callback.asBinder();
            return CheckUtils.checkResp(moduleName, ZallezoPlatformApiClient.getInstance().asyncBinderCall(moduleName, binder), false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same request as the single-argument version, with the zone also set in the bean before
     * encoding; decoding and failure handling are identical.
     */
    @Override
    public FunctionState isFunctionSupported(int functionId, int zone) {
        VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean();
        vehicleFunctionBean.setFunctionId(functionId);
        vehicleFunctionBean.setZone(zone);
        Log.d(TAG, "isFunctionZoneSupported, vehicleFunctionBean:" + vehicleFunctionBean.toString());
        ZallezoPlatformMessage moduleName = null;
        ZallezoPlatformRetMessage result= null;
        try {
            moduleName = getCommonPlatformMsg()
                    .attach("isFunctionSupport",
                            ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);
            result = ZallezoPlatformApiClient.getInstance().call(moduleName);
            if (CheckUtils.checkResp(moduleName, result, true)) {
                try {
                    int status = MsgSerializationUtil.byteArray2int(result.mRetMsg.mData);
                    Log.d(TAG, "isFunctionSupported function: " + functionId + ",zoneId:" + zone + ",status: " + status);
                    return FunctionState.map(status);
                } catch (ProtocolBufferException e) {
                    e.printStackTrace();
                    Log.d(TAG, "module:" + moduleName.mMoudleName + " method:" + moduleName.mMethod + " data serialization exception:");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "isFunctionSupport" + " IOException exception:" + e);
        }
        return FunctionState.error;
    }

    /**
     * Reads a float with getFunctionFloatValue. A rejected response, a decoding error or an
     * IOException all yield 0, so a caller cannot tell these failures apart from a stored value of
     * 0.
     */
    @Override
    public float getCustomizeFunctionValue(int functionId, int zone) {
        try {
            VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean();
            vehicleFunctionBean.setFunctionId(functionId);
            vehicleFunctionBean.setZone(zone);
            Log.d(TAG, "getCustomizeFunctionZoneValue, bean: " + vehicleFunctionBean.toString());
            ZallezoPlatformMessage zallezoMessage = getCommonPlatformMsg()
                    .attach("getFunctionFloatValue",
                            ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);

            ZallezoPlatformRetMessage result = ZallezoPlatformApiClient.getInstance().call(zallezoMessage);
            if (CheckUtils.checkResp(zallezoMessage, result, true)) {
                return MsgSerializationUtil.byteArray2float(result.mRetMsg.mData);
            }
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getFunctionFloatValue" + " data serialization exception:");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getFunctionFloatValue" + " IOException:");
        }
        return 0;
    }

    /**
     * Integer counterpart of getCustomizeFunctionValue: the reply data is read with byteArray2int,
     * and every failure path likewise returns 0.
     */
    @Override
    public int getFunctionValue(int functionId, int zone) {
        try {
            VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean();
            vehicleFunctionBean.setFunctionId(functionId);
            vehicleFunctionBean.setZone(zone);

            Log.d(TAG, "getFunctionZoneValue, bean: " + vehicleFunctionBean);
            ZallezoPlatformMessage zallezoMessage = getCommonPlatformMsg()
                    .attach("getFunctionValue",
                            ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);

            ZallezoPlatformRetMessage result = ZallezoPlatformApiClient.getInstance().call(zallezoMessage);

            if (CheckUtils.checkResp(zallezoMessage, result, true)) {
                return MsgSerializationUtil.byteArray2int(result.mRetMsg.mData);
            }
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getFunctionValue" + " data serialization exception:");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "module:" + getModuleName() + " method:" + "getFunctionValue" + " IOException:");
        }
        return 0;
    }

    /**
     * Sends id, zone and float value in one bean under setFunctionFloatValue. The result is the
     * boolean decoded from the reply data, or false when the response fails checkResp, decoding
     * fails or an IOException occurs, so false covers both a refusal from the platform and a local
     * failure.
     */
    @Override
    public boolean setCustomizeFunctionValue(int functionId, int zone, float v) {
        try {
            VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean(functionId, zone, v);
            Log.d(TAG, "setFunctionZoneValue, bean:" + vehicleFunctionBean.toString());
            ZallezoPlatformMessage zallezoMessage = getCommonPlatformMsg()
                    .attach("setFunctionFloatValue",
                            ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);

            ZallezoPlatformRetMessage result = ZallezoPlatformApiClient.getInstance().call(zallezoMessage);

            if (CheckUtils.checkResp(zallezoMessage, result, true)) {
                return MsgSerializationUtil.byteArray2boolean(result.mRetMsg.mData);
            }
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
            LogHelper.d(TAG, "module:" + getModuleName() + " method:" + "setFunctionFloatValue" + " data serialization exception:");
        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.d(TAG, "module:" + getModuleName() + " method:" + "setFunctionFloatValue" + " IOException:");
        }
        return false;
    }

    /**
     * Integer version of setCustomizeFunctionValue, sent under setFunctionValue, with the same
     * result rules.
     */
    @Override
    public boolean setFunctionValue(int functionId, int zone, int value) {
        try {
            VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean(functionId, zone, value);
            Log.d(TAG, "setFunctionZoneValue, bean:" + vehicleFunctionBean);
            ZallezoPlatformMessage zallezoMessage = getCommonPlatformMsg()
                    .attach("setFunctionValue",
                            ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean), null);

            ZallezoPlatformRetMessage result = ZallezoPlatformApiClient.getInstance().call(zallezoMessage);
            if (CheckUtils.checkResp(zallezoMessage, result, true)) {
                return MsgSerializationUtil.byteArray2boolean(result.mRetMsg.mData);
            }
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
            LogHelper.d(TAG, "module:" + getModuleName() + " method:" + "setFunctionValue" + " data serialization exception:");
        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.d(TAG, "module:" + getModuleName() + " method:" + "setFunctionValue" + " IOException:");
        }
        return false;
    }

    /**
     * A null list is refused. Only lists with a wrapper in the map are sent, so a list never
     * registered here, or one with a different element order, returns false without a call. The
     * entry is removed only when the response passes checkResp; otherwise, or on any Throwable,
     * the map keeps the wrapper and false is returned.
     */
    @Override
    public boolean unregisterFunctionValueWatcher(List<Integer> functions) {
        if (functions == null) {
            return false;
        }
        CarFunctionWatcherWrapper wrapper = concurrentHashMap.get(functions);
        if (wrapper != null) {
            try {
                boolean result = false;
                ZallezoPlatformMessage moduleName;
                VehicleFunctionBean vehicleFunctionBean = new VehicleFunctionBean(functions);
                moduleName = getCommonPlatformMsg().attach("unRegisterFunctionCallback",
                        ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean),
                        ProtobufProxy.create(VehicleFunctionBean.class).encode(vehicleFunctionBean));
                // A plain call is used here and no binder is sent, so the request names the
                // registration by the function list alone.
                result = CheckUtils.checkResp(moduleName, ZallezoPlatformApiClient.getInstance().call(moduleName), false);
                if (result) {
                    // Removal keys on the caller's list, so it drops whichever wrapper currently
                    // holds that list, which after re-registering with another observer is the
                    // newest one.
                    concurrentHashMap.remove(functions);
                    Log.d(TAG, "has unregisterFunctionValueWatcher");
                    return true;
                } else if (result) {
                    concurrentHashMap.remove(functions);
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
