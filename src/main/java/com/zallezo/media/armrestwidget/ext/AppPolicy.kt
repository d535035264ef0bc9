/*
 * Decides whether a media app may be launched by running a policy check on a shared single-thread
 * executor and waiting at most 500 ms for the answer. checkStartup resolves the package name,
 * using a fixed default when the media or its package is null, then delegates. A returned policy
 * whose code is not 4 passes its message to doBeforeStartUp and blocks the launch. Code 4, a
 * timeout, an exception or a null result all allow it.
 */
package com.zallezo.media.armrestwidget.ext

import android.os.Trace
import android.util.Log
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import app.policy.PolicyCheckCallable
import com.zallezo.sdk.policy.bean.AppPolicyInfo
import java.util.concurrent.Executors

@JvmField
val executor = Executors.newSingleThreadExecutor()

fun checkStartup(media: Media?, doBeforeStartUp: (String) -> Unit): Boolean {
    val packageName = media?.appPackageName ?: "com.zallezo.media.qq"
    return checkStartupPackage(packageName, doBeforeStartUp)
}

fun checkStartupPackage(pkgName: String, doBeforeStartUp: (String) -> Unit): Boolean {
    LogHelper.printLog(Log.VERBOSE, "checkStartup: packageName: $pkgName", "AppPolicy")
    Trace.beginSection("mediaCard trace-checkStartup")
    // With one worker thread, checks run one after another, so a slow earlier check uses up this
    // call's 500 ms wait.
    val future = executor.submit(PolicyCheckCallable(pkgName, 2))
    val policy = runCatching {
        future.get(
            500,
            java.util.concurrent.TimeUnit.MILLISECONDS,
        ) as AppPolicyInfo?
    }.onFailure {
        LogHelper.printLog(Log.WARN, it.stackTraceToString(), "AppPolicy")
    }.getOrNull()
    Trace.endSection()
    policy?.let {
        val code = it.code
        val msg = it.msg
        if (code != 4) {
            LogHelper.printLog(Log.DEBUG, "openApp: code=$code;msg=$msg", "AppPolicy")
            doBeforeStartUp(msg)
            return false
        } else {
            LogHelper.printLog(Log.DEBUG, "openApp: code=$code;msg=$msg", "AppPolicy")
        }
    } ?: kotlin.run {
        LogHelper.printLog(Log.INFO, "checkStartup>>null", "AppPolicy")
    }
    return true
}
