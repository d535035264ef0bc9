/*
 * Implements the config API by turning each call into a platform message for the "config" module.
 * A single instance is reached through get(). init supplies the Context that
 * callLaunchVRParaMethod hands to VrProxy to get the caller's identification, so launch and close
 * calls made before init pass null there. Simple calls go through private helpers that build the
 * message with Utils.buildMsg and then either report whether the call succeeded or read a boolean,
 * int or string from the reply. State callbacks are wrapped in ConfigObserverWrapper, whose binder
 * is sent with the registration. The wrappers are kept by callback.toString(), so unregistration
 * can send the same binder back.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vr.Utils;
import com.zallezo.sdk.vr.bean.AppInfo;
import com.zallezo.sdk.vr.bean.LaunchVRPara;
import com.zallezo.sdk.vr.bean.VrModeParam;
import com.zallezo.sdk.vr.bean.VrServiceParam;
import com.zallezo.sdk.vr.callback.IConfigStateCallback;
import com.zallezo.sdk.vr.constant.VrConstant;
import com.zallezo.sdk.vr.wrapper.ConfigObserverWrapper;

import java.util.HashMap;
import java.util.Map;

public class ConfigProxy extends ConfigAPI {

    /**
     * Used by every LogHelper call here, and also passed into each Utils helper.
     */
    private final String TAG = "VRConfigProxy";

    /**
     * The private constructor leaves create() in this holder as the only place where an instance
     * is made; get() returns what the holder yields.
     */
    private static Singleton<ConfigProxy> mProxy = new Singleton<ConfigProxy>() {
        @KeepName
        @Override
        public ConfigProxy create() {
            return new ConfigProxy();
        }
    };

    /**
     * Returns the instance typed as ConfigAPI, so callers see only the abstract API.
     */
    public static ConfigAPI get() {
        return mProxy.get();
    }

    /**
     * Written only by init and read only when building LaunchVRPara; it stays null until init
     * runs.
     */
    private Context mContext;

    private ConfigProxy() {
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean launchVRRemote(int entrance) {
        // Shorthand with modeEvent -1 and an empty modeName; for example, launchVRRemote(2) sends
        // state 2, modeEvent -1 and "".
        return launchVRRemote(entrance, -1, "");
    }

    @Override
    public boolean launchVRRemote(int entrance, int modeEvent, String modeName) {
        // A null mode name becomes "", so the LaunchVRPara built here never carries null for it.
        if (modeName == null) {
            modeName = "";
        }
        // entrance travels in the state slot of LaunchVRPara.
        return callLaunchVRParaMethod("launchVRRemote", entrance, modeEvent, modeName);
    }

    @Override
    public boolean closeVRRemote() {
        // Closing reuses the launch payload with state 0, modeEvent 0 and an empty name; only the
        // method name differs.
        return callLaunchVRParaMethod("closeVRRemote", 0, 0, "");
    }

    @Override
    public int getVRState() {
        // The int is parsed from the reply by Utils.getIntFromRetMessage, not taken from whether
        // the call succeeded.
        return callMethodWithIntReturn("getVRState");
    }

    @Override
    public boolean setSpeakerID(int speakerID) {
        // The id goes through the bare-value overload of buildMsg, and the boolean only reports
        // whether the call succeeded.
        return callIntMethod("setSpeakerID", speakerID);
    }

    @Override
    public boolean resetSpeakerID() {
        return callEmptyMethod("resetSpeakerID");
    }

    @Override
    public int getSpeakerID() {
        return callMethodWithIntReturn("getSpeakerID");
    }

    @Override
    public boolean startVRService(boolean isShowService) {
        LogHelper.d(TAG, "startVRService:" + isShowService);
        // isShowService is packed into VrServiceParam, the same wrapper that closeVRService fills
        // with isForce.
        return callVrServiceMethod("startVRService", isShowService);
    }

    @Override
    public boolean closeVRService(boolean isForce) {
        LogHelper.d(TAG, "startVRService:" + isForce);
        return callVrServiceMethod("closeVRService", isForce);
    }

    @Override
    public boolean startVrMode(String subMode) {
        LogHelper.d(TAG, "startVrMode:" + subMode);
        // subMode goes into VrModeParam; VrConstant.VR_MODE.MODE_KTV is the one mode key defined
        // there.
        return callVrModeMethod("startVrMode", subMode);
    }

    @Override
    public boolean stopVrMode(String subMode) {
        LogHelper.d(TAG, "stopVrMode:" + subMode);
        return callVrModeMethod("stopVrMode", subMode);
    }

    @Override
    public boolean openVrSettingPage() {
        LogHelper.d(TAG, "openVrSettingPage");
        // Unlike startVrMode, this boolean is read from the reply rather than from whether the
        // call succeeded.
        return callMethodWithBooleanReturn("openVrSettingPage");
    }

    @Override
    public boolean isGlobalWakeup() {
        return callMethodWithBooleanReturn("isGlobalWakeup");
    }

    @Override
    public int isVrServiceOpen() {
        LogHelper.d(TAG, "isVrServiceOpen:");
        return callMethodWithIntReturn("isVrServiceOpen");
    }

    /**
     * Live registrations keyed by callback.toString(). Two callbacks with equal toString() share
     * one slot, and a newer registration replaces the older entry.
     */
    private Map<String, ConfigObserverWrapper> mVrStateCallbackMap = new HashMap<>();

    @Override
    public boolean registerVrStateCallback(AppInfo appInfo, IConfigStateCallback callback) {
        if (appInfo == null || callback == null) {
            LogHelper.d(TAG, "registerVrStateCallback appInfo == null || callback == null");
            return false;
        }
        ConfigObserverWrapper register =
                mVrStateCallbackMap.get(callback.toString());
        if (register != null) {
            LogHelper.d(TAG, "registerVrStateCallback has register");
            // The earlier wrapper is only dropped from the map; no unregister message is sent for
            // its binder here.
            mVrStateCallbackMap.remove(callback.toString());
        }
        // A new wrapper is made on every registration, so the binder sent differs from any earlier
        // one for the same callback.
        ConfigObserverWrapper telephonyCallback = new ConfigObserverWrapper(callback);
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, VrConstant.MODULE_CONFIG.registerVrStateCallback, AppInfo.class, appInfo);
        boolean result =
                Utils.getMethodResultFromAsyncBinderCall(TAG, msg, telephonyCallback.asBinder());
        if (result) {
            // The wrapper is stored only on success. After a failed re-registration the callback
            // has no entry, so unRegisterVrStateCallback then returns false without contacting the
            // service.
            mVrStateCallbackMap.put(callback.toString(), telephonyCallback);
        } else {
            LogHelper.d(TAG, " registerVrStateCallback failed");
        }
        return result;
    }

    @Override
    public boolean unRegisterVrStateCallback(IConfigStateCallback callback) {
        if (callback == null) {
            LogHelper.d(TAG, "callback == null");
            return false;
        }
        ConfigObserverWrapper call =
                mVrStateCallbackMap.get(callback.toString());
        if (call == null) {
            LogHelper.d(TAG, "unRegisterVrStateCallback has no register");
            return false;
        }
        // This message has no payload; the only per-callback data sent is the stored wrapper's
        // binder, the same object sent at registration.
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, VrConstant.MODULE_CONFIG.unRegisterVrStateCallback);
        boolean result =
                Utils.getMethodResultFromAsyncBinderCall(TAG, msg, call.asBinder());
        if (result) {
            // The entry is removed only on success, so after a failed unregister the entry is
            // still there to retry.
            mVrStateCallbackMap.remove(callback.toString());
        } else {
            LogHelper.d(TAG, " unRegisterVrStateCallback failed");
        }
        return result;
    }

    /**
     * Shared by launch and close. It builds LaunchVRPara from VrProxy's identification for
     * mContext plus the three values, sends it to the config module, and returns whether the call
     * succeeded.
     */
    private boolean callLaunchVRParaMethod(String methodName, int state, int modeEvent,
                                           String modeName) {
        LaunchVRPara launchVRPara =
                new LaunchVRPara(VrProxy.get().getIdentification(mContext), state, modeEvent, modeName);
        ZallezoPlatformMessage msg =
                Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName, LaunchVRPara.class,
                        launchVRPara);
        return Utils.getMethodResultFromCall(TAG, msg);
    }

    /**
     * Same pattern as above, with a VrModeParam holding only the mode name.
     */
    private boolean callVrModeMethod(String methodName, String modeName) {
        VrModeParam vrModeParam =
                new VrModeParam(modeName);
        ZallezoPlatformMessage msg =
                Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName, VrModeParam.class,
                        vrModeParam);
        return Utils.getMethodResultFromCall(TAG, msg);
    }

    /**
     * The parameter is named isForce, but startVRService passes isShowService through it too.
     */
    private boolean callVrServiceMethod(String methodName, boolean isForce) {
        VrServiceParam vrServiceParam =
                new VrServiceParam(isForce);
        ZallezoPlatformMessage msg =
                Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName, VrServiceParam.class,
                        vrServiceParam);
        return Utils.getMethodResultFromCall(TAG, msg);
    }

    private boolean callMethodWithBooleanReturn(String methodName) {
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName);
        // Reads the boolean out of the reply, matched by the message's method name.
        return Utils.getBooleanFromRetMessage(TAG, ZallezoPlatformApiClient.getInstance().call(msg), msg.mMethod);
    }

    private boolean callIntMethod(String methodName, int value) {
        // The int is sent with no class argument, using the bare-value overload.
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName, value);
        return Utils.getMethodResultFromCall(TAG, msg);
    }

    private boolean callEmptyMethod(String methodName) {
        // Sends only the method name and returns whether the call succeeded.
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName);
        return Utils.getMethodResultFromCall(TAG, msg);
    }

    private int callMethodWithIntReturn(String methodName) {
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName);
        // Same as the boolean helper, but parses an int from the reply.
        return Utils.getIntFromRetMessage(TAG, ZallezoPlatformApiClient.getInstance().call(msg), msg.mMethod);
    }

    private String callMethodWithStringReturn(String methodName) {
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_CONFIG.NAME, methodName);
        // Same pattern, parsing a string from the reply.
        return Utils.getStringFromRetMessage(TAG, ZallezoPlatformApiClient.getInstance().call(msg), msg.mMethod);
    }
}
