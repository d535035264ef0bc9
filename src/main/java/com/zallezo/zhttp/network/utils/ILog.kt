/*
 * Declares the logging contract of debug, error, info and warning calls, each taking a tag and
 * message, with debug and error also accepting an optional throwable.
 */
package com.zallezo.zhttp.network.utils

import androidx.annotation.Keep

/**
 * Log 打印接口.
 */
@Keep
interface ILog {

    @Keep
    fun d(tag: String, msg: String)

    @Keep
    fun e(tag: String, msg: String)

    @Keep
    fun d(tag: String, msg: String, throwable: Throwable?)

    @Keep
    fun e(tag: String, msg: String, throwable: Throwable?)

    @Keep
    fun i(tag: String, msg: String)

    @Keep
    fun w(tag: String, msg: String)

}
