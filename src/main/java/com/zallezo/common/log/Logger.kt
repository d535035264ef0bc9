/*
 * Each call writes to Android's Log at a fixed priority and, if logDogEngine has been assigned,
 * also hands the message to it at the matching LogDogEngine level for disk logging. The short
 * names w and e only forward to the longer functions, while d has its own body. A null message
 * reaches Log as the text "null" through toString. Throwables go only to Android's Log; the engine
 * receives the message alone.
 */
package com.zallezo.common.log

import android.util.Log
import com.zallezo.common.log.core.IJsonEngine
import com.zallezo.common.log.engine.LogDogEngine

object Logger {
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Priority

    class Builder {
        /**
         * Holds the JSON serializer; reading it before assignment throws.
         */
        lateinit var jsonEngine: IJsonEngine
    }

    lateinit var builder: Builder
    /**
     * Stays null until set from outside; while it is null, messages go only to Log.
     */
    var logDogEngine: LogDogEngine? = null

    @JvmStatic
    fun logError(message: String?, tag: String) {
        Log.e(tag, message.toString())
        logDogEngine?.let { it.log(LogDogEngine.ERROR, tag, it.toLogString(message)) }
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String, message: String?, throwable: Throwable) {
        Log.e(tag, message.toString(), throwable)
        logDogEngine?.let { it.log(LogDogEngine.ERROR, tag, it.toLogString(message)) }
    }

    @JvmStatic
    fun logInfo(message: String?, tag: String) {
        Log.i(tag, message.toString())
        logDogEngine?.let { it.log(LogDogEngine.INFO, tag, it.toLogString(message)) }
    }

    @JvmStatic
    fun logWarning(message: String?, tag: String) {
        Log.w(tag, message.toString())
        logDogEngine?.let { it.log(LogDogEngine.WARNING, tag, it.toLogString(message)) }
    }

    @JvmStatic
    fun logWarningWithThrowable(tag: String, message: String?, throwable: Throwable) {
        Log.w(tag, message.toString(), throwable)
        logDogEngine?.let { it.log(LogDogEngine.WARNING, tag, it.toLogString(message)) }
    }

    @JvmStatic
    fun d(message: String?, tag: String) {
        Log.d(tag, message.toString())
        logDogEngine?.let { it.log(LogDogEngine.DEBUG, tag, it.toLogString(message)) }
    }

    @JvmStatic
    fun w(message: String?, tag: String) = logWarning(message, tag)

    @JvmStatic
    fun e(message: String?, tag: String) = logError(message, tag)

    @JvmStatic
    fun e(tag: String, message: String?, throwable: Throwable) = logErrorWithThrowable(tag, message, throwable)
}
