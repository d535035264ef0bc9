/*
 * Receives semantic results on the `IPluginObserver` binder and forwards each one unchanged to the
 * plugin's `IPluginMsgCallback`. Both fields are fixed at construction and exposed through
 * getters.
 */
package com.zallezo.sdk.vr.wrapper;

import android.os.RemoteException;

import com.zallezo.sdk.vr.bean.AppInfo;
import com.zallezo.sdk.vr.bean.PluginSemantics;
import com.zallezo.sdk.vr.callback.IActionResult;
import com.zallezo.sdk.vr.callback.IPluginMsgCallback;
import com.zallezo.sdk.vr.callback.IPluginObserver;

/**
 * The binder a plugin channel is attached with: it hands the service's semantics to the plugin's
 * callback, and keeps the app info so the channel can be attached again after a reconnect.
 */
public class PluginObserverWrapper extends IPluginObserver.Stub {
    private final IPluginMsgCallback pluginMsgCallback;
    private final AppInfo appInfo;

    public PluginObserverWrapper(IPluginMsgCallback pluginMsgCallback, AppInfo appInfo) {
        this.pluginMsgCallback = pluginMsgCallback;
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public IPluginMsgCallback getPluginMsgCallback() {
        return pluginMsgCallback;
    }

    @Override
    public void semanticResult(int type, PluginSemantics semantics, IActionResult result) throws RemoteException {
        // Incoming binder calls run on a binder thread, so `pluginMsgCallback` is called on that
        // thread. A null callback drops the call, and `result` is then left unused.
        if (pluginMsgCallback != null) {
            pluginMsgCallback.semanticResult(type, semantics, result);
        }
    }
}
