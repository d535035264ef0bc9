package com.zallezo.zhttp.network.config

import androidx.annotation.Keep

/**
 * 网络地址配置信息
 */
@Keep
interface IHttpUrlConfig {
    /**
     * Staging环境地址
     */
    val stagingUrl: String

    /**
     * Production环境地址
     */
    val productionUrl: String

    /**
     * Testing环境地址
     */
    val testingUrl: String

    /**
     * Development环境地址
     */
    val developmentUrl: String

    /**
     * 配置标签
     */
    val tag: String
}
