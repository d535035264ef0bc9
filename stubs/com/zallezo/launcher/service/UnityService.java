/*
 * Stand-in for the 3D scene app (package com.zallezo.carlauncher3d) and its Unity service, which the home
 * binds to drive the 3D car scene; the real app runs a whole Unity engine, which is not rebuilt here. This
 * one keeps the home's bridge callback, the messages the home sends and whether the scene is to be shown,
 * and sends the home a message through the bridge when asked (for instance 4, the scene has loaded and the
 * loading overlay may go). The start registers it for the home's bind intent.
 */
package com.zallezo.launcher.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.carlauncher.IUnityBridgeCallback;
import com.zallezo.carlauncher.UnityInterface;

import java.util.ArrayList;
import java.util.List;

public final class UnityService extends UnityInterface.Stub {
    public static final ComponentName COMPONENT =
            new ComponentName("com.zallezo.carlauncher3d", "com.zallezo.launcher.service.UnityService");

    private static final UnityService INSTANCE = new UnityService();

    /** The home's bridge, while one is registered. */
    public IUnityBridgeCallback bridge;
    /** What the home sent, in order: "type msgData" ("type" alone without data). */
    public final List<String> messages = new ArrayList<>();
    public boolean visible;

    /** The one service of this process, as the 3D app runs one. */
    public static UnityService get() {
        return INSTANCE;
    }

    /** The intent LauncherHelper binds with. */
    public static Intent bindIntent() {
        return new Intent().setComponent(COMPONENT);
    }

    @Override
    public void registerUnityBridgeCallback(IUnityBridgeCallback callback) {
        Log.i("UnityService", "registerUnityBridgeCallback: " + callback);
        bridge = callback;
    }

    @Override
    public void unregisterUnityBridgeCallback(IUnityBridgeCallback callback) {
        if (bridge != null && callback != null && bridge.asBinder() == callback.asBinder()) {
            bridge = null;
        }
    }

    @Override
    public void setInteractionMsg(int type, Bundle data) {
        String msgData = data == null ? null : data.getString("msgData");
        messages.add(msgData == null ? String.valueOf(type) : type + " " + msgData);
    }

    @Override
    public void setUnityVisible(boolean visible) {
        this.visible = visible;
    }

    /** The scene tells the home something (a message type and its data); false while no bridge is registered. */
    public boolean send(int type, String msg) throws RemoteException {
        IUnityBridgeCallback home = bridge;
        if (home == null) {
            return false;
        }
        home.onInteractionMsg(type, msg);
        return true;
    }
}
