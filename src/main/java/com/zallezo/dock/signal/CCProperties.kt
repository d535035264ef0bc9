package com.zallezo.dock.signal

import android.util.Log
import com.zallezo.dataprovider.compat.SystemProperties

/**
 * Each subclass passes a car-config id that names the persist.zallezo.carcfg.<id> property.
 */
abstract class CCProperties(id: Int) {
    /**
     * The property is read once, on first access of config, and the value is kept for the process.
     */
    private val lazyConfig = lazy {
        val transValue = SystemProperties.get("persist.zallezo.carcfg.$id", "-1").toInt()
        // -1 is logged as "-1". Other values are logged in hex, padded with spaces to two digits:
        // 8 logs as "0x 8", and 0x2B0 logs as "0x2b0".
        val value = if (transValue == -1) "-1" else "0x${transValue.toString(16).padStart(2)}"
        Log.d("CarConfig", "queryCarConfig: id=$id, value=$value")
        transValue
    }

    val config by lazyConfig
}
