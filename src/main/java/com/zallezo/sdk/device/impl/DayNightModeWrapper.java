/*
 * Exposes the vehicle's day/night state and mode through a shared instance that sends named
 * requests to the platform client and decodes the integer replies. Listener callbacks are wrapped
 * in binder stubs whose binders are sent with asynchronous register and unregister requests. The
 * callbackWrappers map keeps each accepted callback together with its wrapper, so the same wrapper
 * is reused for unregistering and for re-registering in recoverRegisters. Every reply passes
 * through checkResult before it is used.
 */
package com.zallezo.sdk.device.impl;

import android.car.StringConcat;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.device.ability.IDayNightMode;
import com.zallezo.sdk.device.DeviceLogger;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 车机昼夜状态管理类
 */
public final class DayNightModeWrapper implements IDayNightMode {
    /**
     * The shared instance comes from this Singleton's create(), and getInstance returns whatever
     * singleton.get() yields.
     */
    private static final Singleton<DayNightModeWrapper> singleton = new Singleton<DayNightModeWrapper>() {
        @KeepName
        @Override
        public DayNightModeWrapper create() {
            return new DayNightModeWrapper();
        }
    };

    public static DayNightModeWrapper getInstance() {
        return singleton.get();
    }

    /**
     * Keys are the caller's callbacks and values are their binder wrappers. The map stops a
     * callback from being registered twice, supplies the wrapper to unregister, and is replayed by
     * recoverRegisters. ConcurrentHashMap rejects null keys, which is one reason the public
     * methods return false for a null callback first.
     */
    private ConcurrentHashMap<IDayNightChangeCallBack, DayNightChangeCallBackWrapper> callbackWrappers;

    public DayNightModeWrapper() {
        this.callbackWrappers = new ConcurrentHashMap<>();
    }

    /**
     * Each binder event is passed unchanged to the wrapped local callback. The platform only sees
     * this object's asBinder(), so register and unregister must use the same wrapper instance.
     */
    public class DayNightChangeCallBackWrapper extends com.zallezo.sdk.openapi.IDayNightChangeCallBack.Stub {
        private IDayNightChangeCallBack localCallBack;

        public DayNightChangeCallBackWrapper(IDayNightChangeCallBack callBack) {
            localCallBack = callBack;
        }

        @Override
        public void onDayNightChanged(int i) throws RemoteException {
            localCallBack.onDayNightChanged(i);
        }

        @Override
        public void onDayNightModeChange(int i) throws RemoteException {
            localCallBack.onDayNightModeChange(i);
        }
    }

