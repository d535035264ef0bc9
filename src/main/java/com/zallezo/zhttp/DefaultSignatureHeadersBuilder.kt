/*
 * Builds signature headers for a request: copies the base headers, adds the app id and signature
 * version, and adds an X-SIGNATURE when signing is enabled. The app key and secret are read once,
 * when the builder is created. The enabled flag and the version are read again on each call.
 */
package com.zallezo.zhttp

import android.content.Context
import com.zallezo.zhttp.network.config.IHttpSecurityConfig
import com.zallezo.zhttp.network.utils.LogUtils
import okhttp3.Request

internal class DefaultSignatureHeadersBuilder(
    context: Context,
    private val securityConfig: IHttpSecurityConfig
) : SignatureHeadersBuilder {

    private val signer = SignatureGenerator()
    private val appKey: String = securityConfig.getAppKey()
    private val appSecret: String = SecretKeyProvider.getSecretKey(securityConfig)

    override fun buildHeaders(
        request: Request,
        baseDependentHeaders: Map<String, String>
    ): LinkedHashMap<String, String> {
        val securityConfig = securityConfig
        LogUtils.d(TAG," signature config status is ${securityConfig.enabledSignature()} , version = ${securityConfig.signatureVersion}")
        // Copying leaves the caller's map untouched, and any base entry with the same key is
        // replaced by the values set below.
        val headers = LinkedHashMap(baseDependentHeaders)
        headers["X-APP-ID"] = appKey
        headers["X-API-SIGNATURE-VERSION"] = securityConfig.signatureVersion

        if(!securityConfig.enabledSignature()){
            return headers
        }

        // The two headers above are already in the map, so they go into the signing input;
        // X-SIGNATURE is added afterwards and is not part of it.
        val sign = SignRequest.create(
            encoder = SignatureAlgorithm.Default,
            secretKey = appSecret,
            request = request,
            map = headers
        )
        val headerSign = signer.sign(sign)
        headers["X-SIGNATURE"] = headerSign
        return headers
    }

    companion object {
        private const val TAG = "DefaultSignatureHeadersBuilder"
    }
}
