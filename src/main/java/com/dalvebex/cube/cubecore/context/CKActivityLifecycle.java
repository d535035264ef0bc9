/*
 * Tracks activity lifecycle events for the whole application once getInstance has registered the
 * singleton, and forwards them to native code and helper classes. Each activity is keyed by its
 * hashCode: creation sets up a native view cache under that key, and destruction clears the same
 * key and then passes it to CKBaseView.evitAll. On resume, the current accessibility flag is
 * pushed to native code when CKManager.isHarmonyOS holds. Pausing one specific activity class
 * stops all CKFalconPageT2 recording.
 */
package com.dalvebex.cube.cubecore.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalvebex.cube.cubecore.api.CKBaseView;
import com.dalvebex.cube.cubecore.util.CKFalconPageT2;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private static CKActivityLifecycle instance;

    /**
     * Lazily creates the singleton with double-checked locking and registers it on
     * CKEnvironment.sApplication only at creation time. If sApplication is still null on the first
     * call, the instance stays unregistered, and later calls return it without trying to register
     * again.
     */
    public static CKActivityLifecycle getInstance() {
        if (instance == null) {
            synchronized (CKActivityLifecycle.class) {
                if (instance == null) {
                    instance = new CKActivityLifecycle();
                    if (CKEnvironment.sApplication != null) {
                        CKEnvironment.sApplication.registerActivityLifecycleCallbacks(instance);
                        CKLogUtil.i("AntCube", "CKActivityLifecycle valid, init");
                    }
                } else {
                    CKLogUtil.e("AntCube", "CKActivityLifecycle fail.");
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // The same hashCode key is passed to cleanViewCache in onActivityDestroyed, so the two
        // native calls bracket one activity's cache.
        initViewCache(activity.hashCode());
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    private static native void initViewCache(int activityHashCode);

    @Override
    public void onActivityResumed(Activity activity) {
        if (CKManager.isHarmonyOS()) {
            CKManager.updateAccssesibilityEnable(MFSystemInfo.isAccessibilityEnable());
        }
    }

    @Override public void onActivityPaused(Activity activity) {
        if (activity == null) {
            return;
        }
        // A pause on the way to finishing or destruction is ignored, so only a pause of a live
        // activity reaches the class check below.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            // Matches the exact runtime class name. Any Throwable from the check or from the stop
            // call is swallowed so that lifecycle dispatch carries on.
            if ("com.eg.android.AlipayGphone.AlipayLogin"
                .equals(activity.getClass().getName())) {
                CKFalconPageT2.instance().stopRecordAll();
                CKLogUtil.i("CKFalconPageT2", "main tab paused stop!!!!!!");
            }
        } catch (Throwable e) {
        }
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        int hashCode = activity.hashCode();
        // Only the native cleanup is timed, because evitAll runs after the elapsed time is logged.
        long starT = System.currentTimeMillis();
        cleanViewCache(hashCode);
        CKLogUtil.i("AntCube", "act destroy:" + hashCode + " t:" + (System.currentTimeMillis() - starT));
        CKBaseView.evitAll(activity.hashCode());
    }

    private static native void cleanViewCache(int activityHashCode);
}
