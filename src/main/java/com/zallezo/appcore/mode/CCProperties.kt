/*
 * Base for config items identified by an integer code. The companion reads each code's value from
 * the system property persist.zallezo.carcfg.<code>, defaulting to -1.
 */
package com.zallezo.appcore.mode

import android.annotation.SuppressLint
import android.os.SystemProperties
import android.util.Log

/**
 * 车机配置项
 */
abstract class CCProperties(val code: Int) {
    companion object {
        fun log(msg: String) {
            Log.d("CarConfig", msg)
        }
        @SuppressLint("MissingPermission")
        fun queryCarConfig(code: Int): Int {
            val result = run {
                val key = "persist.zallezo.carcfg.$code"
                SystemProperties.getInt(key, -1)
            }

            // Logs values other than -1 in hex, padded with spaces to width two, so 5 is logged as
            // "0x 5".
            log("queryCarConfig: id=$code, value=${if (result==-1) "-1" else "0x"  + result.toString(radix = 16).padStart(2)}")
            return result
        }

    }
}
