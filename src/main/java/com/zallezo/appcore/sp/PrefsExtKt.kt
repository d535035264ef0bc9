package com.zallezo.appcore.sp

/**
 * A string kept in the launcher store under the property's own name.
 */
fun pref(): NamedStringDelegate = NamedStringDelegate()

/**
 * A string kept in the store id under key, empty when unset.
 */
fun pref(id: String, key: String): IdStringDelegate = IdStringDelegate(id, key)
