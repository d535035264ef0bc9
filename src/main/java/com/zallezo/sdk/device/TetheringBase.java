/*
 * Base for calls to the "tethering" service of the "device" module through
 * ZallezoPlatformApiClient. callForBytes makes a blocking call and returns its payload via
 * CommonUtils2.extractData, or null on failure. Callbacks are held by DeviceCallbackManager under
 * a CallbackKey for "registerDeviceChange"; a platform registration is sent only when
 * addChangeCallback returns false, and an unregistration only when removeCallback returns true.
 * callbackMessages keeps the register message while registered so recoverRegistrations can send it
 * again.
 */
package com.zallezo.sdk.device;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.device.bean.CallbackKey;
import com.zallezo.sdk.device.callback.DeviceCallbackManager;
import com.zallezo.sdk.device.callback.ICallback;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TetheringBase {
    /**
     * Raw map from CallbackKey to the register message to resend; being concurrent, recovery can
     * iterate it while callbacks are added or removed.
     */
    private final ConcurrentHashMap callbackMessages;

    public TetheringBase() {
        ConcurrentHashMap map = new ConcurrentHashMap();
        this.callbackMessages = map;
    }

    /**
     * Every message targets the same module and service and carries no parameters.
     */
    public final ZallezoPlatformMessage buildMessage(String method) {
        return new ZallezoPlatformMessage("device", "tethering", method, null, null);
    }

    public final byte[] callForBytes(String method) {
        ZallezoPlatformMessage msg = this.buildMessage(method);


        ZallezoPlatformApiClient loader =  ZallezoPlatformApiClient.getInstance();
        ZallezoPlatformRetMessage retMsg = loader.call(msg);

        String describle = CommonUtils2.describeMessage(msg);

        return CommonUtils2.extractData(describle, retMsg);
    }

    public final boolean registerCallback(ICallback callback) {
        String method = "registerDeviceChange";
        ZallezoPlatformMessage register = this.buildMessage(method);
        CallbackKey clbKey = new CallbackKey(method);
        // Stored on every registration, even when no platform call follows, so recovery always has
        // a message.
        callbackMessages.put(clbKey , register);
        // When the manager's add returns true this returns true with no platform call; otherwise
        // the registration goes out asynchronously with the manager as receiver, and the reply is
        // read as a boolean.
        if(DeviceCallbackManager.getInstance().addChangeCallback(clbKey ,callback)){
            return true;
        }

        ZallezoPlatformApiClient loader = ZallezoPlatformApiClient.getInstance();
        ZallezoPlatformRetMessage retMsg = loader.asyncCall(register,  DeviceCallbackManager.getInstance());
        return CommonUtils2.getBooleanValue(CommonUtils2.describeMessage(register), retMsg);
    }

    public final boolean unregisterCallback(ICallback callback) {
        String method = "unregisterDeviceChange";
        ZallezoPlatformMessage unregister = this.buildMessage(method);
        // Keyed by the register method name, not "unregisterDeviceChange", so it matches the key
        // used in registerCallback and in callbackMessages.
        CallbackKey clbKey = new CallbackKey("registerDeviceChange");

        // Only a true result drops the stored message and sends the unregistration; otherwise true
        // is returned with no platform call.
        boolean rmLast = DeviceCallbackManager.getInstance().removeCallback( clbKey ,callback);
        if(rmLast){
            callbackMessages.remove( clbKey );
             ZallezoPlatformApiClient loader = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage retMsg = loader.asyncCall(unregister,  DeviceCallbackManager.getInstance());
            return CommonUtils2.getBooleanValue(CommonUtils2.describeMessage(unregister), retMsg);
        }
        return  true;
    }

    public final void recoverRegistrations() {
        // The cast is unchecked because the field is a raw map; entries come only from
        // registerCallback.
        for (Map.Entry<CallbackKey ,ZallezoPlatformMessage> entry : (Set<Map.Entry<CallbackKey ,ZallezoPlatformMessage>>) this.callbackMessages.entrySet()) {
            CallbackKey method = entry.getKey();
            ZallezoPlatformMessage msg = entry.getValue();

            ZallezoPlatformApiClient loader = ZallezoPlatformApiClient.getInstance();
            // Each stored register message is sent again with the manager as receiver; the decoded
            // result is only logged, not returned.
            ZallezoPlatformRetMessage retMsg = loader.asyncCall(msg,  DeviceCallbackManager.getInstance());
            boolean value = CommonUtils2.getBooleanValue(CommonUtils2.describeMessage(msg), retMsg);
            DeviceLogger.debug("TetheringImpl", "recover register" + method + ",result-" + value);
        }

    }
}
