/*
 * Static helpers that remove the screen on/off mask window. A window counts as shown when one of
 * this process's root names contains "ScreenOnOffMaskWindow". maskView is the view to remove, and
 * both hideAtScreenOn and screenOnRunnable act only when it is non-null and such a root exists.
 * Removal can be immediate or posted with a delay on the main looper.
 */
package com.zallezo.carlauncher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.common.log.Logger;

public class ScreenOnOffMaskWindowUtils {

    public static volatile View maskView;
    /**
     * Using the main looper makes delayed removals run on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable screenOnRunnable = new Runnable() {
        @Override
        public final void run() {
            Logger.logWarning("screenOnRunnable run.", "ScreenOnOffMaskWindowUtils");
            if (isMaskWindowShown() && maskView != null) {
                // Copying the volatile field into a local means a later write to it cannot change
                // which view is removed.
                final View removeView = maskView;
                removeMaskView(removeView, "checkAtScreenOn");

                Logger.logWarning("screenOnRunnable removeView finished.", "ScreenOnOffMaskWindowUtils");
            } else {
                Logger.logWarning("screenOnRunnable run,window does not exist .", "ScreenOnOffMaskWindowUtils");
            }
        }
    };

    public static void hideAtScreenOn(long delayTimeMillis, String from, boolean removeImmediate) {
        Logger.logWarning("hideAtScreenOn,immediately=" + removeImmediate + ",from=" + from, "ScreenOnOffMaskWindowUtils");
        if (isMaskWindowShown() && maskView != null) {
            if (removeImmediate) {
                removeMaskView(maskView, from);
            } else {
                // Each call posts a new runnable, so repeated calls queue repeated delayed
                // removals.
                handler.postDelayed(new RemoveMaskRunnable(from), delayTimeMillis);
            }
        }
    }

    public static boolean isMaskWindowShown() {
        WindowManagerGlobal wmGlobal = WindowManagerGlobal.getInstance();
        // 获取所有顶层窗口的rootView名字
        String[] rootViewNames = wmGlobal.getViewRootNames();
        for (String name : rootViewNames) {
            Logger.logInfo("Root view is: " + name, "ScreenOnOffMaskWindowUtils");
            if (name != null && name.contains("ScreenOnOffMaskWindow")) {
                return true;
            }
        }
        return false;
    }

    public static void removeMaskView(View view, String from) {
        WindowManager windowManager = (WindowManager) CarLauncherApp.instance.getSystemService(Context.WINDOW_SERVICE);
        try {
            // Setting alpha to 0 first makes the mask invisible even if both removal calls fail.
            view.setAlpha(0f);
            windowManager.removeViewImmediate(view);
            // A pending screenOnRunnable is cancelled only when immediate removal succeeds; the
            // fallback path leaves it queued.
            handler.removeCallbacks(screenOnRunnable);
            Logger.logWarning("hideAtScreenOn success.from:" + from, "ScreenOnOffMaskWindowUtils");
        } catch (Exception e) {
            Logger.logErrorWithThrowable("ScreenOnOffMaskWindowUtils", "removeViewImmediate from:" + from, e);
            try {
                windowManager.removeView(view);
            } catch (Exception ex) {
                Logger.logErrorWithThrowable("ScreenOnOffMaskWindowUtils", "removeView from:" + from, ex);
            }
        }
    }
}
