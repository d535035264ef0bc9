/*
 * Works in two hops, each posted to a fresh main-looper Handler: the task stack callback posts
 * DispatchRunnable with id 1, and runMovedToFrontCheck posts BringTaskToFrontRunnable with the
 * ActivityManager. The resumed check and the move therefore happen in separate main-thread
 * messages.
 */
package com.zallezo.carlauncher.main;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zallezo.taskviewcompat.TaskStackListenerCompat;

/**
 * Watches the task stack for the 3D scene's task view: when the home task is asked to restart
 * while it is not in front, the check runs on the main thread (DispatchRunnable id 1) and brings
 * the home task back to front.
 */
public final class HomeTaskRestartListener implements TaskStackListenerCompat {
    public final MainActivity activity;

    public HomeTaskRestartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityRestartAttempt(int taskId, boolean homeTaskVisible, boolean clearedTask, boolean wasVisible) {
        // Only the task id is compared; the visibility and cleared-task flags passed in are
        // ignored.
        if (taskId == activity.getTaskId()) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 1));
        }
    }

    /**
     * Brings the home task to front unless the home is already resumed.
     */
    public static void runMovedToFrontCheck(HomeTaskRestartListener listener) {
        // A resumed home returns before the ActivityManager is even fetched.
        if (listener.activity.isResumed()) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) listener.activity.getSystemService(Context.ACTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).post(new BringTaskToFrontRunnable(listener, activityManager));
    }
}
