/*
 * Polls on AppManager.mainHandler, reposting itself every 5000 ms until the user is unlocked, then
 * restores the cache and requests a full load.
 */
package com.zallezo.sdk.multidisplay.localfunction

import com.zallezo.sdk.multidisplay.utils.MDLogUtil

class UnlockCheckRunnable : Runnable {
    override fun run() {
        MDLogUtil.logDebug(AppManager.tag, "loop check isUserUnlocked ${AppManager.userManager.isUserUnlocked}")
        if (AppManager.userManager.isUserUnlocked) {
            AppManager.initCachedData()
            AppManager.requestLoadActivityData(false)
        } else {
            AppManager.mainHandler.postDelayed(this, 5000)
        }

    }
}
