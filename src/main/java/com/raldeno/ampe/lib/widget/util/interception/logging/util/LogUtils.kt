/*
 * Static debug logging helper whose class cannot be instantiated; logDebug writes to Log.d only
 * while DEBUG is true.
 */
package com.raldeno.ampe.lib.widget.util.interception.logging.util

import android.text.TextUtils
import android.util.Log

/**
 * 日志工具类
 */
class LogUtils private constructor() {
    /**
     * Throwing here blocks instantiation even through reflection, which can bypass the private
     * constructor.
     */
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 是否是调试模式，如果调试模式的话则为true
         */
        private val DEBUG = true

        /**
         * 打印调试日志
         *
         * @param tag       Log.d 中的 tag
         * @param debugInfo Log.d 中的 message
         */
        @JvmStatic
        fun logDebug(tag: String?, debugInfo: String?) {
            if (DEBUG) {
                // Null or empty messages are dropped without logging.
                if (!TextUtils.isEmpty(debugInfo)) {
                    debugInfo?.let { Log.d(tag, it) }
                }
            }
        }
    }
}
