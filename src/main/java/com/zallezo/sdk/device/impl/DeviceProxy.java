/*
 * Client-side facade for the device service: each getter builds a ZallezoPlatformMessage with
 * module and service "device" plus a method name, sends it through the shared
 * ZallezoPlatformApiClient, and decodes the returned bytes into a String or int. Most getters
 * validate the reply with checkResult and decode inline, returning null (0 for the operator code)
 * on any failure; a few hand checking and decoding to CommonUtils2 instead. Day/night mode, device
 * state and tethering are shared instances of other classes. init installs one internal ready
 * callback that re-registers their listeners whenever the connection reports ready.
 */
package com.zallezo.sdk.device.impl;

import android.content.Context;
import android.os.RemoteException;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.device.ability.IDayNightMode;
import com.zallezo.sdk.device.ability.IDeviceState;
import com.zallezo.sdk.device.ability.ITetheringAPI;
import com.zallezo.sdk.device.CommonUtils2;
import com.zallezo.sdk.device.DeviceLogger;

/**
 * Holds no state of its own except readyCallback; every getter builds a fresh message per call.
 */
public final class DeviceProxy extends DeviceAPI {

    /**
     * Factory handed to Singleton; getInstance returns whatever instanceHolder.get() yields.
     */
    private static final Singleton<DeviceProxy> instanceHolder = new Singleton<DeviceProxy>() {
        @Override
        @KeepName
        public DeviceProxy create() {
            // Logged each time create() runs.
            DeviceLogger.debug("DeviceProxy", "print buildTime:2024-05-13");
            return new DeviceProxy();
        }
    };

    /**
     * Internal callback created by the first init call; volatile, so a later init on another
     * thread sees it set and skips creating another.
     */
    private volatile ApiReadyCallback readyCallback;

    public static DeviceProxy getInstance() {
        return instanceHolder.get();
    }

    /**
     * Same message shape the inline getters build: module and service both "device", no arguments
     * and null in the last slot; used by the getters that go through CommonUtils2.
     */
    private ZallezoPlatformMessage buildMessage(String method) {
        return new ZallezoPlatformMessage("device", "device", method, null, null);
    }

    /**
     * Gate used before reading retMsg.mRetMsg.mData: returns true only when a reply exists, its
     * code equals ResultConstant.OK and its payload has at least one byte. Each rejection is
     * logged with the module and method name. Example: an OK reply with an empty byte array fails
     * the third check, and the calling getter returns null.
     */
    private boolean checkResult(ZallezoPlatformMessage msg, ZallezoPlatformRetMessage retMsg) {
        if (retMsg == null) {
            DeviceLogger.debug("DeviceProxy", "module:" + msg.mMoudleName
                    + " method:" + msg.mMethod
                    + " return null");
            return false;
        }
        if (retMsg.mCode != ResultConstant.OK) {
            DeviceLogger.debug("DeviceProxy", "module:" + msg.mMoudleName
                    + " method:" + msg.mMethod
                    + " return fail code=" + retMsg.mCode + " message=" + retMsg.mMsg);
            return false;
        }
        // A null mRetMsg is tested first, so the later dereferences in this condition cannot
        // throw.
        if (retMsg.mRetMsg == null || retMsg.mRetMsg.mData == null || retMsg.mRetMsg.mData.length <= 0) {
            DeviceLogger.debug("DeviceProxy", "module:" + msg.mMoudleName
                    + " method:" + msg.mMethod
                    + " return data is null");
            return false;
        }
        return true;
    }

    /**
     * Same shared instance whose registrations the ready callback in init recovers.
     */
    @Override
    public IDayNightMode getDayNightMode() {
        return DayNightModeWrapper.getInstance();
    }

    /**
     * Same shared instance whose restore the ready callback in init calls.
     */
    @Override
    public IDeviceState getDeviceState() {
        return DeviceStateProxy.getInstance();
    }

    /**
     * Pattern shared by the inline String getters below: a fresh message, a call through the API
     * client, checkResult, then byte-to-String decoding. Null therefore means no reply, an error
     * code, an empty payload or undecodable bytes alike.
     */
    @Override
    public String getSupplierCode() {
        String methodName = "getSupplierCode";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                // Decodes the whole payload as one String; a decode failure lands in the catch
                // below rather than reaching the caller.
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                // The builder returned by ProxyLogHelper.printErrorAndBuild gets the module and
                // method appended, so the log names which call failed to decode.
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        // Reached on any rejected reply or decode failure.
        return null;
    }

