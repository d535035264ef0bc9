/*
 * Stand-in for the child-protect app (package com.landenia.protect) and its WidgetServerService, which
 * the launcher's child-protect card binds. It keeps the modes' states (baby in the car, sleep well,
 * child locks, rear streaming window), changes them on request and reports each change to the
 * registered callbacks, as the app would.
 */
package com.landenia.protect.host;

import android.content.ComponentName;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.landenia.protect.IBackRowStreamingWindowCallback;
import com.landenia.protect.ILoadStateCallback;
import com.landenia.protect.WidgetCardService;

public final class ProtectWidgetServerHost extends WidgetCardService.Stub {
    public static final String PACKAGE = "com.landenia.protect";
    public static final ComponentName SERVICE = new ComponentName(PACKAGE, "com.landenia.protect.WidgetServerService");
    public static final ComponentName LAUNCHER = new ComponentName(PACKAGE, "com.landenia.protect.MainActivity");

    /** LoadStateCallback values of the protect app. */
    private static final int NORMAL = 0;
    private static final int STARTED = 2;

    private static final ProtectWidgetServerHost INSTANCE = new ProtectWidgetServerHost();

    private final RemoteCallbackList<ILoadStateCallback> babyIntoCarCallbacks = new RemoteCallbackList<>();
    private final RemoteCallbackList<ILoadStateCallback> sleepWellCallbacks = new RemoteCallbackList<>();
    private final RemoteCallbackList<IBackRowStreamingWindowCallback> streamingCallbacks = new RemoteCallbackList<>();

    public volatile int babyIntoCarState = NORMAL;
    public volatile int sleepWellState = NORMAL;
    public volatile boolean streamingWindowOpen;
    public volatile boolean allLocked;
    public volatile boolean exclusiveChildLock;
    public volatile boolean activityLaunched;
    public volatile int seeMoreCount;

    public static ProtectWidgetServerHost get() {
        return INSTANCE;
    }

    @Override
    public boolean hasActivityLaunched() {
        return activityLaunched;
    }

    @Override
    public void seeMore() {
        seeMoreCount++;
    }

    @Override
    public void test() {
    }

    @Override
    public void openBabyIntoCar() {
        babyIntoCarState = STARTED;
        sendState(babyIntoCarCallbacks, STARTED);
    }

    @Override
    public void closeBabyIntoCar() {
        babyIntoCarState = NORMAL;
        sendState(babyIntoCarCallbacks, NORMAL);
    }

    @Override
    public int getCurrentBabyIntoCarState() {
        return babyIntoCarState;
    }

    @Override
    public void registerBabyIntoCarCallback(ILoadStateCallback callback) {
        babyIntoCarCallbacks.register(callback);
    }

    @Override
    public void openBabySleepWell() {
        sleepWellState = STARTED;
        sendState(sleepWellCallbacks, STARTED);
    }

    @Override
    public void closeBabySleepWell() {
        sleepWellState = NORMAL;
        sendState(sleepWellCallbacks, NORMAL);
    }

    @Override
    public int getCurrentBabySleepWellState() {
        return sleepWellState;
    }

    @Override
    public void registerBabySleepWellCallback(ILoadStateCallback callback) {
        sleepWellCallbacks.register(callback);
    }

    @Override
    public void lockAll() {
        allLocked = true;
        exclusiveChildLock = false;
    }

    @Override
    public void unlockAll() {
        allLocked = false;
        exclusiveChildLock = false;
    }

    @Override
    public void exclusiveChildLock() {
        exclusiveChildLock = true;
    }

    @Override
    public void openBackRowStreamingWindow() {
        setStreaming(true);
    }

    @Override
    public void closeBackRowStreamingWindow() {
        setStreaming(false);
    }

    @Override
    public boolean isBackRowStreamingWindowOpen() {
        return streamingWindowOpen;
    }

    @Override
    public void registerBackRowStreamingWindowCallback(IBackRowStreamingWindowCallback callback) {
        streamingCallbacks.register(callback);
    }

    private synchronized void setStreaming(boolean open) {
        streamingWindowOpen = open;
        int n = streamingCallbacks.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                try {
                    streamingCallbacks.getBroadcastItem(i).stateUpdate(open);
                } catch (RemoteException ignored) {
                }
            }
        } finally {
            streamingCallbacks.finishBroadcast();
        }
    }

    private synchronized void sendState(RemoteCallbackList<ILoadStateCallback> callbacks, int state) {
        int n = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                try {
                    callbacks.getBroadcastItem(i).stateUpdate(state);
                } catch (RemoteException ignored) {
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }
}
