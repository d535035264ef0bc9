/*
 * Property delegate that keeps a string under a given key in the shared launcher MMKV store,
 * returning the supplied default when the key is absent.
 */
package com.zallezo.appcore.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate base key and default value for MMKV
 */
class MmkvStringDelegate(private val key: String, private val defaultValue: String) :
    ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // Fetched on each access; MMKVInstance opens the store only on first use.
        val mmkv = MMKVInstance.getMmkv()
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val mmkv = MMKVInstance.getMmkv()
        mmkv.encode(key, value)
    }
}
