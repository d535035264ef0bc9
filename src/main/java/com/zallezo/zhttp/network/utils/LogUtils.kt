/*
 * Forwards every log call to a replaceable ILog, which starts as DefaultLog, but only while mDebug
 * is true. Every message goes out under one fixed tag, with the caller's tag placed before the
 * text.
 */
package com.zallezo.zhttp.network.utils

import androidx.annotation.Keep
import com.zallezo.zhttp.DefaultLog
import com.zallezo.zhttp.network.provider.SystemEnvProvider

/**
 * Log utils.
 */
@Keep
object LogUtils : ILog {

    private const val TAG = "ZallezoLog[1.2.12]"

    private var mLogImpl: ILog = DefaultLog()

    @Keep
    var mDebug: Boolean = !SystemEnvProvider.get().isProductionEnv

    override fun d(tag: String, msg: String) {
        if (!mDebug) return
        // For example, d("Net", "ok") passes "Net ok" to the target under TAG.
        mLogImpl.d(TAG, "$tag $msg")
    }

    override fun e(tag: String, msg: String) {
        if (!mDebug) return
        mLogImpl.e(TAG, "$tag $msg")
    }

    override fun d(tag: String, msg: String, throwable: Throwable?) {
        if (!mDebug) return
        mLogImpl.d(TAG, "$tag $msg", throwable)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        if (!mDebug) return
        mLogImpl.e(TAG, "$tag $msg", throwable)
    }

    override fun i(tag: String, msg: String) {
        if (!mDebug) return
        mLogImpl.i(TAG, "$tag $msg")
    }

    @Keep
    fun setLogImpl(log: ILog) {
        mLogImpl = log
    }

    override fun w(tag: String, msg: String) {
        if (!mDebug) return
        mLogImpl.w(TAG, "$tag $msg")
    }

}
