/*
 * Writes engine logs to Android's Log under the single tag SELog, with the source and an arrow in
 * front of each message. Info, debug, error and plain warn messages pass through a splitter for
 * long text. warnWithException hands the message and exception straight to Log.w without
 * splitting.
 */
package com.zallezo.scenarioengine.toolkit.log

import android.util.Log

private class DefaultLogImpl : ILog {

    companion object {
        /**
         * Splits only text longer than 1100 characters that has no newline. It sends a header,
         * chunks of 1100, the remainder, then a footer; e.g. 2500 characters give 1100, 1100 and
         * 300. Anything else is sent whole.
         */
        private fun String.printLong(dispatcher: (message: String) -> Unit) {
            val maxLong = 1100
            if (this.length > maxLong) {
                if (this.contains("\n").not()) {
                    dispatcher("\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 ScenarioEngine Long Log \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
                    var remainMessage = this

                    while (remainMessage.length > maxLong) {
                        val tempMessage = remainMessage.substring(0, maxLong)
                        remainMessage = remainMessage.substring(maxLong)
                        dispatcher(tempMessage)
                    }

                    dispatcher(remainMessage)
                    dispatcher("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
                    return
                }
            }

            dispatcher(this)
        }
    }

    /**
     * An empty source gives no prefix, so the message is logged as it is.
     */
    private fun buildTagPrefix(from: String): String = if (from.isNotEmpty()) {
        "$from -> "
    } else {
        ""
    }

    /**
     * Ignores any caller's source and always uses LauncherCardService as the prefix.
     */
    override fun info(message: String) {
        (buildTagPrefix("LauncherCardService") + message).printLong { Log.i("SELog", it) }
    }

    override fun warnWithException(from: String, message: String, e: Exception?) {
        Log.w("SELog", buildTagPrefix(from) + message, e)
    }

    override fun d(from: String, message: String) {
        (buildTagPrefix(from) + message).printLong { Log.d("SELog", it) }
    }

    override fun e(from: String, message: String) {
        (buildTagPrefix(from) + message).printLong { Log.e("SELog", it) }
    }

    override fun w(from: String, message: String) {
        (buildTagPrefix(from) + message).printLong { Log.w("SELog", it) }
    }
}
