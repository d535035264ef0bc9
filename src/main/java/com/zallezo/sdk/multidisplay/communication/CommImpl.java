/*
 * Client-side implementation of the multidisplay communication API, reached through a lazily
 * created singleton. Each remote operation builds a ZallezoPlatformMessage with the service alias
 * from MultidisplayImpl, module "communication" and a method name, usually with a protobuf-encoded
 * CommBean as payload. It sends the message through ZallezoPlatformApiClient: a plain call for
 * one-way sends and the device or screen queries, and asyncBinderCall when a callback wrapper's
 * binder must travel with the request. Registration keeps each wrapper in callbackMap under the
 * callback's toString(), so unregistration can send the same binder back and re-registration first
 * removes the old one. IOExceptions are printed and turned into default results instead of being
 * thrown.
 */
package com.zallezo.sdk.multidisplay.communication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.ability.IMultidisplayCommAPI;
import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.contract.ICommDataCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataCallback;
import com.zallezo.sdk.multidisplay.impl.MultidisplayImpl;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommImpl implements IMultidisplayCommAPI {

    /**
     * Created on the first getInstance(); with the constructor private, this is the only way to
     * obtain an instance.
     */
    private static Singleton<CommImpl> sInstance = new Singleton<CommImpl>() {

        @KeepName
        @Override
        public CommImpl create() {
            return new CommImpl();
        }
    };

    /**
     * Maps callback.toString() to the InnerCommDataCallbackWrapper registered for that callback,
     * so two callbacks with equal toString() values share one entry. An entry is added only after
     * a successful register and removed only after a successful unregister.
     */
    private HashMap callbackMap = new HashMap();

    private CommImpl() {
        //nothing
    }

    public static CommImpl getInstance() {
        return CommImpl.sInstance.get();
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final void sendData(String domain, int deviceId, CommBean data) {
        try {
            // The caller's bean is changed in place: domain, device id, one-way and request flags
            // are set on it before encoding, so all of them travel in the payload.
            data.domainName = domain;
            data.setDeviceId(deviceId);
            data.setOneWay(true);
            data.setTypeRequest(true);
            data.needResponseAsync = false;
            byte[] dataArray = ProtobufProxy.create(CommBean.class).encode(data);
            //调用platformApiClinet
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance()
                    .getServiceAlias(), this.getModuleName(), "setData", dataArray, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            // Sent with call() and no callback binder; the returned message is not examined here.
            platformClient.call(msg);
            MDLogUtil.logDebug("CommImpl", "setData -> domainName=" + domain + ", deviceId=" +
                    deviceId + ", data=" + data);
        } catch (IOException e) {
            // An encoding IOException skips the send entirely and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final void sendData(String domain, int deviceId, CommBean data, ICommDataCallback callback) {
        try {
            data.domainName = domain;
            data.setDeviceId(deviceId);
            // Unlike the one-way overload, this marks the bean as expecting a result and stamps
            // the caller's app id on it.
            data.setOneWay(false);
            data.setTypeRequest(true);
            data.setAppId(MultidisplayImpl.getInstance().getAppId());
            data.needResponseAsync = false;
            ICommDataCallback dataCallback = callback;
            // A new wrapper is made for each send to carry the callback across the binder. It is
            // not stored in callbackMap, so unregisterCommCallback cannot reach it.
            IInnerCommDataCallback.Stub wrapper = new InnerCommDataCallbackWrapper(dataCallback);
            byte[] dataArray = ProtobufProxy.create(CommBean.class).encode(data);
            //调用platformApiClinet
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance()
                    .getServiceAlias(), this.getModuleName(), "setDataRequireResult",
                    dataArray, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage retVal = platformClient.asyncBinderCall(msg, wrapper.asBinder());
            // The boolean returned by the check is discarded here.
            Utils.checkInvokeResult("CommImpl", retVal, msg.mMethod);
            MDLogUtil.logDebug("CommImpl", "setDataRequireResult -> domainName=" + domain +
                    ", deviceId=" + deviceId + ", data=" + data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final short getFrontDHUDevices() {
        // Returned when no reply message arrives or an IOException occurs.
        short returnInt = 2816;
        try {
            CommBean result;
            //调用platformApiClinet
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), this.getModuleName(), "getFrontDHUDevices", null, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage retMessage = platformClient.call(msg);
            if (retMessage != null) {
                ServiceRetMessage serviceRetMessage = retMessage.mRetMsg;
                result = new CommBean();
                // When a reply arrives without an inner message, the device id of the freshly
                // built bean is returned, not the fallback above.
                if (serviceRetMessage != null) {
                    byte[] data = serviceRetMessage.mData;
                    result = ProtobufProxy.create(CommBean.class).decode(data);
                }
                // The log shows the id as unsigned 16-bit binary: a short of -1 becomes 65535 and
                // prints as sixteen 1s.
                MDLogUtil.logError("CommImpl", "getFrontDHUDevices---------->serviceRetMessage" + serviceRetMessage +
                        ",  deviceId=" + Integer.toBinaryString(Short.toUnsignedInt((short) result.getDeviceId())));
                // The cast to short keeps only the low 16 bits of the decoded int.
                return (short) result.getDeviceId();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnInt;
    }

    @Override
    public final List<String> getFrontDHUScreens() {
        MDLogUtil.logDebug("CommImpl", "getFrontDHUDevices");
        // This empty list is what the caller gets when there is no reply, no inner message, or an
        // IOException.
        List<String> result = new ArrayList<>();
        try {
            //调用platformApiClintet
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(),
                    this.getModuleName(),  "getFrontDHUScreens", null, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage retMessage = platformClient.call(msg);
            // Only logs the outcome; processing continues whatever it reports.
            Utils.logInvokeResult("CommImpl", retMessage, msg.mMethod);
            if (retMessage != null ) {
                ServiceRetMessage serviceRetMessage = retMessage.mRetMsg;
                if(serviceRetMessage != null) {
                    byte[] data = serviceRetMessage.mData;
                    // The payload is read as a JSON array of strings. Gson returns null for an
                    // empty or literal null document, so the caller can get null instead of an
                    // empty list.
                    String jsonStr = MsgSerializationUtil.byteArray2str(data);
                    Gson gson = new Gson();
                    result  = gson.fromJson(jsonStr, new TypeToken<List<String>>(){}.getType());
                    MDLogUtil.logError("CommImpl", "getFrontDHUDevices---------->"+jsonStr);
                    return result;
                }
            }
        } catch (IOException e) {
            MDLogUtil.logError("CommImpl", "getFrontDHUDevices:IOException:" + e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final short getRearDHUDevices() {
        // Fallback for a missing reply or an IOException; the decoding and narrowing match
        // getFrontDHUDevices.
        short returnInt = 130;
        ZallezoPlatformMessage msg;
        try {
            CommBean result;
            msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), this.getModuleName(), "getRearDHUDevices", null, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage retMessage = platformClient.call(msg);
            if (retMessage != null) {
                ServiceRetMessage serviceRetMessage = retMessage.mRetMsg;
                result = new CommBean();
                if (serviceRetMessage != null) {
                    byte[] data = serviceRetMessage.mData;
                    result = ProtobufProxy.create(CommBean.class).decode(data);
                }
                MDLogUtil.logError("CommImpl", "getRearDHUDevices---------->serviceRetMessage" + serviceRetMessage +
                        ",  deviceId=" + Integer.toBinaryString(Short.toUnsignedInt((short) result.getDeviceId())));
                return (short) result.getDeviceId();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnInt;
    }

    @Override
    public final List<String> getRearDHUScreens() {
        MDLogUtil.logDebug("CommImpl", "getRearDHUDevices");
        // Decoding and defaults are the same as in getFrontDHUScreens, here for the rear screens.
        List<String> result = new ArrayList<>();
        try {
            //调用platformApiClintet
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(),
                    this.getModuleName(),  "getRearDHUScreens", null, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage retMessage = platformClient.call(msg);
            Utils.logInvokeResult("CommImpl", retMessage, msg.mMethod);
            if (retMessage != null ) {
                ServiceRetMessage serviceRetMessage = retMessage.mRetMsg;
                if(serviceRetMessage != null) {
                    byte[] data = serviceRetMessage.mData;
                    String jsonStr = MsgSerializationUtil.byteArray2str(data);
                    Gson gson = new Gson();
                    result  = gson.fromJson(jsonStr, new TypeToken<List<String>>(){}.getType());
                    MDLogUtil.logError("CommImpl", "getRearDHUDevices---------->"+jsonStr);
                    return result;
                }
            }
        } catch (IOException e) {
            MDLogUtil.logError("CommImpl", "getRearDHUDevices:IOException:" + e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final void registerComCallback(String domain, int deviceId, ICommDataCallback callback) {
        // Alternate spelling; forwards the arguments unchanged.
        registerCommCallback(domain, deviceId, callback);
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final void registerCommCallback(String domain, int deviceId, ICommDataCallback callback) {
        MDLogUtil.logInfo("CommImpl", "registerCommCallback-> domain=" + domain + ", deviceId=" +
                deviceId + ", callback=" + callback);
        // A null callback is rejected before the map lookup, because its toString() is the key.
        if (null == callback) {
            MDLogUtil.logError("CommImpl", "registerCommCallback-> domain=" + domain + ", deviceId=" +
                    deviceId + ", callback is null");
            return;
        }
        // On re-registration the old wrapper is unregistered at the service before a new wrapper
        // is registered.
        InnerCommDataCallbackWrapper innerCallback = (InnerCommDataCallbackWrapper) callbackMap.get(callback
                .toString());
        if (null != innerCallback) {
            MDLogUtil.logDebug("CommImpl", "registerCommCallback has register");
            // This unregister uses the current domain and deviceId, not those of the earlier
            // registration. If it fails, the old entry stays until the put below replaces it.
            unregisterCommCallback(domain, deviceId, callback);
        }
        try {
            CommBean data = new CommBean();
            data.domainName = domain;
            data.setDeviceId(deviceId);
            data.setAppId(MultidisplayImpl.getInstance().getAppId());
            ICommDataCallback dataCallback = callback;
            // A fresh wrapper each time: its binder is what the service receives, and what
            // unregister must send back later.
            IInnerCommDataCallback.Stub wrapper = new InnerCommDataCallbackWrapper(dataCallback);
            byte[] dataArray = ProtobufProxy.create(CommBean.class).encode(data);
            //调用platformApiClinet
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), this.getModuleName(), "registerCommCallback", dataArray, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage res = platformClient.asyncBinderCall(msg, wrapper.asBinder());
            boolean success = Utils.checkInvokeResult("CommImpl", res, msg.mMethod);
            if (success) {
                // Stored only on success, so after a failed registration a later unregister finds
                // no entry and returns without contacting the service.
                callbackMap.put(callback.toString(), wrapper);
                MDLogUtil.logInfo("CommImpl", "registerCommCallback success--->domain=" + domain +
                        ", deviceId=" + deviceId);
            } else {
                MDLogUtil.logError("CommImpl", " registerCommCallback failed--->domain=" + domain +
                        ", deviceId=" + deviceId);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final void unregisterComCallback(String domain, int deviceId, ICommDataCallback callback) {
        // Alternate spelling; forwards the arguments unchanged.
        unregisterCommCallback(domain, deviceId, callback);
    }

    /**
     * IMultidisplayCommAPI
     */
    @Override
    public final void unregisterCommCallback(String domain, int deviceId, ICommDataCallback callback) {
        if (null == callback) {
            MDLogUtil.logDebug("CommImpl", "unregisterCommCallback->callback == null");
            return;
        }
        // Looked up with the same toString() key as registration; when there is no entry, nothing
        // is sent.
        IInnerCommDataCallback.Stub wrapper = (InnerCommDataCallbackWrapper) callbackMap.get(callback
                .toString());
        if (null == wrapper) {
            MDLogUtil.logDebug("CommImpl", "unregisterCommCallback has no register");
            return;
        }
        try {
            CommBean data = new CommBean();
            data.domainName = domain;
            data.setDeviceId(deviceId);
            data.setAppId(MultidisplayImpl.getInstance().getAppId());
            byte[] dataArray = ProtobufProxy.create(CommBean.class).encode(data);
            ZallezoPlatformMessage msg;
            //调用platformApiClinet
            msg = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), this.getModuleName(), "unregisterComCallback", dataArray, null);
            ZallezoPlatformApiClient platformClient = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformRetMessage res = platformClient.asyncBinderCall(msg, wrapper.asBinder());
            boolean success = Utils.checkInvokeResult("CommImpl", res, msg.mMethod);
            if (success) {
                // On failure the entry is kept, so calling again retries with the same binder.
                callbackMap.remove(callback.toString());
                MDLogUtil.logInfo("CommImpl", "unregisterCommCallback success");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getModuleName() {
        // Used as the module field of every message this class sends.
        return "communication";
    }
}
