/*
 * Implements ILog by forwarding each call to android.util.Log at the matching level (debug, error,
 * info or warning); the throwable overloads pass the possibly null throwable straight through.
 */
package com.zallezo.zhttp

import android.util.Log
import com.zallezo.zhttp.network.utils.ILog

class DefaultLog : ILog {
    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun d(tag: String, msg: String, throwable: Throwable?) {
        Log.d(tag, msg, throwable)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
