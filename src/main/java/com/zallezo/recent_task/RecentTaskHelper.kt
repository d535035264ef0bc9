/*
 * Holds the shared state for the recent-task screen. getRecentAppInfos reads the current user's
 * recent tasks, resolves each one to an activity, and skips excluded packages. It fills the shared
 * appInfos list and returns that same list. removeAllTasks walks a list and, for each entry,
 * removes its task and then force-stops or kills its app through stopProcessIfExist. It checks
 * isInterrupted before each step, so setting the flag from another thread halts it.
 */
package com.zallezo.recent_task

import android.app.ActivityManager
import android.app.ActivityTaskManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap
import com.android.systemui.shared.system.ActivityManagerWrapper

@RequiresApi(Build.VERSION_CODES.Q)
object RecentTaskHelper {
    var isCreated = false
    var taskThread: Thread? = null
    var isInterrupted = false
    private const val TAG = "RecentTaskHelper"
    val excludedPackages = Constant.excludedPackages.asList()
    val appInfos  = ArrayList<MyAppInfo>()
    /**
     * isInterrupted is reset at the start, so an earlier interrupt does not cancel a new run. An
     * exception skips the remaining packages and the applab stop, but still reaches the log and
     * the clearing of taskThread.
     */
    fun removeAllTasks(results: MutableList<MyAppInfo>,am: ActivityManager) {
        Log.w(TAG, "start thread")
        isInterrupted = false
        try {
            // forEachRemaining still walks the whole list after an interrupt; it only skips the
            // calls.
            results.iterator().forEachRemaining {
                if (!isInterrupted) {
                    stopProcessIfExist(am, it.packageName, it.taskId)
                }
            }
            if (!isInterrupted) {
                stopProcessIfExist(am, "com.zallezo.applab", null)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
        Log.w(TAG, "stop thread")
        // taskThread is cleared on every exit, even if another thread already cleared it.
        taskThread = null
    }

    /**
     * The shared appInfos list is cleared and returned without a copy, so each call replaces what
     * earlier callers see. Tasks are requested without limit; count only caps the entries that get
     * added.
     */
    fun getRecentAppInfos (context: Context,count:Int = 30): ArrayList<MyAppInfo> {
        appInfos.clear()
        val tasks = ActivityTaskManager.getInstance().getRecentTasks(
            Int.MAX_VALUE,
            ActivityManager.RECENT_IGNORE_UNAVAILABLE,
            Process.myUserHandle().identifier
        )
        log("getRecentTasks size ${tasks.size}")
        for (t in tasks) {
            // The check runs before a task is handled, so with the default of 30 at most 30
            // entries are added. Excluded and unresolved tasks do not count toward the cap.
            if (appInfos.size >= count) {
                log("getRecentTasks break")
                break
            }
            // Copying the intent keeps the task's own baseIntent unchanged while the component and
            // flags are set.
            val baseIntent = Intent(t.baseIntent)
            if (t.topActivity != null) {
                baseIntent.setComponent(t.topActivity)
            }
            // Clears FLAG_ACTIVITY_RESET_TASK_IF_NEEDED and adds FLAG_ACTIVITY_NEW_TASK, leaving
            // all other flags as they were.
            baseIntent.flags = (baseIntent.flags and Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED.inv()) or Intent.FLAG_ACTIVITY_NEW_TASK
            val resolveInfo = context.packageManager?.resolveActivity(baseIntent, 0)
            log("resolveInfo $resolveInfo")
            if (resolveInfo != null) {
                try {
                    val activityInfo = resolveInfo.activityInfo
                    val activityName = activityInfo.packageName
                    val appBean = MyAppInfo()
                    var activityTitle: CharSequence? = null
                    // The exclusion check uses the resolved package name, not the task's original
                    // component.
                    if (!excludedPackages.contains(activityName)) {
                        appBean.activityName = activityName
                        context.packageManager?.let {
                            val drawable: Drawable = activityInfo.loadIcon(it)
                            appBean.icon = drawable.toBitmap()
                            activityTitle =
                                it.getApplicationLabel(it.getApplicationInfo(activityName, 0))
                        }
                        // With no packageManager the title stays null and the name becomes the
                        // text "null".
                        appBean.packageName = activityName
                        appBean.appName = "$activityTitle"
                        // The memory field holds the task's displayId.
                        appBean.memory = t.displayId
                        appBean.taskId = t.taskId
                        log("add task title=$activityTitle pkg=$activityName taskId=${t.taskId}")
                        appInfos.add(appBean)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "getRecentTasks ", e)
                    // A failure while loading the icon or label drops only this task.
                    continue
                }

            }
        }
        return appInfos
    }
    fun log(msg:String) {
        Log.d(TAG, msg)
    }
    /**
     * Removes the task first when a taskId is given; removeAllTasks passes null for applab, which
     * skips that step. Then it either kills the lightshow process, leaves the ":LightShowService"
     * name alone, or force-stops any other package.
     */
    fun stopProcessIfExist(
        am: ActivityManager,
        packageName: String,
        taskId: Int?,
    ) {
        log("stopProcessIfExist taskId:${taskId},pkg:${packageName}")
        taskId?.let {
            ActivityManagerWrapper.getInstance().removeTask(it)
        }
        // Only the process named exactly com.zallezo.swe.lightshow is killed by pid; the package is
        // not force-stopped, and a null process list kills nothing.
        if ("com.zallezo.swe.lightshow" == packageName) { // 灯语服务主进程 processName=com.zallezo.swe.lightshow
            am.runningAppProcesses?.let { processList ->
                log("stopProcessIfExist processList size ${processList.size}")
                for (index in 0 until processList.size) {
                    val processInfo = processList[index]
                    if (processInfo != null && packageName == processInfo.processName) {
                        Log.w(TAG, "processName=${processInfo.processName} pid=${processInfo.pid}")
                        if ("com.zallezo.swe.lightshow" == processInfo.processName) {
                            Process.killProcess(processInfo.pid)
                        }
                    }
                }
            }
        } else if ("com.zallezo.swe.lightshow:LightShowService" != packageName) {
            log("force-stop pkg:$packageName")
            am.forceStopPackage(packageName)
        }
    }
}
