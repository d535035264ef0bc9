/*
 * Writes warning logs carrying the app package name and a caller's source location.
 */
package com.zallezo.zui_common.tv.tool

import android.util.Log

internal fun logInfo(info: String) {
    //运行栈信息
    val stackTraceElement = Throwable().stackTrace
    // Frame 0 is logInfo and frame 1 is its caller, so index 2 names the caller of that caller.
    val fileName = stackTraceElement[2].fileName
    val methodName = stackTraceElement[2].methodName
    val lineNumber = stackTraceElement[2].lineNumber
    Log.w(
        "ZUI_COM_TV_",
        "From: ${ZuiAppTool.currentApplication()?.packageName} TIME:2023-12-26 07:25:01 - ($fileName - $methodName:$lineNumber)  $info"
    )
}
