/*
 * Gives Observable, Single, Maybe and Completable subscriptions of HttpResponse one base class,
 * and funnels their outcomes into the single abstract onHttpResult. onNext forwards to onSuccess,
 * which applies the same "0"/"000000" success check as tryRequest. onError maps exceptions to
 * HttpResponseException codes the same way tryRequest does. onSubscribe and onComplete produce no
 * result, so subclasses only see success or failure values.
 */
package com.zallezo.zhttp.network

import androidx.annotation.Keep
import com.zallezo.zhttp.HttpErrors
import com.zallezo.zhttp.network.bo.HttpResponse
import com.zallezo.zhttp.network.bo.HttpResult
import com.zallezo.zhttp.network.exception.HttpResponseException
import com.zallezo.zhttp.network.utils.LogUtils
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

@Keep
abstract class HttpObserver<T> : Observer<HttpResponse<T>>, SingleObserver<HttpResponse<T>>,
    MaybeObserver<HttpResponse<T>>, CompletableObserver {

    companion object {
        private const val TAG = "HttpObserver"
    }

    /**
     * The Disposable is not stored, so this class itself gives no way to cancel the subscription.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Each Observable emission produces its own onHttpResult call.
     */
    override fun onNext(result: HttpResponse<T>) {
        onSuccess(result)
    }

    override fun onSuccess(result: HttpResponse<T>) {
        LogUtils.d(TAG, " onSuccess() ... ")
        var httpResponse = result
        onHttpResult(httpResponse.run {
            // A success code passes data through even when it is null, which is why the callback
            // takes HttpResult<T?>.
            if (code == "0" || code == "000000") {
                HttpResult.success(data)
            } else {
                HttpResult.failure(HttpResponseException(code, message, null))
            }
        })
    }

    /**
     * Completion only logs; a Completable that completes triggers no onHttpResult call.
     */
    override fun onComplete() {
        LogUtils.d(TAG, " onComplete() ... ")
    }

    override fun onError(e: Throwable) {
        LogUtils.e(TAG, " onError() ... ", e)
        val httpErrors =
            if (e is HttpException)
                HttpErrors.toHttpResponseException(e)
            else {
                // The branch order matches tryRequest, so both paths report the same codes for the
                // same exception types.
                val code = when (e) {
                    is CancellationException -> HttpCode.CODE_1004
                    is HttpRetryException -> e.responseCode()
                    is ConnectException -> HttpCode.CODE_999
                    is UnknownHostException -> HttpCode.CODE_1002
                    is SocketTimeoutException -> HttpCode.CODE_1001
                    else -> if (e.javaClass.name == "android.system.GaiException") HttpCode.CODE_1003 else HttpCode.CODE_1000
                }
                HttpResponseException(code.toString(), e.message ?: "", e)
            }
        // Every error reaches subclasses only as a failure result, never as a thrown exception.
        onHttpResult(HttpResult.failure(httpErrors))
    }

    /**
     * Called once per success, per emission, or per error, on whichever thread the stream delivers
     * it.
     */
    @Keep
    abstract fun onHttpResult(result: HttpResult<T?>)
}
