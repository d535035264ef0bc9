/*
 * Binder stub that receives onInteractionMsg calls and forwards each one to callbackDelegate.
 * While the delegate is null, incoming messages are silently dropped.
 */
package com.zallezo.carlauncher.utils;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.zallezo.carlauncher.IUnityBridgeCallback;

public class UnityBridgeCallback extends IUnityBridgeCallback.Stub {

    /**
     * This field is package-private, so only classes in this package can set or clear the
     * delegate.
     */
    @Nullable
    IUnityBridgeCallback callbackDelegate;

    @Override
    public void onInteractionMsg(int msgType, String json) throws RemoteException {
        if (callbackDelegate != null) {
            callbackDelegate.onInteractionMsg(msgType, json);
        }
    }
}
