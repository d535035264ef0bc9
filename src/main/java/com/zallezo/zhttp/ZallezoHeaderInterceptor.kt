/*
 * Adds common business headers to each outgoing request before passing it down the chain: the user
 * token, JSON accept and content types, a millisecond timestamp, the app version, a nonce and
 * device values from DeviceProvider. Added headers with empty values are dropped, and a header
 * already set on the request wins. The whole header set is then rebuilt; if OkHttp rejects it, the
 * request goes on with its original headers.
 */
package com.zallezo.zhttp

import android.content.Context
import com.zallezo.zhttp.network.utils.LogUtils
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 业务头部拦截器
 * 动态改变请求头
 */
internal class ZallezoHeaderInterceptor(
    private val appContext: Context
) : Interceptor {

    private val deviceProviderLazy = lazy { DeviceProvider.getInstance() }

    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.d(TAG, " intercept() , request is ${chain.request()}")
        val originalRequest: Request = chain.request()
        val originalHeaders = originalRequest.headers
        // The same millisecond string is sent as both X-TIMESTAMP and X-DATE.
        val curTimeMillis = System.currentTimeMillis().toString()

        val headers: Map<String, String> = buildMap {
            // With no token this is an empty string, which the filter below drops, so no
            // AUTHORIZATION header is sent.
            put("AUTHORIZATION", UserProvider.getInstance().token?:"")
            put("ACCEPT", "application/json; charset=utf-8")
            put("CONTENT-TYPE", "application/json; charset=utf-8")
            put("X-TIMESTAMP", curTimeMillis)
            put("X-DATE", curTimeMillis)
            put("X-APP-VERSION", DeviceIdUtils.getAppVersionName(appContext))
            put("X-API-SIGNATURE-NONCE", DeviceIdUtils.generateDeviceId(appContext)) // TODO 是每次请求都需要生成一个新的还是取出来用

            deviceProviderLazy.value.let {
                // Joins only the non-empty codes: supplier "S1", project "" and type "T2" give
                // "S1_T2". When all three are empty the result is "", which is then dropped.
                val operatorModel =
                    listOf(it.supplierCode, it.projectCode, it.vehicleType).filter { item -> item.isNotEmpty() }
                put("X-DEVICE-ID", it.deviceId)
                put("X-VEHICLE-IDENTIFIER", it.vehicleIdentifier)
                put(
                    "X-VEHICLE-MODEL",
                    operatorModel.joinToString(separator = "_")
                )
                put("X-VEHICLE-BRAND", it.operatorName)
                put("X-VEHICLE-TYPE", it.vehicleType)

            }
        }

        // 去掉空值，只补充原请求中没有值的 header，原请求已有的 header 保持不变
        val updatedHeaders = headers.filterValues { value -> value.isNotEmpty() }
        // OkHttp header lookup ignores case, so an original "Content-Type" keeps "CONTENT-TYPE"
        // out; an original header with an empty value counts as missing.
        val missHeaders = updatedHeaders.filter { (key,_) -> originalRequest.header(key).isNullOrEmpty() }
        val updatedHeadersMap = mutableMapOf<String, String>()
        updatedHeadersMap.putAll(missHeaders)
        originalHeaders.names().toSortedSet(String.CASE_INSENSITIVE_ORDER).forEach { key ->
            val values = originalHeaders.get(key)
            if (!values.isNullOrEmpty()) {
                updatedHeadersMap[key]  = values
            }
        }
        //buildHeaders may occur exception
        val newHeaders = try {
            // toHeaders throws when a name or value contains characters OkHttp does not allow,
            // such as non-ASCII text in a device or user value.
            updatedHeadersMap.toHeaders()
        } catch (e: Exception) {
            LogUtils.e(TAG, "buildHeaders occur error,may because error header in value")
            e.printStackTrace()
            null
        }
        val requestBuilder = originalRequest.newBuilder()

        // On failure the request is rebuilt unchanged, so none of the added headers are sent.
        val request = if (newHeaders == null) {
            requestBuilder.build()
        }else{
            requestBuilder.headers(newHeaders).build()
        }
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "ZallezoHttpHeaderInterceptor"
    }
}
