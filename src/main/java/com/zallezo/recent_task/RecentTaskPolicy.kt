/*
 * Decides whether a package may be launched by asking the policy service and turning its result
 * code into an allow flag plus a reason. canAppStart runs canStart in a coroutine and passes the
 * pair to a callback. canStart calls checkStartup, which runs the query on the IO dispatcher with
 * a 500 ms limit. A timeout, a failure, a missing result or an unknown code all count as allowed.
 */
package com.zallezo.recent_task

import android.util.Log
import com.zallezo.sdk.policy.bean.AppPolicyInfo
import com.zallezo.sdk.policy.impl.PolicyAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object RecentTaskPolicy {

    private const val TAG = "RecentTaskPolicy"

    @JvmField
    @Volatile
    var isReady = false

    @JvmStatic
    fun canAppStart(pkg: String, function: (Pair<Boolean, String>) -> Unit) {
        // The callback runs on a GlobalScope worker thread, not on the caller's thread, so UI work
        // inside it has to switch threads.
        GlobalScope.launch {
            function.invoke(canStart(pkg))
        }
    }

    /**
     * 校验当前应用是否可用
     * 如果不可用，返回一个Pair，第一个值为false，第二个值为不可用原因
     */
    suspend fun canStart(pkg: String): Pair<Boolean, String> {
        val policy = checkStartup(pkg)
        Log.d(TAG, "canStart: policy=$policy")

        // 无策略结果时视为可启动
        val isSuccess = when (policy?.code) {
            0 -> true
            // Codes 1, 2, 3, 5, 6, 7 and 8 deny the launch; codes 0, 4 and all others allow it.
            1, 2, 3, 5 -> false
            4 -> true
            6, 7, 8 -> false
            else -> true
        }
        // The reason is empty when the policy service gave no result.
        val reason = policy?.msg ?: ""

        return Pair(isSuccess, reason)
    }

    suspend fun checkStartup(packageName: String): AppPolicyInfo? {
        Log.d(TAG, "checkStartup: packageName" + packageName + ", isReady=" + isReady)
        return try {
            // If the limit passes, the timeout exception is caught below and null is returned, so
            // the app is treated as allowed.
            withTimeout(500) {
                withContext(Dispatchers.IO) {
                    PolicyAPI.get().appPolicy.checkStartup(packageName)
                }
            }
        } catch (e: Throwable) {
            Log.d(TAG, e.stackTraceToString())
            null
        }
    }
}
