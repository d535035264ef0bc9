/*
 * Property delegate keyed by the delegated property's own name in the shared launcher store. Two
 * properties with the same name therefore share one value, and unset keys read as empty.
 */
package com.zallezo.appcore.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NamedStringDelegate() : ReadWriteProperty<Any?, String?> {
    private val defaultValue = ""
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val key = property.name
        val mmkv = MMKVInstance.getMmkv()
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val key = property.name
        MMKVInstance.getMmkv().encode(key, value)
    }
}
