/*
 * When run, moves the task of the activity held by a HomeTaskRestartListener to the front through
 * ActivityManager, and logs instead of throwing on failure.
 */
package com.zallezo.carlauncher.main;

import android.app.ActivityManager;

import com.zallezo.common.log.Logger;

public final class BringTaskToFrontRunnable implements Runnable {

    public final ActivityManager activityManager;
    public final HomeTaskRestartListener activityWrapper;

    public BringTaskToFrontRunnable(HomeTaskRestartListener activityWrapper, ActivityManager activityManager) {
        this.activityWrapper = activityWrapper;
        this.activityManager = activityManager;
    }

    @Override
    public final void run() {
        ActivityManager activityManager = this.activityManager;
        HomeTaskRestartListener activityWrapper = this.activityWrapper;
        try {
            // Flags 0 and null options ask for a plain move. Any exception, including a
            // NullPointerException, is caught and only its message is logged.
            activityManager.moveTaskToFront(activityWrapper.activity.getTaskId(), 0, null);
        } catch (Exception e) {
            Logger.logError(e.getMessage(), "jallatec.launcher3.MainActivity");
        }
    }
}
