/*
 * Stand-in for the autopilot app (package com.zallezo.me.autopilot) and its pilot-status service
 * (.launcher.PilotStatusService), which the home's NzpServiceHelper binds. The real app runs the pilot stack;
 * this one keeps the callbacks the home registers, pushes them the status it is given, and records what the
 * home reports back (the NZP card shown or hidden, taps on the status). The start registers it for the bind.
 */
package com.zallezo.me.autopilot.host;

import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.zallezo.me.autopilot.launcher.IPilotStatusCallback;
import com.zallezo.me.autopilot.launcher.IPilotStatusService;
import com.zallezo.me.autopilot.launcher.bean.PilotStatus;

import java.util.ArrayList;
import java.util.List;

public final class PilotStatusHost extends IPilotStatusService.Stub {
    public static final ComponentName COMPONENT = new ComponentName("com.zallezo.me.autopilot",
            "com.zallezo.me.autopilot.launcher.PilotStatusService");

    private static final PilotStatusHost INSTANCE = new PilotStatusHost();

    private final RemoteCallbackList<IPilotStatusCallback> callbacks = new RemoteCallbackList<>();
    public final List<Integer> cardShows = new ArrayList<>();
    public int statusClicks;

    public static PilotStatusHost get() {
        return INSTANCE;
    }

    /** The intent NzpServiceHelper's BinderMachine binds with. */
    public static Intent bindIntent() {
        return new Intent().setComponent(COMPONENT);
    }

    @Override
    public void notifyNZPCardShow(int status) {
        cardShows.add(status);
    }

    @Override
    public void notifyPilotStatusClick() {
        statusClicks++;
    }

    @Override
    public void registerPilotCallback(IPilotStatusCallback callback) {
        callbacks.register(callback);
    }

    @Override
    public void unregisterPilotCallback(IPilotStatusCallback callback) {
        callbacks.unregister(callback);
    }

    public int callbackCount() {
        return callbacks.getRegisteredCallbackCount();
    }

    /** The pilot's status changes: each registered callback hears it. */
    public synchronized void push(PilotStatus status) {
        int n = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                try {
                    callbacks.getBroadcastItem(i).notifyPilotStatus(status);
                } catch (RemoteException ignored) {
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }
}
