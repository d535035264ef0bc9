/*
 * Holds the platform line separator, falling back to \n; it has no methods beyond the create
 * factory.
 */
package com.zallezo.common.log.engine

import com.zallezo.common.log.core.ILogDogFormatEngine

class LogDogFormatEngine : ILogDogFormatEngine {

    // 获取系统的换行符
    private val separator = System.getProperty("line.separator", "\n")

    companion object {
        fun create(): LogDogFormatEngine = LogDogFormatEngine()
    }
}
