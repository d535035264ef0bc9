/*
 * Forwards each OkHttp logging-interceptor line to LogUtils.d with an empty tag.
 */
package com.zallezo.zhttp

import com.zallezo.zhttp.network.utils.LogUtils
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        LogUtils.d("", message)
    }
}
