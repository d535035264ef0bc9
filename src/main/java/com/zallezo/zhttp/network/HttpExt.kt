/*
 * Runs a blocking or suspending call that returns an HttpResponse and turns the outcome into an
 * HttpResult. A response code of "0" or "000000" is success and yields its data. Any other code
 * becomes a failure carrying that code and message. Thrown exceptions are mapped the same way
 * HttpObserver.onError maps them: a retrofit HttpException goes through HttpErrors, and any other
 * exception gets a code chosen by its type, wrapped in HttpResponseException with the original as
 * cause.
 */
@file:JvmName("HttpExt")

package com.zallezo.zhttp.network

import androidx.annotation.Keep
import com.zallezo.zhttp.HttpErrors
import com.zallezo.zhttp.network.bo.HttpResponse
import com.zallezo.zhttp.network.bo.HttpResult
import com.zallezo.zhttp.network.exception.HttpResponseException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@Keep
fun <T> tryRequest(block: () -> HttpResponse<T>): HttpResult<T> = try {
    var httpResponse = block()
    // Only these two codes mean success; for example, a response with code "200" still becomes a
    // failure.
    if (httpResponse.code != "0" && httpResponse.code != "000000") {
        HttpResult.failure(HttpResponseException(httpResponse.code, httpResponse.message, null))
    } else {
        HttpResult.success(httpResponse.data)
    }
} catch (t: Exception) {
    t.printStackTrace()
    HttpResult.failure(
        if (t is HttpException)
            HttpErrors.toHttpResponseException(t)
        else {
            // The first matching branch wins. GaiException is compared by class name, so no
            // compile-time reference to that class is needed; anything unmatched gets CODE_1000.
            val code = when (t) {
                is CancellationException -> HttpCode.CODE_1004
                is HttpRetryException -> t.responseCode()
                is ConnectException -> HttpCode.CODE_999
                is UnknownHostException -> HttpCode.CODE_1002
                is SocketTimeoutException -> HttpCode.CODE_1001
                else -> if (t.javaClass.name == "android.system.GaiException") HttpCode.CODE_1003 else HttpCode.CODE_1000
            }
            // The chosen code is stored as its string form, and a null message becomes "".
            HttpResponseException(code.toString(), t.message ?: "", t)
        }
    )
}

@Keep
suspend fun <T> tryRequestAsync(f: suspend () -> HttpResponse<T>): HttpResult<T> = try {
    // The call runs on Dispatchers.IO, and the result comes back on the caller's coroutine
    // context.
    val httpResponse = withContext(Dispatchers.IO) { f() }
    if (httpResponse.code != "0" && httpResponse.code != "000000") {
        HttpResult.failure(HttpResponseException(httpResponse.code, httpResponse.message, null))
    } else {
        HttpResult.success(httpResponse.data)
    }
} catch (t: Exception) {

    // Coroutine cancellation throws a CancellationException, which is caught here and returned as
    // a CODE_1004 failure instead of being rethrown.
    t.printStackTrace()
    HttpResult.failure(
        if (t is HttpException)
            HttpErrors.toHttpResponseException(t)
        else {
            val code = when (t) {
                is CancellationException -> HttpCode.CODE_1004
                is HttpRetryException -> t.responseCode()
                is ConnectException -> HttpCode.CODE_999
                is UnknownHostException -> HttpCode.CODE_1002
                is SocketTimeoutException -> HttpCode.CODE_1001
                else -> if (t.javaClass.name == "android.system.GaiException") HttpCode.CODE_1003 else HttpCode.CODE_1000
            }
            HttpResponseException(code.toString(), t.message ?: "", t)
        }
    )
}
