/*
 * Signs every outgoing request. A header builder is chosen once from config.signatureVersion on
 * first use, its output plus a timezone header replaces the request's headers, and the request
 * then continues down the chain.
 */
package com.zallezo.zhttp

import android.content.Context
import com.zallezo.zhttp.network.config.IHttpSecurityConfig
import com.zallezo.zhttp.network.utils.LogUtils
import java.text.DateFormat
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 签名拦截器，主要请求公共头部参数设置
 */
class SignatureInterceptor(
    private val context: Context, private val config: IHttpSecurityConfig
) : Interceptor {


    /**
     * Either vr_version value selects VRSignatureHeadersBuilder; any other value selects the
     * default builder.
     */
    private val signerLazy = lazy {
        when (config.signatureVersion) {
            "vr_version_256", "vr_version_512" -> VRSignatureHeadersBuilder(
                context, config
            )

            else -> DefaultSignatureHeadersBuilder(context, config)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentRequest = chain.request()
        LogUtils.d("SignatureNetInterceptor", " intercept() , request is $currentRequest")

        val newHeaders: MutableMap<String, String> =
            signerLazy.value.buildHeaders(currentRequest, currentRequest.headers.toMap()).toMutableMap()

        // Whole hours of the default time zone's raw offset, ignoring daylight saving. Integer
        // division truncates toward zero, so +5:30 gives "5" and -3:30 gives "-3".
        newHeaders["X-VEHICLE-TIMEZONE"] = (DateFormat.getDateTimeInstance()
            .timeZone.rawOffset / 3600 / 1000).toString()
        val h = newHeaders.toHeaders()

        val builder = currentRequest.newBuilder()
        // headers(h) replaces the whole set, so the request keeps only what buildHeaders returned
        // plus the timezone header.
        builder.headers(h)

        return chain.proceed(builder.build())
    }


}
