package com.zallezo.scenarioengine.service.launcher_card.utils

import android.util.Log
import com.zallezo.scenarioengine.toolkit.log.ILog

internal class ALog: ILog {
    override fun d(s: String, message: String) {
        Log.d(TAG, buildPrefix(s) + message)
    }

    override fun e(s: String, message: String) {
        Log.e(TAG, buildPrefix(s) + message, null)
    }

    override fun info(message: String) {
        Log.i(TAG, buildPrefix("LauncherCardService") + message)
    }

    override fun w(s: String, message: String) {
        warnWithException(s, message, null)
    }

    override fun warnWithException(s: String, message: String, e: Exception?) {
        Log.w(TAG, buildPrefix(s) + message, e)
    }

    /**
     * "Card" gives "Card -> ". An empty tag gives no prefix, so the message is logged alone.
     */
    private fun buildPrefix(s: String): String {
        return (if (s.isNotEmpty()) s else null)?.plus(" -> ")?: ""
    }
}
