/*
 * Stand-in for the platform's top-activity monitor, the system service "zallezo_topactivity_monitor"
 * (IZallezoTaskMonitor) that the media card's ZallezoTaskManager and the apps' TaskStackManager look up. The
 * real one lives in the system server and follows the window manager; this one keeps the top activity of each
 * display as it is told ("package/class"), answers getTopActivity from it, and tells the registered listeners
 * of each change with the whole display → activity map. The start publishes it under SERVICE.
 */
package com.zallezo.fwk.host;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.zallezo.fwk.common.IZallezoTaskMonitor;
import com.zallezo.fwk.common.IZallezoTopActivityListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TopActivityMonitor extends IZallezoTaskMonitor.Stub {
    public static final String SERVICE = "zallezo_topactivity_monitor";

    private static final TopActivityMonitor INSTANCE = new TopActivityMonitor();

    private final Map<Integer, String> top = new ConcurrentHashMap<>();
    private final RemoteCallbackList<IZallezoTopActivityListener> listeners = new RemoteCallbackList<>();

    public static TopActivityMonitor get() {
        return INSTANCE;
    }

    @Override
    public String getTopActivity(int displayId) {
        return top.get(displayId);
    }

    @Override
    public void registerTopActivityListener(IZallezoTopActivityListener listener) {
        listeners.register(listener);
    }

    @Override
    public void unregisterTopActivityListener(IZallezoTopActivityListener listener) {
        listeners.unregister(listener);
    }

    public int listenerCount() {
        return listeners.getRegisteredCallbackCount();
    }

    /** An activity ("package/class") comes to the top of a display: the listeners hear the new map. */
    public synchronized void moveToTop(int displayId, String activity) {
        top.put(displayId, activity);
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<Integer, String> entry : top.entrySet()) {
            map.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        int n = listeners.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                try {
                    listeners.getBroadcastItem(i).onTopActivityChange(map);
                } catch (RemoteException ignored) {
                }
            }
        } finally {
            listeners.finishBroadcast();
        }
    }
}
