/*
 * Wraps a LogDogFormatEngine and prints a string through Android's Log.println with priority 0 and
 * a null tag; create builds a fresh instance.
 */
package com.zallezo.common.log.engine

import android.util.Log
import com.zallezo.common.log.core.IPrintLogEngine

class PrintLogEngine : IPrintLogEngine {

    private val logDogFormatEngine: LogDogFormatEngine

    init {
        logDogFormatEngine = LogDogFormatEngine.create()
    }

    fun logPrint(msg: String) {
        val print: (String) -> Unit = { Log.println(0, null, it) }
        print(msg)
    }

    companion object {
        fun create(): PrintLogEngine = PrintLogEngine()
    }
}
