/*
 * Process-wide singleton created eagerly when the class loads; getActivityManager returns null
 * until init runs with a non-null Application, and init with null is ignored. The Handler is bound
 * to the main looper at construction, so posts from any thread land on the UI thread.
 */
package com.dalvebex.cube.cubebridge.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/** Holds the bridge's activity tracker for the app and posts work to the main thread. */
public class CBBridgeSdkManager {
    private static final CBBridgeSdkManager sInstance = new CBBridgeSdkManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CKActivityManager activityManager;

    public static CBBridgeSdkManager getInstance() {
        return sInstance;
    }

    /** The first call wins; later ones keep the tracker already registered. */
    public synchronized void init(Application application) {
        if (activityManager == null && application != null) {
            activityManager = new CKActivityManager(application);
        }
    }

    public CKActivityManager getActivityManager() {
        return activityManager;
    }

    public void postOnUiThread(Runnable runnable) {
        // On the main thread the task runs before this method returns; from any other thread it
        // runs later, after work already queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
