/*
 * Property delegate that keeps a value under a fixed key in the private "Card" SharedPreferences
 * file, with reads returning the default until the key exists. Long, String, Int, Boolean and
 * Float are stored natively. Any other value is Java-serialized, its bytes turned into ISO-8859-1
 * characters and URL-encoded into a string. Both directions pick the branch from a runtime value:
 * put from the value written, get from the default.
 */
package com.jallatec.mycar.card.util

import android.content.Context
import android.content.SharedPreferences
import com.jallatec.mycar.card.base.CardApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SpDelegate<T>(private val name: String, private val defaultValue: T)
    : ReadWriteProperty<Any?, T> {

    /**
     * Lazy, so the application context is first needed on the first read or write.
     */
    private val preference: SharedPreferences by lazy {
        CardApplication.getContext().getSharedPreferences("Card", Context.MODE_PRIVATE)
    }

    /**
     * 清除所有key
     */
    fun clearPreference() = preference.edit().clear().apply()

    /**
     * 清除指定key
     */
    fun clearPreference(key: String): Boolean {
        // An absent key counts as removed and returns true; otherwise commit writes synchronously
        // and reports success.
        if (contains(key)) {
            return preference.edit().remove(key).commit()
        }
        return true
    }

    private fun <T> deSerialization(str: String): T {
        val redStr = java.net.URLDecoder.decode(str, "UTF-8")
        // Reverses serialize: after URL-decoding, ISO-8859-1 maps each character back to exactly
        // one byte.
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject() as T
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }

    private fun put(name: String, value: T){
        preference.edit().run {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, serialize(value))
            }
        }.apply()
    }

    private fun <T> serialize(obj: T): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // ISO-8859-1 maps every byte value 0–255 to one character, so the bytes survive the trip
        // into a string; URL-encoding then leaves only ASCII.
        var serStr = byteArrayOutputStream.toString("ISO-8859-1")
        serStr = java.net.URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return serStr
    }

    fun contains(key: String): Boolean = preference.contains(key)

    fun <T> get(key: String, t: T): T {
        if (!contains(key)) {
            return t
        }
        return preference.run {
            when (t) {
                is Long -> getLong(key, t)
                is String -> getString(key, t)!!
                is Int -> getInt(key, t)
                is Boolean -> getBoolean(key, t)
                is Float -> getFloat(key, t)
                else -> deSerialization(getString(key, serialize(t)).toString())
            }
        } as T
    }

    fun getAll(): MutableMap<String, *> {
        return preference.all
    }

    /**
     * Property and receiver are ignored: the key is the constructor's name, so every delegate
     * built with the same name shares one stored value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get(name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(name, value)

}
