/*
 * Finds this process's name by matching its pid among the running app processes. It returns null
 * if the service, the list or a match is missing.
 */
@file:JvmName("UtilsKt")

package com.zallezo.appcore.ext

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.core.content.ContextCompat

fun Context.getProcessName(): String? {
    val pid = Process.myPid()
    val mActivityManager = ContextCompat.getSystemService(this, ActivityManager::class.java) ?: return null
    for (appProcess in mActivityManager.runningAppProcesses ?: return null) {
        if (appProcess.pid == pid) {
            return appProcess.processName
        }
    }
    return null
}
