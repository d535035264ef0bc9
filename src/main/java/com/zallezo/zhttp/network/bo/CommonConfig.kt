/*
 * Holds the timeouts and flags for one client, defaulting to 30 seconds for read, write and
 * connect and 0 for callTimeout. @JvmOverloads gives Java callers these defaults.
 */
package com.zallezo.zhttp.network.bo

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

@Keep
data class CommonConfig @JvmOverloads constructor(
    val canCache: Boolean = true,
    val retryOnConnectionFailure: Boolean = true,
    val readTimeout: Long = 30L,
    val writeTimeout: Long = 30L,
    val connectTimeout: Long = 30L,
    val callTimeout: Long = 0L,
    val timeUnit: TimeUnit = TimeUnit.SECONDS
)
