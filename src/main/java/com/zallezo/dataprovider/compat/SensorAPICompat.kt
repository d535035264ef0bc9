/*
 * Static entry point for event tracking: each call is logged, then forwarded to currentApi; while
 * it is null, events are only logged.
 */
package com.zallezo.dataprovider.compat

import android.util.Log
import com.zallezo.dataprovider.compat.api.BaseApi

object SensorAPICompat {
    var currentApi: BaseApi? = null

    @JvmStatic
    fun track(eventName: String, prop: Map<String, Any?>) {
        Log.d("SensorAPICompat", "track: eventName = $eventName, prop = $prop, api = ${currentApi ?: "null"}")
        currentApi?.track(eventName, prop)
    }
}
