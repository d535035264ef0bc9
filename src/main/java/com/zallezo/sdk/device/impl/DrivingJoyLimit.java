/*
 * Client for the driving-joy-limit feature on the "driveFun" service of the device module.
 * getState asks for the current state of a type; listeners are registered remotely by wrapping
 * each caller listener in a binder stub that forwards state changes. listenerMap records only
 * registrations the service accepted, keyed by the caller's listener, so recoverRegistrations can
 * resend them and unRegisterListener can find the wrapper binder the service holds. Each remote
 * call carries the type as an int byte array.
 */
package com.zallezo.sdk.device.impl;

import android.car.StringConcat;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.device.ability.IDrivingJoyLimit;
import com.zallezo.sdk.device.DeviceLogger;
import com.zallezo.sdk.device.callback.IDrivingJoyLimitListener;
import com.zallezo.sdk.openapi.IFunPolicyListener;

import java.util.concurrent.ConcurrentHashMap;

public final class DrivingJoyLimit implements IDrivingJoyLimit {

    /**
     * Maps each caller listener to its wrapper; a listener has at most one entry whatever type it
     * was registered with, because lookups ignore the type.
     */
    private ConcurrentHashMap<IDrivingJoyLimitListener, JoyLimitListenerWrapper> listenerMap;

    public DrivingJoyLimit() {
        listenerMap = new ConcurrentHashMap<>();
    }

    /**
     * Sends registerListener with the wrapper's type and its binder, so the service can call the
     * wrapper back. Any exception, from serialization or the call itself, is caught and reported
     * as false; success also needs a non-empty reply payload.
     */
    private boolean registerWrapper(JoyLimitListenerWrapper listener) {
        if (listener == null) {
            DeviceLogger.debug("DrivingJoyLimit", "registerJoyLimitListenerWrapper but JoyLimitListenerWrapper is null");
            return false;
        }
        try {
            int type = listener.getType();
            byte[] args = MsgSerializationUtil.int2ByteArray(type);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device",
                    "driveFun", "registerListener", args, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, listener.asBinder());
            return checkResult(msg, retMsg);
        } catch (Exception e) {
            DeviceLogger.debug("DrivingJoyLimit", "registerJoyLimitListenerWrapper occur error");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same three checks as DeviceProxy.checkResult: a reply must exist, carry ResultConstant.OK
     * and have at least one payload byte.
     */
    private boolean checkResult(ZallezoPlatformMessage msg, ZallezoPlatformRetMessage retMsg) {
        if (retMsg == null) {
            Log.d("DrivingJoyLimit", "module:" + msg.mMoudleName + " method:" + msg.mMethod + " return null");
            return false;
        }
        if (retMsg.mCode != ResultConstant.OK) {
            StringConcat.logDebugAppended(new StringBuilder("module:").append(msg.mMoudleName).append(" method:").append(msg.mMethod)
                    .append(" return fail code=").append(retMsg.mCode).append(" message="), retMsg.mMsg,
                    "DrivingJoyLimit");
            return false;
        }
        if (retMsg.mRetMsg == null || retMsg.mRetMsg.mData == null || retMsg.mRetMsg.mData.length <= 0) {
            Log.d("DrivingJoyLimit", "module:" + msg.mMoudleName + " method:" + msg.mMethod + " return data is null");
            return false;
        }
        return true;
    }

    /**
     * Resends registration for every stored wrapper, reusing the same binder objects; results are
     * only logged, and a failed resend leaves the entry in the map. Iterating a ConcurrentHashMap
     * does not throw if register or unregister runs at the same time.
     */
    public void recoverRegistrations() {
        for (JoyLimitListenerWrapper l : listenerMap.values()) {
            boolean result = registerWrapper(l);
            DeviceLogger.debug("DrivingJoyLimit", "recoverRegister " + l + ",result:" + result);
        }
    }

    /**
     * Returns the decoded int, or -1 when the reply is rejected or the payload cannot be decoded.
     */
    @Override
    public int getState(int type) {
        byte[] args = MsgSerializationUtil.int2ByteArray(type);
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device",
                "driveFun", "getState", args, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2int(data);
            } catch (ProtocolBufferException e) {
                Log.d("DrivingJoyLimit", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization ProtocolBufferException:").toString());
            }
        }
        return -1;
    }

