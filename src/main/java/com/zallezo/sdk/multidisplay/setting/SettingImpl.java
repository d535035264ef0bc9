/*
 * Gives a singleton client for the multidisplay "settings" module, implementing
 * IMultidisplaySettingAPI. Most methods build a platform message that carries the service alias,
 * the module name and a method-name string. They encode any argument as a protobuf SettingsBean,
 * raw int or string bytes, or a JSON string, then send it through ZallezoPlatformApiClient and
 * decode the reply into a value, returning a default or a local lookup (DisplayForm,
 * DeviceInfoManager, AppManager) when no usable reply comes back. Device callbacks are wrapped in
 * binder wrappers and kept in three maps keyed by the callback's toString(). A wrapper enters its
 * map only after a successful register call and leaves it only after a successful unregister call,
 * so unregistering sends the very binder that was registered. Activity-info change listeners never
 * leave the process and go straight to AppManager, while virtual-display listeners are handed to
 * the client's asyncCall.
 */
package com.zallezo.sdk.multidisplay.setting;

import android.text.TextUtils;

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
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.multidisplay.ability.IMultidisplaySettingAPI;
import com.zallezo.sdk.multidisplay.bean.SettingsBean;
import com.zallezo.sdk.multidisplay.bean.TextBuilders;
import com.zallezo.sdk.multidisplay.contract.IDRCCustomKeyCallback;
import com.zallezo.sdk.multidisplay.contract.IDeviceAutoLockTimeCallback;
import com.zallezo.sdk.multidisplay.contract.IDeviceProhibitionStateCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerDeviceAutoLockTimeCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerDeviceProhibitonStateCallback;
import com.zallezo.sdk.multidisplay.displayidform.DeviceInfoManager;
import com.zallezo.sdk.multidisplay.displayidform.DisplayForm;
import com.zallezo.sdk.multidisplay.impl.MultidisplayImpl;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeListener;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeListenerV2;
import com.zallezo.sdk.multidisplay.setting.bean.ScreenActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.VirtualDisplayState;
import com.zallezo.sdk.multidisplay.setting.bean.VirtualDisplayStateListener;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.utils.ScreenTypeCovertUtils;
import com.zallezo.sdk.multidisplay.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SettingImpl implements IMultidisplaySettingAPI {
    /**
     * Filled once by the static block below; getInstance simply returns what this holder's get
     * yields, so the factory there is the only place instances are made.
     */
    private static Singleton<SettingImpl> instance;
    /**
     * Maps callback.toString() to its IDeviceProhibitionStateCallbackWrapper. The map is raw, so
     * every lookup casts, and an entry exists only for callbacks whose register call passed
     * checkInvokeResult.
     */
    private HashMap prohibitionStateCallbacks = new HashMap();
    /**
     * Maps callback.toString() to its IDeviceAutoLockTimeCallbackWrapper, filled on successful
     * registration and emptied on successful unregistration.
     */
    private HashMap autoLockTimeCallbacks = new HashMap();
    /**
     * Maps callback.toString() to its InnerDRCCustomKeyCallbackWrapper. Two callbacks whose
     * toString() match share one slot, so the second registration reuses the first wrapper.
     */
    private HashMap drcCustomKeyCallbacks = new HashMap();

    /**
     * Every caller goes through this accessor; the three callback maps live on the returned
     * object, so registrations made through one reference are visible to unregistrations through
     * any other.
     */
    public static SettingImpl getInstance() {
        return instance.get();
    }

    /**
     * Private so that the Singleton factory in the static block is the only way to build this
     * class.
     */
    private SettingImpl() {

    }

    static {
        // The anonymous Singleton subclass supplies create(), which the holder uses to produce the
        // instance; @KeepName keeps that method's name intact for the base class.
        instance = new Singleton<SettingImpl>() {
            @Override
            @KeepName
            public SettingImpl create() {
                return new SettingImpl();
            }
        };
    }

    @Override
    public final List<String> getAllScreens(String processName, int uid, CarConfigQueryHook carConfigQueryHook) {
        return DisplayForm.getInstance().getScreens(processName, uid, carConfigQueryHook);
    }

    @Override
    public final int getDRCCustomKeyAction() {
        int action = 0;
        try {
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "getDRCCustomKeyAction", null, null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (zallezoPlatformRetMessage != null) {
                ServiceRetMessage bea = zallezoPlatformRetMessage.mRetMsg;
                // The decoder runs only when the inner message exists; otherwise the
                // default-constructed bean supplies the action.
                SettingsBean response = bea != null ? ProtobufProxy.create(SettingsBean.class).decode(bea.mData) : new SettingsBean();
                action = response.getAction();
            }
            // Logged at error level even on success, so this line appears in error logs on every
            // call.
            MDLogUtil.logError("SettingImpl", "getDRCCustomKeyAction---------->" + action);
            return action;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public final long getDeviceAutoLockTime(int deviceId) {
        try {
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "getDeviceAutoLockTime", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (retMessage != null) {
                ServiceRetMessage zallezoPlatformRetMessage = retMessage.mRetMsg;
                SettingsBean response = zallezoPlatformRetMessage != null ? ProtobufProxy.create(SettingsBean.class).decode(zallezoPlatformRetMessage.mData) : new SettingsBean();
                return response.getLockDeviceTime();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only on a null reply or a caught IOException; a non-null reply always returns
        // inside the try.
        return 0;
    }

    @Override
    public final int getDeviceBrightness(int deviceId) {
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "getDeviceBrightness", null, null);
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        int response = 100;
        if (retMessage != null) {
            try {
                ServiceRetMessage zallezoPlatformRetMessage = retMessage.mRetMsg;
                if (zallezoPlatformRetMessage != null) {
                    // A ProtocolBufferException here leaves response at its default of 100.
                    response = MsgSerializationUtil.byteArray2int(zallezoPlatformRetMessage.mData);
                }
            } catch (ProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        MDLogUtil.logInfo("SettingImpl", "getDeviceBrightness->deviceId=" + deviceId + ", brightness=" + response);
        return response;
    }

    @Override
    public final int getDeviceProhibitionState(int deviceId) {
        try {
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "getDeviceProhibitionState", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (retMessage != null) {
                ServiceRetMessage zallezoPlatformRetMessage =retMessage.mRetMsg;
                SettingsBean response = zallezoPlatformRetMessage != null ? ProtobufProxy.create(SettingsBean.class).decode(zallezoPlatformRetMessage.mData) : new SettingsBean();
                return response.getDeviceState();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public final int getDisplayIdLocal(String processName, int uid, String screenType) {
        return DisplayForm.getInstance().getDisplayId(processName, uid, ScreenTypeCovertUtils.screenType2deviceId(screenType));
    }

    @Override
    public final int getLogicalDisplayId(int deviceId) {
        MDLogUtil.logDebug("SettingImpl", "getLogicalDisplayId -> deviceId=" + deviceId);
        int displayId = -1;
        SettingsBean data = new SettingsBean();
        try {
            data.setDeviceId(deviceId);
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "getLogicalDisplayId", sendData, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (retMessage != null) {
                ServiceRetMessage zallezoPlatformRetMessage = retMessage.mRetMsg;
                if (zallezoPlatformRetMessage != null) {
                    // The id is returned straight from the reply bytes; a successful service
                    // answer never consults the local tables.
                    displayId = MsgSerializationUtil.byteArray2int(zallezoPlatformRetMessage.mData);
                    MDLogUtil.logDebug("SettingImpl", "getLogicalDisplayId:deviceId:" + deviceId + ", logicalDisplayId:" + displayId);
                    return displayId;
                }
            }
            // no answer from the service: compute the display id locally
            DisplayForm tmp = DisplayForm.getInstance();
            // The vehicle type and the DHU type from DeviceInfoManager fill the first two
            // arguments of the same DisplayForm.getDisplayId used by getDisplayIdLocal.
            String carId = DeviceInfoManager.getInstance().getVehicleType();
            displayId = tmp.getDisplayId(carId, DeviceInfoManager.getInstance().getDhuType(), deviceId);
            MDLogUtil.logDebug("SettingImpl", "getLogicalDisplayId:getDisplayIdLocal:deviceId:" + deviceId + ", logicalDisplayId:" + displayId);
        } catch (IOException e) {
            MDLogUtil.logError("SettingImpl", "getLogicalDisplayId -> IOException=" + e);
            e.printStackTrace();
        }
        return displayId;
    }

    @Override
    public final String getModuleName() {
        return "settings";
    }

    @Override
    public final List<MultiDisplayActivityInfo> getMultiDisplayActivityInfoByPackageName(String packageName) {
        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByPackageName:" + packageName);
        if (TextUtils.isEmpty(packageName)) {
            return new ArrayList<>();
        }
        ZallezoPlatformMessage zallezoPlatformMessage =
            new ZallezoPlatformMessage(
                MultidisplayImpl.getInstance().getServiceAlias(),
                getModuleName(),
                "getMultiDisplayActivityInfoByPackageName",
                MsgSerializationUtil.str2ByteArray(packageName), null);
        ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
        // Both the outer reply and its code must pass; a 200 with a null inner message or null
        // data still falls through to the empty list.
        if (zallezoPlatformRetMessage != null && zallezoPlatformRetMessage.mCode == 200) {
            ServiceRetMessage msg = zallezoPlatformRetMessage.mRetMsg;
            if (msg!=null && msg.mData != null) {
                try {
                    String data = MsgSerializationUtil.byteArray2str(msg.mData);
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass captures the generic element type, so Gson
                    // builds MultiDisplayActivityInfo objects instead of generic maps.
                    Type listType = new TypeToken<List<MultiDisplayActivityInfo>>() {}.getType();
                    List<MultiDisplayActivityInfo> list = gson.fromJson(data, listType);
                    MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByPackageName:==========begin=========");
                    // If the payload is the JSON literal null, Gson returns null and size()
                    // throws; the catch below then turns that into the empty list at the end.
                    for (int i = 0; i < list.size(); i++) {
                        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByPackageName:" + i + ":" + list.get(i));
                    }
                    MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByPackageName:==========end=========");
                    return list;
                } catch (Exception e) {
                    MDLogUtil.logError("SettingImpl", "getMultiDisplayActivityInfoByPackageName:Exception:" + e);
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    public final ScreenActivityInfo getMultiDisplayActivityInfoByPackageNameScreenName(String screenName, String pkgName) {
        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByPackageNameScreenName:" + screenName + "," + pkgName);
        JSONObject params = new JSONObject();
        try {
            params.put("packageName", pkgName);
            params.put("screenName", screenName);
        } catch (Exception e) {
            MDLogUtil.logError("SettingImpl", "getMultiDisplayActivityInfoByPackageNameScreenName:Exception:" + e);
            e.printStackTrace();
            // A failure while building the request returns null at once, before any call and
            // without the local fallback.
            return null;
        }
        ZallezoPlatformMessage zallezoPlatformMessage =
                new ZallezoPlatformMessage(
                        MultidisplayImpl.getInstance().getServiceAlias(),
                        getModuleName(),
                        "getMultiDisplayActivityInfoByScreenNameAppName",
                        MsgSerializationUtil.str2ByteArray(params.toString()), null);
        ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
        if (zallezoPlatformRetMessage != null && zallezoPlatformRetMessage.mCode == 200) {
            ServiceRetMessage msg = zallezoPlatformRetMessage.mRetMsg;
            if (msg!=null && msg.mData != null) {
                try {
                    String data = MsgSerializationUtil.byteArray2str(msg.mData);
                    return ScreenActivityInfo.parseJsonObject(data);
                } catch (Exception e) {
                    MDLogUtil.logError("SettingImpl", "getMultiDisplayActivityInfoByPackageNameScreenName:Exception:" + e);
                    e.printStackTrace();
                    // A parse failure returns null rather than trying AppManager; only a missing
                    // or non-200 reply reaches the local path.
                    return null;
                }
            }
        }
        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByPackageNameScreenNameLocal");
        // Reached when the reply is null, not 200, or carries no data.
        return AppManager.INSTANCE.getScreenActivityInfo(screenName, pkgName);
    }

    @Override
    public final List<MultiDisplayActivityInfo> getMultiDisplayActivityInfoByScreenName(String screen) {
        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByScreenName:" + screen);
        if (TextUtils.isEmpty(screen)) {
            return new ArrayList<>();
        }
        ZallezoPlatformMessage zallezoPlatformMessage =
                new ZallezoPlatformMessage(
                        MultidisplayImpl.getInstance().getServiceAlias(),
                        getModuleName(),
                        "getMultiDisplayActivityInfoByScreenName",
                        MsgSerializationUtil.str2ByteArray(screen),null);
        ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
        if (zallezoPlatformRetMessage != null && zallezoPlatformRetMessage.mCode == 200) {
            ServiceRetMessage msg = zallezoPlatformRetMessage.mRetMsg;
            if (msg != null && msg.mData != null) {
                try {
                    String data = MsgSerializationUtil.byteArray2str(msg.mData);
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<MultiDisplayActivityInfo>>() {}.getType();
                    List<MultiDisplayActivityInfo> list = gson.fromJson(data, listType);
                    MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByScreenName:==========begin=========");
                    for (int i = 0; i < list.size(); i++) {
                        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByScreenName:" + i + ":" + list.get(i));
                    }
                    MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByScreenName:==========end=========");
                    return list;
                } catch (Exception e) {
                    MDLogUtil.logError("SettingImpl", "getMultiDisplayActivityInfoByScreenName:Exception:" + e);
                    e.printStackTrace();
                    // Returns here rather than falling through, so a malformed reply never reaches
                    // the local AppManager lookup.
                    return new ArrayList<>();
                }
            }
        }
        MDLogUtil.logDebug("SettingImpl", "getMultiDisplayActivityInfoByScreenNameLocal:" + screen);
        return AppManager.INSTANCE.getActivityInfoListByScreen(screen);
    }

    @Override
    public final String getScreenType(int displayId) {
        MDLogUtil.logDebug("SettingImpl", "getScreenType:" + displayId);
        try {
            byte[] data = MsgSerializationUtil.int2ByteArray(displayId);
            ZallezoPlatformMessage zallezoPlatformMessage =
                    new ZallezoPlatformMessage(
                            MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "getScreenType", data, null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
            if (zallezoPlatformRetMessage != null && zallezoPlatformRetMessage.mCode == 200) {
                ServiceRetMessage msg = zallezoPlatformRetMessage.mRetMsg;
                if (msg != null && msg.mData != null) {
                    try {
                        String res = MsgSerializationUtil.byteArray2str(msg.mData);
                        MDLogUtil.logDebug("SettingImpl", "getScreenType:res:" + res);
                        return res;
                    } catch (Exception e) {
                        MDLogUtil.logError("SettingImpl", "getScreenType:Exception:" + e);
                        e.printStackTrace();
                        return "";
                    }
                }
            }
            return "";
        } catch (Exception e) {
            MDLogUtil.logError("SettingImpl", "getScreenType:Exception:" + e);
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final String getScreenTypeLocal(String processName, int deviceId, int uid){
        int localScreenType = DisplayForm.getInstance().getScreenType(processName, deviceId, uid);
        return ScreenTypeCovertUtils.deviceId2ScreenType(processName, localScreenType);
    }

    @Override
    public final List<VirtualDisplayState> getVirtualDisplayState() {
        MDLogUtil.logDebug("SettingImpl", "getVirtualDisplayState:");
        ZallezoPlatformMessage zallezoPlatformMessage =
                new ZallezoPlatformMessage(
                        MultidisplayImpl.getInstance().getServiceAlias(),
                        getModuleName(),
                        "getVirtualDisplayState", null, null);
        ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
        if (zallezoPlatformRetMessage != null && zallezoPlatformRetMessage.mCode == 200) {
            ServiceRetMessage msg = zallezoPlatformRetMessage.mRetMsg;
            if (msg!=null && msg.mData != null) {
                try {
                    String data = MsgSerializationUtil.byteArray2str(msg.mData);
                    return VirtualDisplayState.parseJsonArray(data);
                } catch (Exception e) {
                    MDLogUtil.logError("SettingImpl", "getVirtualDisplayState:Exception:" + e);
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    public final int getWindowTypeByCode(String screenCode) {
        int res = 0;
        SettingsBean data = new SettingsBean();
        try {
            data.setWindowCode(screenCode);
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "getWindowTypeByCode", sendData, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (retMessage != null) {
                ServiceRetMessage zallezoPlatformRetMessage = retMessage.mRetMsg;
                if (zallezoPlatformRetMessage != null) {
                    res = MsgSerializationUtil.byteArray2int(zallezoPlatformRetMessage.mData);
                    MDLogUtil.logDebug("SettingImpl", "getWindowTypeByCode -> code=" + screenCode + ", windowType=" + data.getAction());
                    return res;
                }
            }
            MDLogUtil.logDebug("CommonUtils", "getDefaultWindowTypeByCode->" + screenCode);
            // Default window type applied when the service gave no answer, as the log tag above
            // suggests.
            res = 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public final boolean isDeviceSleeping(int deviceId) {
        SettingsBean data = new SettingsBean();
        data.setDeviceId(deviceId);
        try {
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "isDeviceSleeping", sendData, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (retMessage != null) {
                try {
                    ServiceRetMessage zallezoPlatformRetMessage = retMessage.mRetMsg;
                    // Unlike the other getters that read a SettingsBean, this one needs a 200 code
                    // before it trusts the payload.
                    if (zallezoPlatformRetMessage != null && zallezoPlatformRetMessage.mCode == 200) {
                        boolean response = MsgSerializationUtil.byteArray2boolean(zallezoPlatformRetMessage.mData);
                        MDLogUtil.logInfo("SettingImpl", "isDeviceSleeping->deviceId=" + deviceId + ", sleepState=" + response);
                        return response;
                    }
                } catch (ProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final void registerDRCCustomKeyCallback(IDRCCustomKeyCallback callback) {
        if (null == callback) {
            return;
        }
        MDLogUtil.logInfo("SettingImpl", TextBuilders.start("registerDRCCustomKeyCallback:").append(callback.toString()).toString());
        InnerDRCCustomKeyCallbackWrapper iInner = (InnerDRCCustomKeyCallbackWrapper) drcCustomKeyCallbacks.get(callback.toString());
        // The request body is an empty SettingsBean; the wrapper's binder passed to
        // asyncBinderCall is what the service keeps.
        SettingsBean data = new SettingsBean();
        if (iInner == null) {
            iInner = new InnerDRCCustomKeyCallbackWrapper(callback);
        }
        try {
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "registerDRCCustomKeyCallback", ProtobufProxy.create(SettingsBean.class).encode(data), null);
            // asyncBinderCall ships the wrapper's binder with the message; unregistering must
            // later pass this same binder.
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, iInner.asBinder());
            if (Utils.checkInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod)) {
                drcCustomKeyCallbacks.put(callback.toString(), iInner);
                MDLogUtil.logInfo("SettingImpl", "registerDRCCustomKeyCallback success");
            } else {
                MDLogUtil.logError("SettingImpl", " registerDRCCustomKeyCallback failed");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public final void registerDeviceAutoLockTimeCallback(long autoLockTimer, IDeviceAutoLockTimeCallback callback) {
        if (null == callback) {
            return;
        }
        IDeviceAutoLockTimeCallbackWrapper iInner = (IDeviceAutoLockTimeCallbackWrapper) autoLockTimeCallbacks.get(callback.toString());
        SettingsBean data = new SettingsBean();
        data.setLockDeviceTime(autoLockTimer);
        if (iInner == null) {
            iInner = new IDeviceAutoLockTimeCallbackWrapper(callback);
        }
        try {
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "registerDeviceAutoLockTimeCallback", ProtobufProxy.create(SettingsBean.class).encode(data), null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, iInner.asBinder());
            if (Utils.checkInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod)) {
                autoLockTimeCallbacks.put(callback.toString(), iInner);
                MDLogUtil.logInfo("SettingImpl", "registerDeviceAutoLockTimeCallback success");
            } else {
                MDLogUtil.logError("SettingImpl", "registerDeviceAutoLockTimeCallback failed");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public final void registerDeviceProhibitionStateCallback(IDeviceProhibitionStateCallback callback) {
        if (null == callback) {
            return;
        }
        IDeviceProhibitionStateCallbackWrapper iInner = (IDeviceProhibitionStateCallbackWrapper) prohibitionStateCallbacks.get(callback.toString());
        SettingsBean data = new SettingsBean();
        if (iInner == null) {
            iInner = new IDeviceProhibitionStateCallbackWrapper(callback);
        }
        try {
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "registerDeviceProhibitionStateCallback", ProtobufProxy.create(SettingsBean.class).encode(data), null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, iInner.asBinder());
            if (Utils.checkInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod)) {
                prohibitionStateCallbacks.put(callback.toString(), iInner);
                MDLogUtil.logInfo("SettingImpl", "registerDeviceProhibitionStateCallback success");
            } else {
                MDLogUtil.logError("SettingImpl", " registerDeviceProhibitionStateCallback failed");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public final int registerMultiDisplayActivityInfoChangeListener(String screen, MultiDisplayActivityInfoChangeListener listener){
        MDLogUtil.logDebug("SettingImpl", "registerMultiDisplayActivityInfoChangeListener:" + listener);
        AppManager.INSTANCE.registerMultiDisplayActivityInfoChangeListener(screen, listener.innerCallback);
        return 1;
    }

    @Override
    public final int registerMultiDisplayActivityInfoChangeListenerV2(String screen, MultiDisplayActivityInfoChangeListenerV2 listener) {
        MDLogUtil.logDebug("SettingImpl", "registerMultiDisplayActivityInfoChangeListenerV2:" + listener);
        AppManager.INSTANCE.registerActivityInfoChangeListenerV2(screen, listener.innerCallback);
        return 1;
    }

    @Override
    public final int registerVirtualDisplayStateListener(VirtualDisplayStateListener listener){
        MDLogUtil.logDebug("SettingImpl", "registerVirtualDisplayStateListener:" + listener);
        ZallezoPlatformMessage zallezoPlatformMessage =
                new ZallezoPlatformMessage(
                        MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "registerVirtualDisplayStateListener", null, null);
        ZallezoPlatformApiClient.getInstance().asyncCall(zallezoPlatformMessage, listener.innerCallback);
        return 1;
    }

    @Override
    public final void setDRCCustomKeyAction(int actionType) {
        SettingsBean data = new SettingsBean();
        data.setAction(actionType);

        try{
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "setDRCCustomKeyAction", sendData, null);
            ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            MDLogUtil.logDebug("SettingImpl", "setDRCCustomKeyAction -> action=" + data.getAction());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public final void setDeviceAutoLockTime( int deviceId,  long autoLockTime) {
        SettingsBean data = new SettingsBean();
        data.setLockDeviceTime(autoLockTime);
            try {
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
                ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                        "setDeviceAutoLockTime", sendData, null);
                ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
                MDLogUtil.logError("SettingImpl", "setDeviceAutoLockTime=" + autoLockTime + "毫秒");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
    }

    @Override
    public final void setDeviceBrightness(int deviceId, int newBrightness) {
        SettingsBean data = new SettingsBean();
        data.setDeviceId(deviceId);
        data.setDeviceBrightness(newBrightness);
        try {
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "setDeviceBrightness", sendData, null);
            ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            MDLogUtil.logError("SettingImpl", "setDeviceBrightness=" + newBrightness + "亮度");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void setDeviceProhibitionState(int deviceId, int configCode) {
        SettingsBean data = new SettingsBean();
        data.setDeviceState(configCode);
        try {
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "setDeviceProhibitionState", sendData, null);
            ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            String tipMsg = data.getDeviceState() == 0 ? "关闭锁屏" : "开启锁屏";
            MDLogUtil.logError("SettingImpl", "setDeviceProhibitionState -> deviceState=" + data.getDeviceState() + tipMsg);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void sleepDevice(int deviceId) {
        SettingsBean data = new SettingsBean();
        data.setDeviceId(deviceId);
        try {
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "sleepDevice", sendData, null);
            ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            MDLogUtil.logError("SettingImpl", "sleepDevice=" + deviceId);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int syncMultiDisplayActivityInfo(List<MultiDisplayActivityInfo> list){

        // Logs the element count, or "null", before serializing, so large lists are not expanded
        // at this step.
        MDLogUtil.logDebug("SettingImpl", TextBuilders.start("syncMultiDisplayActivityInfo:").append(list == null ? "null" : list.size()).toString());
        try {
            Gson gson = new Gson();
            String res = gson.toJson(list, new TypeToken<List<MultiDisplayActivityInfo>>(){}.getType()).toString();
            MDLogUtil.logDebug("SettingImpl", "syncMultiDisplayActivityInfo:"+res);
            byte[] data = MsgSerializationUtil.str2ByteArray(res.toString());
            ZallezoPlatformMessage zallezoPlatformMessage =
                        new ZallezoPlatformMessage(
                                MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "syncMultiDisplayActivityInfo", data, null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
            return 1;
        } catch (Exception e) {
            MDLogUtil.logError("SettingImpl", "syncMultiDisplayActivityInfo:Exception:"+e);
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public final void unregisterDRCCustomKeyCallback(IDRCCustomKeyCallback callback) {
        if (null == callback) {
            MDLogUtil.logDebug("SettingImpl", "unregisterDRCCustomKeyCallback->callback == null");
            return;
        }
        MDLogUtil.logDebug("SettingImpl", TextBuilders.start("unregisterDRCCustomKeyCallback:").append(callback.toString()).toString());
        InnerDRCCustomKeyCallbackWrapper iInner = (InnerDRCCustomKeyCallbackWrapper) drcCustomKeyCallbacks.get(callback.toString());
        if (iInner == null) {
            MDLogUtil.logDebug("SettingImpl", "unregisterDRCCustomKeyCallback has no register");
            return;
        }
        try {
            SettingsBean data = new SettingsBean();
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "unregisterDRCCustomKeyCallback", ProtobufProxy.create(SettingsBean.class).encode(data), null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, iInner.asBinder());
            if (Utils.checkInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod)) {
                // After a failed unregister the entry stays, so a later call can retry with the
                // same binder.
                drcCustomKeyCallbacks.remove(callback.toString());
                MDLogUtil.logInfo("SettingImpl", "unregisterDRCCustomKeyCallback success");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void unregisterDeviceAutoLockTimeCallback(IDeviceAutoLockTimeCallback callback) {
        if (null == callback) {
            MDLogUtil.logDebug("SettingImpl", "unregisterDeviceAutoLockTimeCallback->callback == null");
            return;
        }
        IInnerDeviceAutoLockTimeCallback iInner = (IDeviceAutoLockTimeCallbackWrapper) autoLockTimeCallbacks.get(callback.toString());
        if (iInner == null) {
            MDLogUtil.logDebug("SettingImpl", "unregisterDeviceAutoLockTimeCallback has no register");
            return;
        }
        try {
            SettingsBean data = new SettingsBean();
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "unregisterDeviceAutoLockTimeCallback", ProtobufProxy.create(SettingsBean.class).encode(data), null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, iInner.asBinder());
            if (Utils.checkInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod)) {
                autoLockTimeCallbacks.remove(callback.toString());
                MDLogUtil.logInfo("SettingImpl", "unregisterDeviceAutoLockTimeCallback success");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void unregisterDeviceProhibitionStateCallback(IDeviceProhibitionStateCallback callback) {
        if (null == callback) {
            MDLogUtil.logDebug("SettingImpl", "unregisterDeviceProhibitionStateCallback->callback == null");
            return;
        }
        IInnerDeviceProhibitonStateCallback iInner = (IDeviceProhibitionStateCallbackWrapper) prohibitionStateCallbacks.get(callback.toString());
        if (iInner == null) {
            MDLogUtil.logDebug("SettingImpl", "unregisterDeviceProhibitionStateCallback has no register");
            return;
        }
        try {
            SettingsBean data = new SettingsBean();
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "unregisterDeviceProhibitionStateCallback", ProtobufProxy.create(SettingsBean.class).encode(data), null);
            ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, iInner.asBinder());
            if (Utils.checkInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod)) {
                prohibitionStateCallbacks.remove(callback.toString());
                MDLogUtil.logInfo("SettingImpl", "unregisterDeviceProhibitionStateCallback success");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final int unregisterMultiDisplayActivityInfoChangeListener(String screen, MultiDisplayActivityInfoChangeListener listener){
        MDLogUtil.logDebug("SettingImpl", "unregisterMultiDisplayActivityInfoChangeListener:" + listener);
        AppManager.INSTANCE.unregisterActivityInfoChangeListener(screen, listener.innerCallback);
        return 1;
    }

    @Override
    public final int unregisterMultiDisplayActivityInfoChangeListenerV2(String screen, MultiDisplayActivityInfoChangeListenerV2 listener) {
        MDLogUtil.logDebug("SettingImpl", "unregisterMultiDisplayActivityInfoChangeListenerV2:" + listener);
        AppManager.INSTANCE.unregisterActivityInfoChangeListenerV2(screen, listener.innerCallback);
        return 1;
    }

    @Override
    public final int unregisterVirtualDisplayStateListener(VirtualDisplayStateListener listener){
        MDLogUtil.logDebug("SettingImpl", "unregisterVirtualDisplayStateListener:" + listener);
        ZallezoPlatformMessage zallezoPlatformMessage =
                new ZallezoPlatformMessage(
                        MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "unregisterVirtualDisplayStateListener", null, null);
        ZallezoPlatformApiClient.getInstance().asyncCall(zallezoPlatformMessage, listener.innerCallback);
        return 1;
    }

    @Override
    public final int updateVirtualDisplayState(int virtualDisplayId, int useState, String screenType){
        JSONObject params = new JSONObject();
        try {
            params.put("processName", MultidisplayImpl.getInstance().getAppId());
            params.put("virtualDisplayId", virtualDisplayId);
            params.put("useState", useState);
            params.put("screenType", screenType);
        } catch (Exception e) {
            MDLogUtil.logDebug("SettingImpl", "updateVirtualDisplayState:Exception:" + e);
            e.printStackTrace();
            return 0;
        }
        MDLogUtil.logDebug("SettingImpl", "updateVirtualDisplayState:"+params);
        ZallezoPlatformMessage zallezoPlatformMessage =
                new ZallezoPlatformMessage(
                        MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(), "updateVirtualDisplayState", MsgSerializationUtil.str2ByteArray(params.toString()), null);
        ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        Utils.logInvokeResult("SettingImpl", zallezoPlatformRetMessage, zallezoPlatformMessage.mMethod);
        return 1;
    }

    @Override
    public final void wakeupDevice(int deviceId) {
        try {
            SettingsBean data = new SettingsBean();
            data.setDeviceId(deviceId);
            byte[] sendData = ProtobufProxy.create(SettingsBean.class).encode(data);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage(MultidisplayImpl.getInstance().getServiceAlias(), getModuleName(),
                    "wakeupDevice", sendData, null);
            ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            MDLogUtil.logDebug("SettingImpl", "wakeupDevice-->"+deviceId);
        } catch (IOException e) {
            e.printStackTrace();
        };
    }

}
