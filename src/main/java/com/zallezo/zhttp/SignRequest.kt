/*
 * Collects the canonical parts of an OkHttp request for signing: a sorted, percent-encoded query
 * string, the uppercased method, the URL path, the body text and a caller-given header map,
 * together with an HmacSigner and a secret key. SignatureContextFactory.create derives these from
 * a Request; the class only stores them and defines value equality over all seven fields.
 */
package com.zallezo.zhttp

import okhttp3.HttpUrl
import okhttp3.Request
import okio.Buffer
import java.net.URLEncoder
import java.util.Locale

class SignRequest(
    val encoder: HmacSigner, val secretKey: String,
    val requestMethod: String,
    val requestPath: String,
    val requestParams: String,
    val requestBody: String,
    val headers: Map<String, String>
) {
    companion object SignatureContextFactory {
        fun create(encoder: HmacSigner, secretKey: String, request: Request, map: LinkedHashMap<String, String>): SignRequest {
            val requestParams = ArrayList<String>()
            val stringBuilder = StringBuilder()
            val url: HttpUrl = request.url
            val queryKeys: Set<String> = url.queryParameterNames
            // Blank names are dropped and names are sorted, so the same parameters give the same
            // string whatever their order. queryParameter takes only the first value of a repeated
            // name. Example: ?b=2&a=x y gives a=x%20y&b=2.
            queryKeys
                .filter { !it.isBlank() }
                .sorted()
                .forEach { key ->
                    val value = url.queryParameter(key) ?: ""
                    requestParams.add(stringBuilder.run {
                        // The one builder is reused for every pair, so it is cleared first.
                        setLength(0)
                        append(encodeComponent(key))
                        append("=")
                        append(encodeComponent(value))
                        toString()
                    })
                }
            val requestParamsStr = requestParams.joinToString("&")

            // Locale.ENGLISH keeps the uppercasing independent of the device locale.
            val requestMethod = request.method.uppercase(Locale.ENGLISH)
            // java.net.URI.getPath returns the decoded path.
            val requestPath = url.toUri().path
            // The body is written into a buffer and read back as UTF-8; a request without a body
            // contributes "".
            val requestBody = request.body?.let {
                with(Buffer()) {
                    it.writeTo(this)
                    clone().readString(Charsets.UTF_8)
                }
            } ?: ""
            return SignRequest(encoder, secretKey, requestMethod, requestPath, requestParamsStr, requestBody, map)
        }

        /**
         * URLEncoder does form encoding, and these replacements turn its output into RFC 3986
         * style: a space becomes %20, * becomes %2A and ~ stays literal. An input + is already
         * %2B, so only spaces are affected. Example: a b*~ gives a%20b%2A~.
         */
        fun encodeComponent(orig: String): String {
            return URLEncoder.encode(orig, Charsets.UTF_8.toString())
                .replace("+", "%20")
                .replace("*", "%2A")
                .replace("%7E", "~")
        }
    }

    override fun toString(): String {
        return "SignatureContext(encoder=$encoder, secretKey=$secretKey, requestMethod=$requestMethod, requestPath=$requestPath, " +
                "requestParams=$requestParams, requestBody=$requestBody, map=$headers)"
    }

    /**
     * Two instances are equal only when all seven fields match, and hashCode below combines the
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is SignRequest) == false) return false

        val aw = other as SignRequest

        return encoder == aw.encoder &&
            secretKey == aw.secretKey &&
            requestMethod == aw.requestMethod &&
            requestPath == aw.requestPath &&
            requestParams == aw.requestParams &&
            requestBody == aw.requestBody &&
            headers == aw.headers
    }

    override fun hashCode(): Int {
        var result = encoder.hashCode()
        result = 31 * result + secretKey.hashCode()
        result = 31 * result + requestMethod.hashCode()
        result = 31 * result + requestPath.hashCode()
        result = 31 * result + requestParams.hashCode()
        result = 31 * result + requestBody.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }
}