    /**
     * Returns the wrapper the caller later passes to unRegisterListener, or null for a null
     * listener or a rejected registration. A listener already in the map gets its existing wrapper
     * back with no remote call, even for another type: registerListener(1, L) then
     * registerListener(2, L) returns the type-1 wrapper.
     */
    @Override
    public JoyLimitListenerWrapper registerListener(int type, IDrivingJoyLimitListener listener) {
        if (listener == null) {
            return null;
        }
        JoyLimitListenerWrapper joyLimitListenerWrapper = listenerMap.get(listener);
        if (joyLimitListenerWrapper == null) {
            joyLimitListenerWrapper = new JoyLimitListenerWrapper(listener, type);
            boolean result = registerWrapper(joyLimitListenerWrapper);
            DeviceLogger.debug("DrivingJoyLimit", "register joyLimitListenerWrapper " + joyLimitListenerWrapper + ",result:" + result);
            // The map is written only after the service accepts, so recovery never resends a
            // failed registration.
            if (result) {
                listenerMap.put(listener, joyLimitListenerWrapper);
            } else {
                joyLimitListenerWrapper = null;
            }
        } else {
            Log.d("DrivingJoyLimit", "Has register JoyLimitListener :" + joyLimitListenerWrapper);
        }
        return joyLimitListenerWrapper;
    }

    /**
     * Returns false for a null argument or a failed remote call. Returns true after a successful
     * removal and also when nothing is sent: no listener in the wrapper, no stored entry for it,
     * or a stored entry of another type.
     */
    @Override
    public boolean unRegisterListener(JoyLimitListenerWrapper listener) {
        if (listener == null) {
            return false;
        }
        if (listener.mListener == null) {
            DeviceLogger.debug("DrivingJoyLimit", "cannot unregister JoyLimitListener");
            return true;
        }
        JoyLimitListenerWrapper joyLimitListenerWrapper = listenerMap.get(listener.mListener);
        if (joyLimitListenerWrapper == null || joyLimitListenerWrapper.type != listener.type) {
            DeviceLogger.debug("DrivingJoyLimit", "cannot unregister joyLimitListenerWrapper " + joyLimitListenerWrapper);
            return true;
        }
        byte[] args = MsgSerializationUtil.int2ByteArray(listener.type);
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device",
                "driveFun", "unRegisterListener", args, null);
        // Uses the stored wrapper's binder, the object the service received at registration.
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, joyLimitListenerWrapper.asBinder());
        boolean result = checkResult(msg, retMsg);
        DeviceLogger.debug("DrivingJoyLimit", "unregister joyLimitListenerWrapper " + joyLimitListenerWrapper + ",result:" + result);
        if (result) {
            // The entry is removed only on success, so after a failed unregister
            // recoverRegistrations still resends it.
            listenerMap.remove(listener.mListener);
            return true;
        }
        return false;
    }

    /**
     * Binder stub handed to the service; as a non-static inner class, each wrapper also keeps a
     * reference to its DrivingJoyLimit. Only onFunStateChanged reaches the caller, passing id and
     * state through unchanged.
     */
    @KeepSDK
    public class JoyLimitListenerWrapper extends IFunPolicyListener.Stub {

        private final IDrivingJoyLimitListener mListener;

        private final int type;

        public JoyLimitListenerWrapper(IDrivingJoyLimitListener listener, int type) {
            this.mListener = listener;
            this.type = type;
        }

        public int getType() {
            return this.type;
        }

        @Override
        public void onListenerOverDue(int type) throws RemoteException {
            // donothing
        }

        @Override
        public void onFunStateChanged(int id, int state) throws RemoteException {
            if (mListener != null) {
                mListener.onJoyLimitStateChanged(id, state);
            }
        }
    }
}
