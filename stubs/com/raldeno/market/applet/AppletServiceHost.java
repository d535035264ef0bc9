/*
 * Stand-in for the app market's applet service (package com.raldeno.market, bound with the action
 * raldeno.intent.action.AMPE_APPLET_SERVICE_START), which the launcher's applet card binds. It keeps
 * the IAppletCallback each client registers until the client unregisters it, as the market would.
 */
package com.raldeno.market.applet;

import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteCallbackList;

import com.raldeno.ampe.aidl.IAppletCallback;
import com.raldeno.ampe.aidl.IAppletService;

public final class AppletServiceHost extends IAppletService.Stub {
    public static final String PACKAGE = "com.raldeno.market";
    public static final String ACTION = "raldeno.intent.action.AMPE_APPLET_SERVICE_START";
    public static final ComponentName SERVICE = new ComponentName(PACKAGE, "com.raldeno.market.applet.AppletService");

    private static final AppletServiceHost INSTANCE = new AppletServiceHost();

    private final RemoteCallbackList<IAppletCallback> callbacks = new RemoteCallbackList<>();

    public static AppletServiceHost get() {
        return INSTANCE;
    }

    /** The intent the launcher binds with. */
    public static Intent bindIntent() {
        return new Intent(ACTION).setPackage(PACKAGE);
    }

    @Override
    public void registerAppletCallback(IAppletCallback callback) {
        if (callback != null) {
            callbacks.register(callback);
        }
    }

    @Override
    public void unregisterAppletCallback(IAppletCallback callback) {
        if (callback != null) {
            callbacks.unregister(callback);
        }
    }

    /** How many clients have a callback registered. */
    public int registeredCount() {
        return callbacks.getRegisteredCallbackCount();
    }
}
