/*
 * Property delegate that stores a string under a fixed key in an MMKV store opened by id. Reads
 * return an empty string when the key is absent.
 */
package com.zallezo.appcore.sp

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IdStringDelegate(id: String, private val key: String) : ReadWriteProperty<Any?, String?> {

    private val defaultValue = ""
    /**
     * Opened once, when the delegate is constructed.
     */
    private val mmkv = MMKV.mmkvWithID(id, 2)
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        mmkv.encode(key, value)
    }
}
