/*
 * Saves the lyric-window on/off flag to a private SharedPreferences file under one fixed key;
 * PREFS_NAME is public so other code can open the same file.
 */
package com.zallezo.mediawidget.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

object PreferencesHelper {
    const val PREFS_NAME = "media_card_preferences"
    private const val KEY_IS_LYRIC_SHOW = "media_card_lyric_window_on_off"
    private val TAG = PreferencesHelper::class.java.simpleName

    @JvmStatic
    fun saveLyricWindowState(context: Context, value: Boolean) {
        val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        when (val newValue: Any = value) {
            is Int -> editor.putInt(KEY_IS_LYRIC_SHOW, newValue)
            is Float -> editor.putFloat(KEY_IS_LYRIC_SHOW, newValue)
            is Long -> editor.putLong(KEY_IS_LYRIC_SHOW, newValue)
            is String -> editor.putString(KEY_IS_LYRIC_SHOW, newValue)
            else -> editor.putBoolean(KEY_IS_LYRIC_SHOW, value)
        }
        // apply commits the edit to memory at once and writes it to disk in the background,
        // returning no success result.
        editor.apply()
    }

}
