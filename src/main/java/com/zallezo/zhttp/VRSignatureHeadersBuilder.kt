/*
 * Builds HMAC-style headers for voice requests. The access key and version are always added; when
 * signing is enabled, an algorithm name, a signature and the list of signed header names are added
 * too. The key and secret are fixed when the builder is created, while the enabled flag and
 * version are read on each call.
 */
package com.zallezo.zhttp

import android.content.Context
import com.zallezo.zhttp.network.config.IHttpSecurityConfig
import com.zallezo.zhttp.network.utils.LogUtils
import okhttp3.Request
import java.util.Locale

internal class VRSignatureHeadersBuilder(
    context: Context,
    private val securityConfig: IHttpSecurityConfig
) : SignatureHeadersBuilder {

    private val signer = VoiceSignatureGenerator()
    private val appKey: String = securityConfig.getAppKey()
    private val appSecret: String = SecretKeyProvider.getSecretKey(securityConfig)

    override fun buildHeaders(
        request: Request,
        baseDependentHeaders: Map<String, String>
    ): LinkedHashMap<String, String> {
        val config = securityConfig
        LogUtils.d(TAG," signature config status is ${config.enabledSignature()} , version = ${config.signatureVersion}")
        val headers = LinkedHashMap(baseDependentHeaders)
        headers["X-HMAC-ACCESS-KEY"] = appKey
        headers["X-API-SIGNATURE-VERSION"] = config.signatureVersion
        if(!config.enabledSignature()){
            return headers
        }
        // Only "vr_version_512" selects a named algorithm; any other version, including
        // "vr_version_256", signs with SignatureAlgorithm.Unknown.
        val algorithm = when (config.signatureVersion) {
            "vr_version_512" -> SignatureAlgorithm.VrVersion512
            else -> SignatureAlgorithm.Unknown
        }

        val signRequest = SignRequest.create(
            encoder = algorithm,
            secretKey = appSecret,
            request = request,
            map = headers
        )
        val signature = signer.sign(
            signRequest
        )
        // Names come from the map before the three X-HMAC headers below are added. They are
        // upper-cased with the English locale so the result does not depend on the device
        // language, so names x-date and x-timestamp become X-DATE;X-TIMESTAMP.
        val signedHeaders = signer.signedHeaderNames(headers).joinToString( ";" ) { it.uppercase(
            Locale.ENGLISH) }
        // These three headers are added after signing, so they are not part of the signed input.
        headers["X-HMAC-ALGORITHM"] = algorithm.getName()

        headers["X-HMAC-SIGNATURE"] = signature

        headers["X-HMAC-SIGNED-HEADERS"] = signedHeaders
        return headers
    }

    companion object {
        private const val TAG = "VRSignatureHeadersBuilder"
    }

}
