package com.zallezo.dock.ext

import android.content.Context
import com.zallezo.dock.model.DockInitializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefDelegate<T> : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Preferences file is named after the owning class
        val pickle = (thisRef?.javaClass?.name) ?: "Common_Prefs_File"
        val sharedPrefs = DockInitializer.getContext()?.getSharedPreferences(pickle, Context.MODE_PRIVATE)
        // A missing key or an unset context gives an empty string, the value of "nothing saved".
        val result: Any? = sharedPrefs?.all?.get(property.name) ?: ""
        // Unchecked cast; a stored value of another type only fails where the caller uses it.
        return result as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Stored in the same file and under the same name that getValue reads.
        val pickle = (thisRef?.javaClass?.name) ?: "Common_Prefs_File"
        DockInitializer.getContext()?.getSharedPreferences(pickle, Context.MODE_PRIVATE)?.edit()
            ?.putString(property.name, value?.toString())?.apply()
    }
}
