/*
 * Unknown holds the same SHA-256 signer as Default; only VrVersion512 uses SHA-512.
 */
package com.zallezo.zhttp

/**
 * The HMAC each signature version signs with: version 1.1 and every VR version but 512 sign with
 * SHA-256.
 */
object SignatureAlgorithm {
    val Default: HmacSigner = HmacSigner.HmacSha256Signer

    val VrVersion512: HmacSigner = HmacSigner.HmacSha512Signer

    val Unknown: HmacSigner = HmacSigner.HmacSha256Signer
}
