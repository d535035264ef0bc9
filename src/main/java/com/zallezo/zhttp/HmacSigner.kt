/*
 * Computes an HMAC of a UTF-8 string under a UTF-8 key with a JCA Mac algorithm and passes the raw
 * bytes to Encoders.HexEncoder. The three singleton subclasses each fix an algorithm and the
 * lowercase name that getName returns.
 */
package com.zallezo.zhttp

import android.annotation.SuppressLint
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

sealed class HmacSigner(
    private val algorithm: String, private val signatureName: String
) {
    fun getName(): String = signatureName

    @SuppressLint("GetInstance")
    fun computeHmac(secretKey: String, secretValue: String): String {
        val secretKeySpec = SecretKeySpec(
            secretKey.toByteArray(Charsets.UTF_8), algorithm
        )

        // JCA matches algorithm names case-insensitively, so HMacSHA256 resolves to HmacSHA256,
        // and a fresh Mac is created on every call.
        val mac = Mac.getInstance(algorithm)
        mac.init(secretKeySpec)

        val rawHmac = mac.doFinal(secretValue.toByteArray(Charsets.UTF_8))
        return Encoders.HexEncoder.encode(rawHmac)
    }

    object HmacSha1Signer : HmacSigner("HMacSHA1", "hmac-sha1")

    object HmacSha256Signer : HmacSigner("HMacSHA256", "hmac-sha256")

    object HmacSha512Signer : HmacSigner("HMacSHA512", "hmac-sha512")
}
