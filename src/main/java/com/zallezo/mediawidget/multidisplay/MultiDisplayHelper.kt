package com.zallezo.mediawidget.multidisplay

import android.annotation.SuppressLint
import android.app.ActivityTaskManager
import android.content.ComponentName
import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI

/**
 * isEnabled is volatile so a change from any thread is seen at once; while it is false, both checks
 * return false without querying the multidisplay SDK or the display manager.
 */
object MultiDisplayHelper {
   @Volatile
   var isEnabled = false

    var useZallezoTaskManager = false
    var taskManager:ZallezoTaskManager? = null
    fun isPackageCoExisting(packageName:String):Boolean{
        if(!isEnabled){
            return false
        }
        logDebug("isRunningOnOtherDisplay checkExclusion$packageName")
        val multiDisplayActivityInfo =
            MultidisplayAPI.get().settingAPI.getMultiDisplayActivityInfoByPackageName(
                packageName
            )
        multiDisplayActivityInfo.forEach {
            logDebug("isRunningOnOtherDisplay isCoExist"+it.isCoExist.toString())
            // Only an isCoExist value of 2 counts; any other value, or an empty list, means not
            // co-existing.
            if (it.isCoExist == 2) {
               return true
            }
        }

        return false
    }

    @SuppressLint("NewApi")
    fun getTopComponentOnDisplay(displayId:Int): ComponentName? {
        // Any failure from either task source is logged and becomes null. Null is also returned
        // when useZallezoTaskManager is set but taskManager is null, or the display has no root
        // task.
        return runCatching {
            if(useZallezoTaskManager){
                taskManager?.getTopComponent(displayId)
            }else{
                val service = ActivityTaskManager.getService()
                val allRootTaskInfosOnDisplay = service.getAllRootTaskInfosOnDisplay(displayId)
                allRootTaskInfosOnDisplay.firstOrNull()?.topActivity
            }
        }.onFailure {
            Log.e("closeHalfScreen", it.stackTraceToString())
        }.getOrNull()
    }

    @SuppressLint("NewApi")
    fun isPackageRunningOnOtherDisplay(context: Context,packageName:String):Boolean{
        if(!isEnabled){
            return false
        }
        val displayManager = ContextCompat.getSystemService(context, DisplayManager::class.java)
        val displayIds = displayManager?.displays?.map {
            it.displayId
        } ?: listOf()
        logDebug("context.display?.displayId>"+context.display?.displayId)

        // If the context has no display, nothing is removed and every display, including the
        // caller's, is checked.
        val list = displayIds.toMutableList()
        // keep only the displays other than the caller's own
        list.removeIf { it == context.display?.displayId }
        logDebug("isRunningOnOtherDisplay: $list")
        list.map {
            getTopComponentOnDisplay(it)
        }.forEach {
            logDebug("isRunningOnOtherDisplay ${it?.packageName}")
            // A null top component never matches, so a display whose lookup failed counts as not
            // running the package.
            if (it?.packageName == packageName) {
                return true
            }
        }
        return false
    }

    private const val TAG = "MultiDisplayHelper"
    fun logDebug(msg:String) {
        LogHelper.printLog(Log.VERBOSE, msg, TAG)
    }
}
