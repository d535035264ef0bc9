/*
 * Maps each signature version string to a signer; a version that is not listed looks up as null.
 */
package com.zallezo.zhttp

object SignerRegistry {
    val signersByVersion: Map<String, RequestSigner> = mapOf(
        "1.1" to SignatureGenerator(),
        "vr_version_256" to VoiceSignatureGenerator(),
        "vr_version_512" to VoiceSignatureGenerator(),
    )
}
