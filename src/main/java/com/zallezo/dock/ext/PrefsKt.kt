/*
 * Creates a PrefDelegate, so a property declared by pref() is kept in SharedPreferences.
 */
package com.zallezo.dock.ext

import kotlin.properties.ReadWriteProperty

fun <T> pref(): ReadWriteProperty<Any?, T> = PrefDelegate()