    /**
     * Returns the payload as received, decoded as a String; nothing here parses or checks it as
     * JSON.
     */
    @Override
    public String getDeviceServiceIDJson() {
        String methodName = "getDeviceServiceIDJson";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getAppendVehicleType() {
        String methodName = "getAppendVehicleType";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getProjectCode() {
        String methodName = "getProjectCode";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getVehicleType() {
        String methodName = "getVehicleType";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getVehicleTypeConfig() {
        String methodName = "getVehicleTypeConfig";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    /**
     * Unlike the inline getters, reply checking and decoding happen in
     * CommonUtils2.getStringValue, which gets the reply together with a label built from the
     * message by describeMessage.
     */
    @Override
    public String getMarketAreaCode() {
        String methodName = "getMarketAreaCode";
        ZallezoPlatformMessage msg = buildMessage(methodName);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        return CommonUtils2.getStringValue(CommonUtils2.describeMessage(msg), retMsg);
    }

    @Override
    public String getVIN() {
        String methodName = "getVIN";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getICCID() {
        String methodName = "getICCID";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getIHUID() {
        String methodName = "getIHUID";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getIHUSerialNo() {
        String methodName = "getIHUSerialNo";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getOpenVIN() {
        String methodName = "getOpenVIN";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getOpenIHUID() {
        String methodName = "getOpenIHUID";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    /**
     * Same flow as the String getters, but any failure returns 0, which a caller cannot tell apart
     * from a decoded 0.
     */
    @Override
    public int getOperatorCode() {
        String methodName = "getOperatorCode";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                // Decodes the payload as a single int rather than a String.
                return MsgSerializationUtil.byteArray2int(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return 0;
    }

    @Override
    public String getOperatorName() {
        String methodName = "getOperatorName";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    @Override
    public String getXDSN() {
        String methodName = "getXDSN";
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("device", "device", methodName, null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        if (checkResult(msg, retMsg)) {
            try {
                byte[] data = retMsg.mRetMsg.mData;
                return MsgSerializationUtil.byteArray2str(data);
            } catch (ProtocolBufferException e) {
                DeviceLogger.debug("DeviceProxy", ProxyLogHelper.printErrorAndBuild(e, "module:")
                        .append(msg.mMoudleName)
                        .append(" method:").append(msg.mMethod)
                        .append(" data serialization exception:").toString());
            }
        }
        return null;
    }

    /**
     * Goes through buildMessage and CommonUtils2 the same way as getMarketAreaCode.
     */
    @Override
    public String getOTAVersionName() {
        String methodName = "getOTAVersionName";
        ZallezoPlatformMessage msg = buildMessage(methodName);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        return CommonUtils2.getStringValue(CommonUtils2.describeMessage(msg), retMsg);
    }

    /**
     * Same shared instance whose registrations the ready callback in init recovers.
     */
    @Override
    public ITetheringAPI getTethering() {
        return TetheringApiImpl.InstanceHolder.getInstance();
    }

    /**
     * Matches the "device" module name placed in every message built here.
     */
    @Override
    public String getServiceAlias() {
        return "device";
    }

    /**
     * Same delegated flow as getMarketAreaCode, but reads an int through CommonUtils2.getIntValue,
     * with 1050367 as the extra argument.
     */
    @Override
    public int getCloudUrlType() {
        String methodName = "getCloudUrlType";
        ZallezoPlatformMessage msg = buildMessage(methodName);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        return CommonUtils2.getIntValue(CommonUtils2.describeMessage(msg), retMsg, 1050367);
    }

    /**
     * Always throws; no message is sent for this call.
     */
    @Override
    public String getDVRID() throws RemoteException {
        throw new RemoteException("Unsupported method");
    }

    /**
     * The message carries the method name getDhuType, cased differently from this Java method; the
     * string literal is what gets sent, so renaming the Java method leaves the sent name
     * unchanged. Reads an int through CommonUtils2.getIntValue with -1000 as the extra argument.
     */
    @Override
    public int getDHUType() {
        String methodName = "getDhuType";
        ZallezoPlatformMessage msg = buildMessage(methodName);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
        return CommonUtils2.getIntValue(CommonUtils2.describeMessage(msg), retMsg, -1000);
    }

    /**
     * Every call passes the caller's callback to super.init. Only the first call, while
     * readyCallback is still null, also creates the internal callback and passes it to super.init
     * before the caller's. Later calls skip that branch because the field stays set, so the
     * recovery callback is installed once per instance.
     */
    @Override
    public void init(Context context, ApiReadyCallback callback) throws IllegalStateException {
        if (readyCallback == null) {
            readyCallback = new ApiReadyCallback() {

                @Override
                public void onAPIReady(boolean isReady, String msg) {
                    // Recovery runs only on a ready report; a not-ready report is just logged. The
                    // order is day/night mode, then device state, then tethering.
                    if (isReady) {
                        // 当服务挂掉再连上时，恢复注册的监听器
                        DayNightModeWrapper.getInstance().recoverRegisters();
                        // Resends the driving-joy-limit listener registrations held by
                        // DrivingJoyLimit.
                        DeviceStateProxy.getInstance().restore();
                        TetheringApiImpl.InstanceHolder.getInstance().recoverRegistrations();
                    }
                    // Logged for both outcomes, after any recovery work.
                    DeviceLogger.debug("DeviceProxy", "isReady:" + isReady + ",msg:" + msg);
                }
            };
            super.init(context, readyCallback);
        }
        // Runs on every call, including the first, so the caller's callback is always passed on.
        super.init(context, callback);
    }
}
