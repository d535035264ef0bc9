/*
 * Builds a request signature from a newline-joined string of allowlisted headers, the HTTP method,
 * a hex MD5 of the body, the X-TIMESTAMP value and the path, then hands that string with the
 * secret key to the request's encoder for an HMAC. The header allowlist comes from
 * AllowedHeaderNames and is built once per instance on first use. The content is logged with the
 * authorization value masked before it is signed.
 */
package com.zallezo.zhttp

import com.zallezo.zhttp.network.utils.LogUtils
import java.security.MessageDigest
import java.util.Locale

class SignatureGenerator : RequestSigner {

    /**
     * AllowedHeaderNames is a function object, so lazy runs it on first access and every later
     * sign call reuses that list.
     */
    private val allowedHeaders = lazy(AllowedHeaderNames)

    /**
     * Returns an empty list whatever headers are passed in.
     */
    override fun signedHeaderNames(headers: LinkedHashMap<String, String>): List<String> {

        return listOf()
    }

    override fun sign(signRequest: SignRequest): String {
        // An empty body counts as absent, so no hash is computed and the body-hash line is left
        // out of the content.
        val body = if (signRequest.requestBody.isNotEmpty()) signRequest.requestBody else null
        // MD5 of the request body, hex-encoded
        val bodyHash = body?.let {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(it.toByteArray(Charsets.UTF_8))
            Encoders.HexEncoder.encode(digest.digest())
        }

        // All four parts are trimmed, and a missing X-TIMESTAMP header becomes "", which is
        // dropped later.
        val (cBodyHash, cHttpMethod, cRequestPath, cRequestTime) =
            listOf(bodyHash ?: "", signRequest.requestMethod, signRequest.requestPath, signRequest.headers["X-TIMESTAMP"].orEmpty()).map(String::trim)
        // Keys are upper-cased before the allowlist check, so "Content-Type" matches
        // "CONTENT-TYPE". If two keys differ only in case, mapKeys keeps the value of the later
        // one. The sorted map then orders headers by their upper-case name.
        val headers = signRequest.headers.mapKeys { e -> e.key.uppercase(Locale.ENGLISH) }
            .filterKeys { k -> k in allowedHeaders.value }
            .toSortedMap()

        // Each header becomes a lowercase "name:value" line, e.g. "X-App-Id: 42 " turns into
        // "x-app-id:42".
        val stringBuilder = headers.map { (k, v) -> "${k.lowercase(Locale.ENGLISH).trim()}:${v.trim()}" }
        // The order is fixed: headers, method, body hash, timestamp, path. Empty parts are removed
        // so they leave no blank lines. For example, a GET with no allowlisted headers and no body
        // signs "GET\n<timestamp>\n<path>".
        val SignContent = listOf(
            stringBuilder.joinToString("\n"),
            cHttpMethod,
            cBodyHash,
            cRequestTime,
            cRequestPath,
            ).filter { s -> s?.isNotEmpty() == true }.joinToString("\n") { it ?: "" }
        // Masking matches "authorization:" because header names were lowercased in the line above.
        LogUtils.d("SignatureGeneratorV11", SignContent.lines().joinToString("\n") { if (it.startsWith("authorization:")) "authorization:<redacted>" else it })
        return signRequest.encoder.computeHmac(signRequest.secretKey, SignContent)
    }

    /** Header names (upper-cased) that take part in the signature. */
    @Suppress("MemberVisibilityCanBePrivate")
    object AllowedHeaderNames : () -> List<String> {

        /**
         * Upper-casing each entry keeps the list matching the upper-cased request keys, even if a
         * mixed-case name is added here.
         */
        override fun invoke(): List<String> = listOf(
            "X-APP-ID",
            "X-APP-VERSION",
            "ACCEPT",
            "CONTENT-TYPE",
            "AUTHORIZATION",
            "X-TIMESTAMP",
            "X-VEHICLE-MODEL",
            "X-VEHICLE-TYPE",
            "X-VEHICLE-BRAND",
            "X-VEHICLE-IDENTIFIER",
            "X-DEVICE-ID",
            "X-API-SIGNATURE-NONCE",
            "X-API-SIGNATURE-VERSION",
        ).map { it.uppercase(Locale.ENGLISH) }
    }
}
