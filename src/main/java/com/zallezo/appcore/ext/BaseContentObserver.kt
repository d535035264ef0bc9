/*
 * Wraps a ContentResolver for subclasses that watch and call a provider, and change callbacks run
 * on a main-looper handler. register stores the resolver, so it must run before callProvider,
 * query or delete; until then they return null or do nothing. Each resolver call is wrapped in
 * runCatching, and the companion's cursor readers return null for absent columns or failed reads.
 */
package com.zallezo.appcore.ext

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.net.toUri

/**
 *
 * ContentObserver 基类
 *
 */
abstract class BaseContentObserver : ContentObserver(Handler(Looper.getMainLooper())) {

    protected var resolver: ContentResolver? = null

    /**
     * Passes notifyForDescendants as true, so changes under child URIs also notify. It returns
     * false only if registration threw.
     */
    open fun register(context: Context, uri: String): Boolean {
        log("register:$uri")
        resolver = context.contentResolver
        return runCatching {
            resolver?.registerContentObserver(uri.toUri(), true, this)
        }
            .onFailure {
                log("register failed: ${it.stackTraceToString()}")
            }.isSuccess
    }

    protected fun callProvider(method: String, uri: String, arg: String?, extras: Bundle?): Bundle? {
        log("call:$method")
        return runCatching {
            resolver?.call(uri.toUri(), method, arg, extras)
        }.onFailure {
            log(" callMethod exception :${it.stackTraceToString()}")
        }.getOrNull()
    }

    /**
     * Returns null when the query throws or no resolver is set. The caller must close any cursor
     * returned.
     */
    fun query(uri: String, projection: Array<String>?): Cursor? {
        log("query:$uri")
        return uri.runCatching {
            resolver?.query(uri.toUri(), null, null, projection, null)
        }.getOrNull()
    }

    protected fun delete(uri: String) {
        log("delete:$uri")
        // Failures here are swallowed without logging, unlike in register and callProvider.
        kotlin.runCatching {
            val selectionArgs = null
            resolver?.delete(uri.toUri(), null, selectionArgs)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Returns null when the column is absent, so its index is -1, or when the read throws,
         * e.g. on a cursor not moved to a row.
         */
        fun Cursor.getIntOrNull(columnName: String): Int? {
            return runCatching {
                getColumnIndex(columnName).let {
                    if (it >= 0) getInt(it) else null
                }
            }.getOrNull()
        }

        /**
         * Reads the literal column "id" as a Long, with the same null rules.
         */
        fun Cursor.getIdOrNull(): Long? {
            return runCatching {
                getColumnIndex("id").let {
                    if (it >= 0) getLong(it) else null
                }
            }.getOrNull()
        }

        fun Cursor.getStringOrNull(columnName: String) = runCatching {
            getColumnIndex(columnName).let {
                if (it >= 0) getString(it) else null
            }
        }.getOrNull()

        fun Cursor.getBlobOrNull(columnName: String) = runCatching {
            getColumnIndex(columnName).let {
                if (it >= 0) getBlob(it) else null
            }
        }.getOrNull()
    }

    fun log(msg: String) {
        Log.d(javaClass.simpleName, msg)
    }
}
