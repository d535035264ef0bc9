/*
 * Re-exports the companion's cursor readers as top-level Cursor extensions, each delegating
 * through with(BaseContentObserver), so callers need not import the companion's members.
 */
package com.zallezo.appcore.ext

import android.database.Cursor

/**
 * Top-level names for the cursor readers of [BaseContentObserver].
 */
fun Cursor.getIntOrNull(columnName: String): Int? = with(BaseContentObserver) { getIntOrNull(columnName) }

fun Cursor.getStringOrNull(columnName: String): String? = with(BaseContentObserver) { getStringOrNull(columnName) }

fun Cursor.getBlobOrNull(columnName: String): ByteArray? = with(BaseContentObserver) { getBlobOrNull(columnName) }
