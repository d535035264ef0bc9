/*
 * On ACTION_USER_UNLOCKED, cancels the pending unlock poll and does what the poll would: restores
 * AppManager's cache and requests a full load, which is skipped if the cache was non-empty.
 */
package com.zallezo.sdk.multidisplay.localfunction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zallezo.sdk.multidisplay.utils.MDLogUtil

class UserUnlockedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        MDLogUtil.logDebug(AppManager.tag, "onReceive ACTION_USER_UNLOCKED")
        AppManager.mainHandler.removeCallbacks(AppManager.mRunnable)
        AppManager.initCachedData()
        AppManager.requestLoadActivityData(false)
    }
}
