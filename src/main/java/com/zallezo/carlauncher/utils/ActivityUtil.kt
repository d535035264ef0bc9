/*
 * Asks ActivityManager for the one most recent running task and reads its top activity.
 * isTopAppAllowed compares that activity's package name with the provisioning package, so it
 * returns true whenever the lookup finds no task.
 */
package com.zallezo.carlauncher.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context

/**
 * The task on top of the screen, for the home's decisions about what it may bring to front.
 */
object ActivityUtil {

    /**
     * The top activity of the task in front, or an empty component when there is none.
     */
    @JvmStatic
    fun getTopActivityInfo(context: Context): ComponentName {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        val tasks = activityManager.getRunningTasks(1)
        // An empty list or a null topActivity falls back to a component with empty package and
        // class names, so callers never get null.
        return tasks.firstOrNull()?.topActivity ?: ComponentName("", "")
    }

    /**
     * The home may put another app on top unless provisioning (the first-run setup) is in front.
     */
    @JvmStatic
    fun isTopAppAllowed(context: Context): Boolean =
        getTopActivityInfo(context).packageName != "com.jallatec.provision"
}
