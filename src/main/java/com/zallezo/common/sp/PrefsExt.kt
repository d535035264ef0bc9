package com.zallezo.common.sp

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Read-only delegate over the "launcher" MMKV store; writing is not supported.
 */
fun pref(): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).decodeString(null, null)
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Any assignment through this delegate throws, so a property using it can only be read.
        throw NullPointerException()
    }
}

/**
 * Read-write delegate over the "launcher" MMKV store, keyed by the property name.
 */
fun pref(defaultValue: String): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        // If the lookup yields null, defaultValue is returned, so this getter gives a non-null
        // value.
        return MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).decodeString(property.name, defaultValue) ?: defaultValue
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // The store is reopened by ID in multi-process mode on every access, so no instance is
        // held by the delegate.
        MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).encode(property.name, value)
    }
}

/**
 * Read-write delegate over the "launcher" MMKV store, keyed by the given key.
 */
fun pref(key: String, defaultValue: String): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        // Stored under the explicit key, so renaming the property does not lose the saved value.
        return MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).decodeString(key, defaultValue) ?: defaultValue
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).encode(key, value)
    }
}
