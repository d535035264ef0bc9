/*
 * SQLite helper for a version-1 database holding a config_cache table of text key/value pairs.
 */
package com.zallezo.appcore.sqlite

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * A null database name makes SQLiteOpenHelper open an in-memory database, so the table does not
 * outlive the connection.
 */
class AppsSqliteHelper protected constructor() :
    SQLiteOpenHelper(null, null, 1, SQLiteDatabase.OpenParams.Builder().build())  {

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL("""CREATE TABLE IF NOT EXISTS config_cache (cache_key TEXT, value TEXT)""")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    companion object

}
