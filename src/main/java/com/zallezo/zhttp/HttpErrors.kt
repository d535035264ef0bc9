/*
 * Turns Retrofit HTTP errors into HttpResponseException. A code and message found in a JSON error
 * body take priority over the HTTP status; toHttpResponse does the parsing and is also used by
 * TokenAuthenticator.
 */
package com.zallezo.zhttp

import com.google.gson.Gson
import com.zallezo.zhttp.network.bo.HttpResponse
import com.zallezo.zhttp.network.exception.HttpResponseException
import com.zallezo.zhttp.network.utils.LogUtils
import okhttp3.ResponseBody
import retrofit2.HttpException

object HttpErrors {

    private val gson = Gson()

    /**
     * 根据 [HttpException] 构建对应的 [HttpResponseException]
     *
     * 会优先解析错误响应体中的后台 code/message，解析不到时使用 HTTP 状态码与状态信息。
     */
    fun toHttpResponseException(e: HttpException): HttpResponseException {
        LogUtils.w("HttpResponseException", " handleHttpException() , exception: $e")
        val errorResponse = e.response()?.errorBody()?.toHttpResponse()

        // Each field falls back on its own. For example, a body with code "" and status 404 gives
        // "404", and a body with a code but no message gives that code with e.message().
        val code = errorResponse
            ?.code
            ?.takeIf { !it.isNullOrEmpty() }
            ?: e.code().toString()

        val message = errorResponse
            ?.message
            ?.takeIf { !it.isNullOrEmpty() }
            ?: e.message()

        LogUtils.w("HttpResponseException", "handleHttpException() , code= $code , message= $message")
        return HttpResponseException(code, message, e)
    }

    /**
     * 将 [ResponseBody] 解析为 [HttpResponse]
     *
     * 解析失败时返回 null。
     */
    fun ResponseBody.toHttpResponse(): HttpResponse<*>? = runCatching {
        // peek reads ahead without consuming, so the body can still be read afterwards. Any read
        // or JSON failure yields null.
        val json = source().peek().readUtf8()
        LogUtils.w("HttpResponseException", " ResponseBody.toHttpResponse() , json = $json")
        val resp = gson.fromJson(json, HttpResponse::class.java)
        resp
    }.getOrNull()
}
