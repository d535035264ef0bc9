/*
 * Stores and reads small typed values in one private preferences file shared by all callers of
 * this object. A null context is tolerated everywhere: writers do nothing and return false, and
 * readers return the caller's default. The put methods use the androidx edit extension, which
 * applies changes in the background by default. remove commits synchronously and reports the real
 * result. A key must be read with the getter for the type it was written with, or
 * SharedPreferences throws ClassCastException.
 */
package com.jallaza.pma.settings.remote.utils

import android.content.Context
import androidx.core.content.edit

internal object SharedPreferencesUtils {
    /**
     * Changing this name points every reader and writer at a new, empty file.
     */
    private const val PREFERENCES_NAME = "CarSettingsRemotePreferences"

    fun putString(context: Context?, key: String, value: String): Boolean {
        context ?: return false
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit {
                putString(key, value)
            }
        // true means only that a context existed. The change is applied in the background, so this
        // does not confirm that it reached disk.
        return true
    }

    /**
     * defVal is returned both when the context is null and when the key is absent.
     */
    fun getString(context: Context?, key: String, defVal: String? = null): String? {
        context ?: return defVal
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .let { it.getString(key, defVal) }
    }

    fun putBoolean(context: Context?, key: String, value: Boolean): Boolean {
        context ?: return false
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit {
                putBoolean(key, value)
            }
        return true
    }

    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean {
        context ?: return defValue
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .let { it.getBoolean(key, defValue) }
    }

    fun putInt(context: Context?, key: String, value: Int): Boolean {
        context ?: return false
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit {
                putInt(key, value)
            }
        return true
    }

    fun getInt(context: Context?, key: String, defValue: Int): Int {
        context ?: return defValue
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .let { it.getInt(key, defValue) }
    }

    fun putLong(context: Context?, key: String, value: Long): Boolean {
        context ?: return false
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit {
                putLong(key, value)
            }
        return true
    }

    fun getLong(context: Context?, key: String, defValue: Long): Long {
        context ?: return defValue
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .let { it.getLong(key, defValue) }
    }

    /**
     * commit() blocks until the write finishes and returns false if it fails, unlike the put
     * methods.
     */
    fun remove(context: Context?, key: String): Boolean {
        context ?: return false
        val editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
        editor.remove(key)
        return editor.commit()
    }

    /**
     * Removes every key in this file, including keys written by other callers of this object, and
     * reports no result.
     */
    fun clear(context: Context?) {
        context ?: return
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit {
                clear()
            }
    }
}
