/*
 * Answers OkHttp authentication challenges by resending the request with another token when the
 * backend reports an expired token. authenticate parses the error body with HttpErrors and returns
 * null, meaning no retry, for logged-out users and for other codes. Otherwise it resends with the
 * locally stored token if that differs from the one sent, or asks the user API for a refreshed
 * token. buildRequestWithToken sets the token along with fresh timestamp and nonce headers.
 */
package com.zallezo.zhttp

import android.content.Context
import android.text.TextUtils
import com.zallezo.zhttp.network.exception.HttpResponseException
import com.zallezo.zhttp.network.utils.LogUtils
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val context: Context) : Authenticator {
    /**
     * The same millisecond timestamp goes into both X-TIMESTAMP and X-DATE. header() replaces any
     * existing value instead of adding a second one.
     */
    private fun buildRequestWithToken(request: Request, token: String): Request {
        val timestamp = System.currentTimeMillis().toString()
        val nonce: String = DeviceIdUtils.generateDeviceId(context)

        val builder: Request.Builder = request.newBuilder().apply {
            header(
                "AUTHORIZATION", token
            )
            header("X-TIMESTAMP", timestamp)
            header("X-DATE", timestamp)
            header("X-API-SIGNATURE-NONCE", nonce)
        }

        return builder.build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        LogUtils.d("TokenAuthenticator", " authenticate() start , response is  $response ")
        // Under OkHttp's Authenticator contract, a null return means the response is delivered as
        // is, with no retry.
        if (UserProvider.getInstance().isLogin.not()) {
            LogUtils.w("TokenAuthenticator", " authenticate() ,  user not login , response: $response")
            return null
        }

        LogUtils.w("HttpResponseException", " Response.toHttpResponseException() ... ")
        // Same fallbacks as HttpErrors.toHttpResponseException: a missing or empty body code or
        // message is replaced by the HTTP status code or message.
        val errorResponse = HttpErrors.run { response.body?.toHttpResponse() }
        val errorCode = errorResponse?.code?.takeIf { !it.isNullOrEmpty() } ?: response.code.toString()
        val errorMessage = errorResponse?.message?.takeIf { !it.isNullOrEmpty() } ?: response.message
        LogUtils.w("HttpResponseException", "Response.toHttpResponseException() , code= $errorCode , message= $errorMessage")
        val exception = HttpResponseException(errorCode, errorMessage, null)

        // 00A10 视为 token 过期；00A12 仅在本地 token 为空时同样处理
        val tokenExpired = when (exception.code) {
            "00A10" -> true
            "00A12" -> {
                // A null stored token counts as empty, so 00A12 counts as expired in that case.
                val token = UserProvider.getInstance().token ?: ""
                LogUtils.e("TokenAuthenticator", "return code ${exception.code} ,currentToken isEmpty:${token.isEmpty()}")
                TextUtils.isEmpty(token)
            }

            else -> false
        }
        if (!tokenExpired) {
            LogUtils.w("TokenAuthenticator", " authenticate() ,  This exception is not token expired , response: $response")
            return null
        }
        val request = response.request

        // The token on the current request is preferred; the earlier attempt's token is used only
        // when the current request carries none.
        val httpHeaderToken = request.headers["AUTHORIZATION"]
        val currentToken = httpHeaderToken?.takeIf { it.isNotEmpty() }
            ?: response.priorResponse?.request?.headers?.get("AUTHORIZATION")
            ?: ""
        val localToken = UserProvider.getInstance().token ?: ""
        LogUtils.w("TokenAuthenticator", " authenticate() , httpHeaderToken isEmpty= ${currentToken.isEmpty()} ")

        // If the stored token is non-empty and differs from the one sent, the request is resent
        // with it and no refresh call is made. For example, sent "A" with stored "B" resends with
        // "B".
        if (!TextUtils.isEmpty(localToken) && !TextUtils.equals(localToken, currentToken)) {
            LogUtils.w("TokenAuthenticator", " authenticate() , try request again , set localToken")
            return buildRequestWithToken(request, localToken)
        }

        // Reached when the stored token is empty or equals the one sent, and refreshToken receives
        // that stored value. A null or empty result ends with no retry.
        val newToken = UserProvider.getInstance().userApi.refreshToken(localToken) ?: ""
        if (!TextUtils.isEmpty(newToken)) {
            LogUtils.w("TokenAuthenticator", " authenticate() , try request again , set refreshedToken")
            return buildRequestWithToken(request, newToken)
        }

        LogUtils.d("TokenAuthenticator", " authenticate() end , not request again , response is  $response")
        return null
    }
}
