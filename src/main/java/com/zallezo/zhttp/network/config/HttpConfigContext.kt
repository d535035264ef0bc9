/*
 * Bundles client settings: URL and security configuration, application and network OkHttp
 * interceptors, optional basic info and common settings.
 */
package com.zallezo.zhttp.network.config

import androidx.annotation.Keep
import com.zallezo.zhttp.network.bo.BasicInfoConfig
import com.zallezo.zhttp.network.bo.CommonConfig
import kotlin.jvm.JvmOverloads
import okhttp3.Interceptor

/**
 * Only securityConfig lacks a default. Because it follows urlConfig, the Java overloads still
 * require urlConfig as well.
 */
@Keep
data class HttpConfigContext @JvmOverloads constructor(
    internal val urlConfig: IHttpUrlConfig = DefaultHttpUrlConfig(),
    internal val securityConfig: IHttpSecurityConfig,
    internal val interceptors: List<Interceptor> = emptyList(),
    internal val netInterceptors: List<Interceptor> = emptyList(),
    internal val basicInfoConfig: BasicInfoConfig? = null,
    internal val commonConfig: CommonConfig = CommonConfig()
) {

    /**
     * With the default URL config this returns "core_http_client".
     */
    internal fun urlTag(): String {
        return urlConfig.tag
    }
}
