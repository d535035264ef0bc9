/*
 * get hands key and def unchanged to the platform call and returns its result.
 */
package com.zallezo.dataprovider.compat

/**
 * Reads the platform's system properties (android.os.SystemProperties, hidden from apps' SDK).
 */
object SystemProperties {
    @JvmStatic
    fun get(key: String, def: String): String = android.os.SystemProperties.get(key, def)
}
