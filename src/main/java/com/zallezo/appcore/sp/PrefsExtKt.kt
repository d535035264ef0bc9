package com.zallezo.appcore.sp

/**
 * A string kept in the launcher store under the property's own name.
 */
fun pref(): NamedStringDelegate = NamedStringDelegate()

/**
 * A string kept in the launcher store under key, defaultValue when unset.
 */
fun pref(key: String, defaultValue: String): MmkvStringDelegate = MmkvStringDelegate(key, defaultValue)
