/*
 * Defines an unchecked exception that carries a string code alongside the message and cause. The
 * message defaults to empty and the cause to null, and @JvmOverloads gives Java callers the
 * shorter constructors.
 */
package com.zallezo.zhttp.network.exception

import androidx.annotation.Keep

/**
 * Network RuntimeException.
 */

@Keep
class HttpResponseException @JvmOverloads constructor(code: String,
                                                      override val message: String = "",
                                                      override val cause: Throwable? = null)
    : RuntimeException(message, cause) {

    /**
     * These error codes are Int, while the code property is a String, so callers must convert
     * between them when comparing.
     */
    companion object {

        /**
         * 未知错误
         */
        @Keep
        const val ERROR_UNKNOWN = 1000

        /**
         * 任务超时
         */
        @Keep
        const val ERROR_TIMEOUT = 1001

        /**
         * 不合法的host设置
         */
        @Keep
        const val ERROR_HOST = 1002

        /**
         * 没有网络权限
         */
        @Keep
        const val ERROR_PERMISSION = 1003

        /**
         * 任务被取消
         */
        @Keep
        const val ERROR_CANCEL = 1004

        /**
         * 网络错误
         */
        @Keep
        const val ERROR_CONNECT = 999
    }

    /**
     * Stored exactly as given; nothing checks it against the constants above.
     */
    val code: String = code

    override fun toString(): String {
        return "HttpResponseException(code='$code', message=$message, cause=$cause)"
    }

}
