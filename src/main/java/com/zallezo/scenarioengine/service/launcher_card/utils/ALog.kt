/*
 * Routes the toolkit's ILog calls to Android's Log under the shared TAG, putting the caller's
 * source name in front of each message.
 */
package com.zallezo.scenarioengine.service.launcher_card.utils

import android.util.Log
import com.zallezo.scenarioengine.toolkit.log.ILog

internal class ALog: ILog {
    override fun d(from: String, message: String) {
        Log.d(TAG, buildPrefix(from) + message)
    }

    override fun e(from: String, message: String) {
        Log.e(TAG, buildPrefix(from) + message, null)
    }

    /**
     * info has no source argument, so it always uses a fixed source name.
     */
    override fun info(message: String) {
        Log.i(TAG, buildPrefix("LauncherCardService") + message)
    }

    override fun w(from: String, message: String) {
        warnWithException(from, message, null)
    }

    override fun warnWithException(from: String, message: String, e: Exception?) {
        Log.w(TAG, buildPrefix(from) + message, e)
    }

    /**
     * Gives "Home" -> "Home -> " and an empty source -> "", so messages without a source carry no
     * arrow.
     */
    private fun buildPrefix(from: String): String {
        return (if (from.isNotEmpty()) from else null)?.plus(" -> ")?: ""
    }
}
