/*
 * Exposes the launcher app filter to other processes through a content provider. call answers
 * whether one component is filtered, and query returns the whole filter list as a JSON string.
 * Both skip the lazy filter while LauncherAppsManager is not initialized, returning false or an
 * empty list instead. Insert, update and delete change nothing.
 */
package com.zallezo.appservice.provider

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.zallezo.appcore.LauncherAppsManager

class AppsCacheProvider : ContentProvider() {
    companion object
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    override fun onCreate(): Boolean {
        // Only the path black_list on this authority matches, with code 0. Every other URI makes
        // query return null.
        uriMatcher.addURI("com.zallezo.appservice.provider", "black_list", 0)
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        when (method) {
            "inBlackList" -> {
                // A null or empty argument throws IllegalArgumentException to the caller.
                require(!arg.isNullOrEmpty())
                // The argument is package/class. For example, "a.b/a.b.Main" gives
                // ComponentName("a.b", "a.b.Main"). With no slash both parts are the whole string,
                // and any middle segments are ignored.
                val parts = arg.split("/")
                val componentName = ComponentName(parts.first(), parts.last())
                Log.d("LauncherAppsManager", "inBlackList: isInit = ${LauncherAppsManager.isInit}")
                val result = if (LauncherAppsManager.isInit) {
                    LauncherAppsManager.appFilterLazy.value.matches(componentName)
                } else {
                    false
                }
                // The result is stored under the method name, so callers read the boolean with the
                // key inBlackList.
                return Bundle().apply {
                    putBoolean(method, result)
                }
            }
        }
        // Unknown method names defer to the base ContentProvider.
        return super.call(method, arg, extras)
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        return when (uriMatcher.match(uri)) {
            0 -> getBlackList()
            else -> null
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    private fun getBlackList(): Cursor {
        Log.d("LauncherAppsManager", "getBlackList: isInit = ${LauncherAppsManager.isInit}")
        val excludeFilters = if (LauncherAppsManager.isInit) {
            LauncherAppsManager.appFilterLazy.value.componentFilters.toTypedArray()
        } else {
            arrayOf<String>()
        }
        val gson = Gson()
        // An uninitialized manager yields the JSON text [] rather than a null cursor.
        val json = gson.toJson(excludeFilters)
        // One column and one row: the whole filter list travels as a single JSON string.
        return MatrixCursor(arrayOf("black_list")).apply {
            addRow(listOf(json))
        }
    }
}
