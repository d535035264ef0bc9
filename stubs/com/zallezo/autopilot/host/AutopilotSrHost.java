/*
 * Stand-in for the autopilot app (package com.zallezo.autopilot) and its SR status service, which the
 * launcher's SR mini card binds. The real app runs the SR stack; this one keeps the callbacks the card
 * registers, delivers what is pushed to it (status, routes, theme), and records the card's requests.
 */
package com.zallezo.autopilot.host;

import android.content.ComponentName;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.zallezo.autopilot.sr.ISrService;
import com.zallezo.autopilot.sr.ISrStatusCallback;
import com.zallezo.autopilot.sr.bean.SrStatus;

import java.util.ArrayList;
import java.util.List;

public final class AutopilotSrHost extends ISrService.Stub {
    public static final ComponentName COMPONENT = new ComponentName("com.zallezo.autopilot",
            "com.zallezo.autopilot.sr.service.SRMiniCardService");

    private static final AutopilotSrHost INSTANCE = new AutopilotSrHost();

    private final RemoteCallbackList<ISrStatusCallback> callbacks = new RemoteCallbackList<>();
    public final List<String> selectedRoutes = new ArrayList<>();
    public final List<Integer> miniCardShowStates = new ArrayList<>();

    public static AutopilotSrHost get() {
        return INSTANCE;
    }

    @Override
    public void registerSrCallback(ISrStatusCallback callback) {
        callbacks.register(callback);
    }

    @Override
    public void unregisterSrCallback(ISrStatusCallback callback) {
        callbacks.unregister(callback);
    }

    /**
     * A mini card click is accepted and dropped in this stub. Nothing records it, unlike show
     * states and route picks, and no callback hears of it.
     */
    @Override
    public void notifyMiniCardClick() {
    }

    @Override
    public void notifySrMiniCardShow(int index) {
        miniCardShowStates.add(index);
    }

    @Override
    public void selectCommuterRoute(String id) {
        selectedRoutes.add(id);
    }

    public int callbackCount() {
        return callbacks.getRegisteredCallbackCount();
    }

    public void pushStatus(int statusId, String info) {
        broadcast(c -> c.notifySrStatus(new SrStatus(statusId, info)));
    }

    public void pushRoutes(String routesJson) {
        broadcast(c -> c.onMrNaviRoute(routesJson));
    }

    public void pushDayNight(boolean isDay) {
        broadcast(c -> c.onDayNightThemeChanged(isDay));
    }

    private interface Call {
        void to(ISrStatusCallback callback) throws RemoteException;
    }

    private synchronized void broadcast(Call call) {
        int n = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                try {
                    call.to(callbacks.getBroadcastItem(i));
                } catch (RemoteException ignored) {
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }
}
