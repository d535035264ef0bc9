/*
 * Answers questions about the running app for this library: its package name, how many running
 * processes belong to it, whether the caller is on the main thread or in the main process, and
 * whether a named process or package exists. Each process query reads ActivityManager's running
 * process list afresh on every call, and no state is kept between calls.
 */
package com.jallaza.pma.settings.remote.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process

internal object AppUtils {

    /**
     * Returns an empty string instead of null, whether the context is missing or the package name
     * is, so callers can concatenate the result directly.
     */
    fun getAppPackageName(context: Context?): String {
        if (context == null) {
            return ""
        }
        return context.getApplicationInfo().packageName ?: ""
    }

    /**
     * Counts entries whose pid is this process or whose package list includes this app's package.
     * An entry matching both is counted once. Returns 0 when the system gives no list.
     */
    fun getRunningProcessCount(context: Context): Int {
        val pid = Process.myPid()
        val packageName = context.packageName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        if (processes == null || processes.isEmpty()) {
            return 0
        }
        var count = 0
        for (proc in processes) {
            if (pid == proc.pid || proc.pkgList.contains(packageName)) {
                count++
            }
        }
        return count
    }

    /**
     * A fixed string, not read from the package manager.
     */
    val versionName: String
        get() = "3.3.1"

    val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()

    /**
     * True only when an entry has this process's pid and a process name equal to the package name.
     * A process named with a suffix such as ":remote" fails the name check.
     */
    fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        if (processes == null || processes.isEmpty()) {
            return false
        }
        for (proc in processes) {
            if (proc.pid == pid && context.packageName == proc.processName) {
                return true
            }
        }
        return false
    }

    fun isProcessRunning(context: Context, processName: String?): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        var isRunning = false
        for (i in processes.indices) {
            if (processes[i].processName == processName) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    /**
     * The NameNotFoundException from getApplicationInfo is the "not installed" signal. Flags 0
     * asks for no extra metadata.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        try {
            context.packageManager.getApplicationInfo(packageName, 0)
            return true
        } catch (ignored: PackageManager.NameNotFoundException) {
            return false
        }

    }
}
