/*
 * Implementations supply the app key, whether signing is on, the signature version, and one secret
 * key for each of four environments.
 */
package com.zallezo.zhttp.network.config

import androidx.annotation.Keep

/**
 * 签名配置信息：应用标识、各环境的签名密钥与签名版本
 */
@Keep
interface IHttpSecurityConfig {
    /**
     * 应用标识，作为 X-APP-ID / X-HMAC-ACCESS-KEY 发送
     */
    fun getAppKey(): String

    /**
     * 是否对请求签名
     */
    fun enabledSignature(): Boolean

    /**
     * 签名版本，见 HttpSignatureVersion
     */
    val signatureVersion: String

    val stagingSecretKey: String

    val productionSecretKey: String

    val testingSecretKey: String

    val developmentSecretKey: String
}
