/*
 * Holds the outcome of a request as success, failure or loading, keeping the payload or an
 * HttpResponseException in one untyped value. The companion factories pair each state with the
 * right kind of value. The accessors then cast that value back according to the state.
 */
package com.zallezo.zhttp.network.bo

import androidx.annotation.Keep
import com.zallezo.zhttp.ResultState
import com.zallezo.zhttp.network.exception.HttpResponseException
import kotlin.jvm.JvmStatic

@Keep
data class HttpResult<out T>(
    private val state : ResultState,
    @PublishedApi internal val value: Any?
){

    @Keep
    fun exceptionOrNull(): HttpResponseException? {
        // The unchecked cast relies on value holding an HttpResponseException whenever state is
        // Failure, as failure() ensures.
        return if (isFailure()) value as HttpResponseException else null
    }

    @Keep
    fun getOrNull(): T? {
        // A null value returns null early, and Loading or Failure also give null, so a null result
        // cannot tell an empty success apart from them.
        return if (isSuccess()) (value ?: return null) as T else null
    }

    fun isFailure(): Boolean {
        return state == ResultState.Failure
    }

    fun isLoading(): Boolean {
        return state == ResultState.Loading
    }

    fun isSuccess() = state == ResultState.Success


    companion object {
        /**
         * Two codes count as success: "000000" and "0".
         */
        const val RESPONSE_CODE_COMPATIBLE_SUCCESS = "000000"
        const val RESPONSE_CODE_SUCCESS = "0"
        const val RESPONSE_CODE_TOKEN_EXPIRED = "00A10"
        const val RESPONSE_CODE_TOKEN_ILLEGAL = "00A12"

        @JvmStatic
        @Keep
        fun <T> success(data: T?): HttpResult<T> = HttpResult(state = ResultState.Success, value = data)

        @JvmStatic
        @Keep
        fun failure(exception: HttpResponseException): HttpResult<Nothing> = HttpResult(state = ResultState.Failure, value = exception)

        @JvmStatic
        @Keep
        fun loading(): HttpResult<Nothing> = HttpResult(state = ResultState.Loading, value = null)
    }
}
