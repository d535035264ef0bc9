/*
 * Connects a VR plugin to the platform's "plugin" module. Registration attaches a channel carrying
 * the app's details and a callback binder, unregistration detaches it, and asyncSendActionResult
 * reports an action's outcome later. One instance is shared through get(). Registered wrappers are
 * kept by callback.toString(), and init sends each stored registration again. The name from the
 * latest registration is remembered and labels later action results.
 */
package com.zallezo.sdk.vr.impl;

import android.text.TextUtils;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vr.Utils;
import com.zallezo.sdk.vr.bean.ActionResultPara;
import com.zallezo.sdk.vr.bean.AppInfo;
import com.zallezo.sdk.vr.bean.RegisterVrPluginPara;
import com.zallezo.sdk.vr.callback.IPluginMsgCallback;
import com.zallezo.sdk.vr.constant.VrConstant;
import com.zallezo.sdk.vr.wrapper.PluginObserverWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PluginProxy extends PluginAPI {

    private final String TAG = "VRPluginProxy";

    private static Singleton<PluginProxy> mProxy = new Singleton<PluginProxy>() {
        @KeepName
        @Override
        public PluginProxy create() {
            return new PluginProxy();
        }
    };

    /**
     * Holds the name from the latest registerVrPluginChannel call, set before its result is known;
     * it is empty until the first registration.
     */
    private String mAppName = "";

    public static PluginAPI get() {
        return mProxy.get();
    }

    private PluginProxy() {
    }


    @Override
    public void init() {
        LogHelper.d(TAG, "init success");
        // Copy the keys, since re-registering modifies the map
        Set<String> entrySet = new HashSet<>(mPluginCallbackMap.keySet());
        // An empty map, as on a first init, skips the replay.
        if (entrySet != null && entrySet.size() > 0) {
            for (String str : entrySet) {
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                PluginObserverWrapper pluginObserver =
                        mPluginCallbackMap.get(str);
                if (pluginObserver == null) {
                    continue;
                }
                // The entry is removed first so that registerVrPluginChannel puts it back only if
                // attaching succeeds; a failed replay leaves that callback unregistered.
                mPluginCallbackMap.remove(str);
                // Reuses the AppInfo and callback kept in the wrapper. This also resets mAppName,
                // so after init it holds the name of whichever key came last in HashSet order.
                boolean success = registerVrPluginChannel(pluginObserver.getAppInfo(),
                        pluginObserver.getPluginMsgCallback());
                LogHelper.d(TAG, "result = " + success);
            }
        }
    }

    @Override
    public boolean asyncSendActionResult(int actionId, String json) {
        String appName = mAppName;
        if (TextUtils.isEmpty(appName)) {
            // Without a plugin name, for example before any registration, action results are
            // labelled with VrProxy's service alias.
            appName = VrProxy.get().getServiceAlias();
        }
        // actionId and json pass through unchanged, and the boolean only reports whether the call
        // succeeded.
        ActionResultPara actionResultPara = new ActionResultPara(actionId, json, appName);
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_PLUGIN.NAME, VrConstant.MODULE_PLUGIN.asyncSendActionResult,
                ActionResultPara.class, actionResultPara);
        return Utils.getMethodResultFromCall(TAG, msg);
    }

    /**
     * Keyed by callback.toString(). Callbacks with equal strings share one slot, and init iterates
     * a copy of these keys.
     */
    private Map<String, PluginObserverWrapper> mPluginCallbackMap = new HashMap<>();

    @Override
    public boolean registerVrPluginChannel(AppInfo appInfo, IPluginMsgCallback callback) {
        if (appInfo == null || callback == null) {
            LogHelper.d(TAG, "registerVrPluginChannel appInfo == null || callback == null");
            return false;
        }
        PluginObserverWrapper register = mPluginCallbackMap.get(callback.toString());
        if (register != null) {
            LogHelper.d(TAG, "registerVrPluginChannel has register");
            // Only the map entry is dropped here; the old channel's binder is sent no detach
            // message.
            mPluginCallbackMap.remove(callback.toString());
        }
        PluginObserverWrapper pluginCallback = new PluginObserverWrapper(callback, appInfo);
        // The channel payload copies five fields from AppInfo.
        RegisterVrPluginPara pluginPara = new RegisterVrPluginPara(appInfo.getName(), appInfo.getVersion(), appInfo.getPackageName(), appInfo.getCustomDescription(), appInfo.getCustomDomain());
        mAppName = appInfo.getName();
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_PLUGIN.NAME, VrConstant.MODULE_PLUGIN.attachVrPluginChannel, RegisterVrPluginPara.class, pluginPara);
        boolean result = Utils.getMethodResultFromAsyncBinderCall(TAG, msg, pluginCallback.asBinder());
        if (result) {
            // Stored only on success, so a failed attach leaves the callback without an entry,
            // though mAppName has already changed.
            mPluginCallbackMap.put(callback.toString(), pluginCallback);
        } else {
            LogHelper.d(TAG, " attachVrPluginChannel failed");
        }
        return result;
    }

    @Override
    public boolean unregisterPluginChannel(IPluginMsgCallback callback) {
        if (callback == null) {
            LogHelper.d(TAG, "callback == null");
            return false;
        }
        PluginObserverWrapper call = mPluginCallbackMap.get(callback.toString());
        if (call == null) {
            LogHelper.d(TAG, "unregisterPluginChannel has no register");
            return false;
        }
        // No payload is sent; the stored wrapper's binder is the only per-callback data.
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_PLUGIN.NAME, VrConstant.MODULE_PLUGIN.unregisterPluginChannel);
        boolean result = Utils.getMethodResultFromAsyncBinderCall(TAG, msg, call.asBinder());
        if (result) {
            mPluginCallbackMap.remove(callback.toString());
        } else {
            LogHelper.d(TAG, " detachPluginChannel failed");
        }
        return result;
    }
}
