/*
 * Base for a callback built on IUnityBridgeCallback.Default that holds a LauncherHelper;
 * subclasses override only the methods they need, and the rest keep Default's behaviour.
 */
package com.zallezo.carlauncher.utils;

import com.zallezo.carlauncher.IUnityBridgeCallback;

/**
 * The 3D launcher's interaction-message delegate that LauncherHelper.startLauncher3d sets on its
 * bridge callback (a compiler-made class); its body stands in LauncherHelper. helper is read by
 * InteractionMsgRunnable and LauncherResetRunnable.
 */
public abstract class InteractionMsgDelegate extends IUnityBridgeCallback.Default {
    public final LauncherHelper helper;

    public InteractionMsgDelegate(LauncherHelper helper) {
        this.helper = helper;
    }
}