    @Override
    public final int getDayNight() {
        // The request names module "device", area "dayNight" and method "getDayNight", and the
        // reply bytes are decoded as an int. The method returns -1 when checkResult rejects the
        // reply or decoding throws ProtocolBufferException, so -1 means no value was obtained.
        ZallezoPlatformMessage message = new ZallezoPlatformMessage("device", "dayNight", "getDayNight", null, null);
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
        if (checkResult(message, retMessage)) {
            try {
                return MsgSerializationUtil.byteArray2int(retMessage.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                Log.d("DayNightMode", ProxyLogHelper.printErrorAndBuild(e, "module:").append(message.mMoudleName).append(" method:").append(message.mMethod).append(" data serialization ProtocolBufferException:").toString());
            }
        }
        return -1;
    }

    @Override
    public final int getDayNightMode() {
        // This works like getDayNight but sends "getDayNightMode", and it returns the same -1 when
        // the reply is rejected or cannot be decoded.
        ZallezoPlatformMessage message = new ZallezoPlatformMessage("device", "dayNight", "getDayNightMode", null, null);
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
        if (checkResult(message, retMessage)) {
            try {
                return MsgSerializationUtil.byteArray2int(retMessage.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                Log.d("DayNightMode", ProxyLogHelper.printErrorAndBuild(e, "module:").append(message.mMoudleName).append(" method:").append(message.mMethod).append(" data serialization ProtocolBufferException:").toString());
            }
        }
        return -1;
    }

    @Override
    public final boolean registerDayNightModeCallBack(IDayNightChangeCallBack callBack) {
        if (callBack == null) {
            return false;
        }
        // If the callback is already in the map, nothing is sent and the method returns true.
        DayNightChangeCallBackWrapper wrapper = callbackWrappers.get(callBack);
        if (wrapper == null) {
            wrapper = new DayNightChangeCallBackWrapper(callBack);
            try {
                boolean localResult = sendRegister(wrapper);
                DeviceLogger.debug("DayNightMode", "registered callback " + wrapper + ",result:" + localResult);
                if(localResult){
                    // The wrapper is stored only after the platform accepts the registration, so
                    // recoverRegisters replays only accepted callbacks.
                    callbackWrappers.put(callBack, wrapper);
                    return true;
                }else{
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            DeviceLogger.debug("DayNightMode", "already registered callback " + wrapper);
        }
        Log.d("DayNightMode", "Has register IDayNightChangeCallBack");
        return true;
    }

    @Override
    public final boolean unregisterDayNightModeCallBack(IDayNightChangeCallBack callBack) {
        if (callBack == null) {
            return false;
        }
        // Unregistering sends the stored wrapper's binder so the platform can match it with the
        // one it registered. A callback that was never stored sends nothing and still returns
        // true.
        DayNightChangeCallBackWrapper wrapper = callbackWrappers.get(callBack);
        if (wrapper != null) {
            try {
                ZallezoPlatformMessage message = new ZallezoPlatformMessage("device", "dayNight", "unRegisterDayNightMode", null, null);
                boolean localResult = checkResult(message, ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, wrapper.asBinder()));
                DeviceLogger.debug("DayNightMode", "unregistered callback " + wrapper + ",result:" + localResult);
                if(localResult){
                    // The entry is removed only when the platform accepts the request. When it
                    // refuses, the entry stays and false is returned.
                    callbackWrappers.remove(callBack);
                }else {
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Both first registration and recoverRegisters use this method. It returns false for a null
     * wrapper, for a reply rejected by checkResult, or when the call throws.
     */
    private boolean sendRegister(DayNightChangeCallBackWrapper callBackWrapper) {
        if (callBackWrapper == null) {
            DeviceLogger.debug("DayNightMode", "registerDayNightModeCallBack but DayNightChangeCallBackWrapper is null");
            return false;
        }
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("device", "dayNight", "registerDayNightMode", null, null);
            return checkResult(message, ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, callBackWrapper.asBinder()));
        } catch (Exception e) {
            DeviceLogger.debug("DayNightMode", "registerDayNightModeCallBack occur error");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A reply counts as a success only when it is non-null, its code equals ResultConstant.OK, and
     * its data is non-null and at least one byte long. For example, an OK code with zero-length
     * data still returns false. Register and unregister replies are held to the same rules, so
     * they also need non-empty data.
     */
    private boolean checkResult(ZallezoPlatformMessage message, ZallezoPlatformRetMessage retMessage) {
        if (retMessage == null) {
            Log.d("DayNightMode", "module:" + message.mMoudleName + " method:" + message.mMethod + " return null");
            return false;
        }
        if (retMessage.mCode != ResultConstant.OK) {
            StringConcat.logDebugAppended(new StringBuilder("module:").append(message.mMoudleName).append(" method:").append(message.mMethod).append(" return fail code=").append(retMessage.mCode).append(" message="), retMessage.mMsg, "DayNightMode");
            return false;
        }
        ServiceRetMessage retMsg = retMessage.mRetMsg;
        if (retMsg == null || retMsg.mData == null || retMsg.mData.length <= 0) {
            Log.d("DayNightMode", "module:" + message.mMoudleName + " method:" + message.mMethod + " return data is null");
            return false;
        }
        return true;
    }

    /**
     * registerDayNightModeCallBack is sent again for every stored wrapper, reusing the same binder
     * objects. The results are only logged, and entries that fail stay in the map.
     */
    public final void recoverRegisters() {
        Collection<DayNightChangeCallBackWrapper> callbacks = callbackWrappers.values();
        for (DayNightChangeCallBackWrapper callback : callbacks) {
            boolean localResult = sendRegister(callback);
            DeviceLogger.debug("DayNightMode", "recoverRegister " + callback + ",result:" + localResult);
        }
    }
}
