/*
 * Property delegates that store Kotlin properties in SharedPreferences, using the property name as
 * the key. getPrefs opens a private file through the context held by
 * CustomizeScenarioManager.instance; while that context is null, reads give null and writes are
 * dropped. The no-argument pref picks the file from the owning object's class name, and
 * pref(prefName) always uses the given file.
 */
package com.zallezo.scenario.customization.carditem.sp

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.zallezo.scenario.customization.carditem.CustomizeScenarioManager

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 获取 SharedPreferences
 */
fun getPrefs(name: String): SharedPreferences? {
    return CustomizeScenarioManager.instance.context?.getSharedPreferences(
        name,
        Context.MODE_PRIVATE
    )
}

/**
 * SharedPreferences 委托，以所属对象的类名作为 SP 文件名，无所属对象时统一放在公共 SP 文件中
 */
inline fun <reified T> pref(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Reading through the whole `all` map lets one getter return whatever type was stored
        // under the key, whether Int, Float, Boolean or String.
        val res = getPrefs(thisRef?.javaClass?.name ?: "Common_Prefs_File")?.all?.get(property.name)
        // Doubles are saved as Float, so a Float read back into a non-Float property is widened:
        // 0.1 saved from a Double reads back as about 0.10000000149.
        return (if (res is Float && res !is T) res.toDouble() else res) as T?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        getPrefs(thisRef?.javaClass?.name ?: "Common_Prefs_File")?.run {
            edit {
                // Returning from run also skips the rest of the inline edit block, so apply is
                // never called: assigning null leaves the old stored value in place.
                value ?: return@run
                // Any type other than Int, Float, Boolean or Double, Long included, is written as
                // its toString text and reads back as a String.
                when (value) {
                    is Int -> putInt(property.name, value)
                    is Float -> putFloat(property.name, value)
                    is Boolean -> putBoolean(property.name, value)
                    is Double -> putFloat(property.name, value.toFloat())
                    else -> putString(property.name, value.toString())
                }
            }
        }
    }
}

/**
 * SharedPreferences 委托，存放在指定名称的 SP 文件中
 */
inline fun <reified T> pref(prefName: String): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {

    // Same read and write rules as the class-name variant, but every owner shares the file named
    // prefName.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val res = getPrefs(prefName)?.all?.get(property.name)
        return (if (res is Float && res !is T) res.toDouble() else res) as T?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        getPrefs(prefName)?.run {
            edit {
                value ?: return@run
                when (value) {
                    is Int -> putInt(property.name, value)
                    is Float -> putFloat(property.name, value)
                    is Boolean -> putBoolean(property.name, value)
                    is Double -> putFloat(property.name, value.toFloat())
                    else -> putString(property.name, value.toString())
                }
            }
        }
    }
}
