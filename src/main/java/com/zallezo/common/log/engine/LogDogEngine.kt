/*
 * Formats messages into timestamped lines and queues them on a DiskLogEngine thread when file
 * logging is on. The constructor builds a PrintLogEngine and starts the disk engine's thread, so
 * each instance owns one HandlerThread. writeLog checks fileLogEnabled on every call, then stamps
 * each line with time, process id, tag and a level letter.
 */
package com.zallezo.common.log.engine

import android.content.Context
import android.util.Log
import com.zallezo.common.log.core.DefaultLogDogConfig
import com.zallezo.common.log.core.IJsonEngine
import com.zallezo.common.log.core.ILogDogEngine
import java.util.Calendar

class LogDogEngine(mContext: Context, private val jsonEngine: IJsonEngine) : ILogDogEngine {

    companion object {
        /**
         * The level codes are distinct powers of two; writeLog maps them to the letters D, I, W
         * and E, and prints V for any other value.
         */
        const val DEBUG = 2
        const val INFO = 4
        const val WARNING = 8
        const val ERROR = 16
    }

    private val printLogEngine: PrintLogEngine

    private lateinit var logDiskWrite: DiskLogEngine

    init {
        Log.d("LogDogEngine", "init constructor")
        printLogEngine = PrintLogEngine.create()
        logDiskWrite = DiskLogEngine.create(mContext)
    }

    /**
     * Strings, chars, numbers and booleans use toString; any other type goes through the JSON
     * engine.
     */
    fun <T> toLogString(message: T): String {
        return when (message) {
            is String -> message
            is Char -> message.toString()
            is Int -> message.toString()
            is Byte -> message.toString()
            is Short -> message.toString()
            is Long -> message.toString()
            is Boolean -> message.toString()
            is Double -> message.toString()
            is Float -> message.toString()
            else -> jsonEngine.toJson(message as Any)
        }
    }

    fun log(
        level: Int, tag: String, msg: String
    ) {
        // writeLog for disk
        writeLog(level, tag, toLogString(msg))
    }

    private fun writeLog(level: Int, tag: String, message: String) {
        if (!DefaultLogDogConfig.fileLogEnabled) {
            return
        }
        // 级别掩码为 0，不屏蔽任何级别
        if ((level and 0) != 0) {
            return
        }

        logDiskWrite.apply {
            try {
                // obtainMessage returns a pooled Message targeted at the disk engine, so
                // sendMessage queues it on that engine's thread.
                val msg = obtainMessage()
                // Formatted on the caller's thread, so the stamp records when the call was made,
                // not when the line reaches disk.
                val timeStamp = timestampFormat.format(Calendar.getInstance().time)
                msg.obj = when (level) {
                    DEBUG -> "$timeStamp $pid $tag D  $message \n"
                    ERROR -> "$timeStamp $pid $tag E  $message \n"
                    WARNING -> "$timeStamp $pid $tag W  $message \n"
                    INFO -> "$timeStamp $pid $tag I  $message \n"
                    else -> "$timeStamp $pid $tag V  $message \n"
                }
                sendMessage(msg)
            } catch (e: Exception) {
                e.message?.let {
                    Log.e(this.tag, it)
                }
            }
        }
    }
}
