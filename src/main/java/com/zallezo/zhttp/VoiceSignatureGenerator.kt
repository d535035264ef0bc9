/*
 * Builds the string to sign for a request and signs it with the request's HmacSigner. Only headers
 * whose upper-cased names are in a fixed list take part. sign joins the method, path, params,
 * access key, X-DATE value and the matching headers, written as NAME:value lines sorted by name,
 * with each field separated and ended by a newline.
 */
package com.zallezo.zhttp

import com.zallezo.zhttp.network.utils.LogUtils
import java.util.Locale

class VoiceSignatureGenerator : RequestSigner {
    companion object {
        private const val TAG = "VoiceSignatureGenerator"
    }

    private val headersToSign by lazy {
        listOf(
            "X-APP-VERSION", 
            "ACCEPT", 
            "CONTENT-TYPE", 
            "AUTHORIZATION",
            "X-DEVICE-ID", 
            "X-VEHICLE-MODEL", 
            "X-VEHICLE-TYPE",
            "X-VEHICLE-BRAND", 
            "X-VEHICLE-IDENTIFIER"
        ).map {
            it.uppercase(Locale.ENGLISH)
        }
    }

    override fun signedHeaderNames(
        headers: LinkedHashMap<String, String>
    ): List<String> {
        // Names keep their original case and are sorted by it, so the order can differ from the
        // upper-cased order in sign; for example, "accept" sorts after "X-DEVICE-ID".
        return headers.filter { (key, _) ->
            headersToSign.contains(key.uppercase(Locale.ENGLISH))
        }.toSortedMap().map {
            it.key
        }
    }

    override fun sign(request: SignRequest): String {
        val requestMethod = request.requestMethod.trim()
        val requestPath = request.requestPath.trim()
        val requestParams = request.requestParams.trim()
        val accessKey = request.headers["X-HMAC-ACCESS-KEY"].orEmpty()
        val gmtDate = request.headers["X-DATE"].orEmpty()
        val headers =
            request.headers.mapKeys { (key, _) -> key.uppercase(Locale.ENGLISH) }.filter { (key, _) ->
                headersToSign.contains(key)
            }.toSortedMap().map {
                "${it.key.uppercase(Locale.ENGLISH).trim()}:${it.value.trim()}"
            }.joinToString("\n")
        // With GET, /v1/x, empty params and only Accept: a matching, this gives
        // "GET\n/v1/x\n\n<key>\n<date>\nACCEPT:a\n". If no header matches, the string ends in
        // "<date>\n\n".
        val signString = listOf(
            requestMethod, requestPath, requestParams, accessKey, gmtDate, headers
        ).joinToString(
            separator = "\n", postfix = "\n"
        )
        // The string to sign carries the authorization header, so only the request line is logged
        LogUtils.d(TAG, "$requestMethod $requestPath")
        return request.encoder.computeHmac(request.secretKey, signString)
    }

}
