/*
 * Casting helpers on Any: cast uses as? with a nullable result, and castTo uses a reified as.
 */
package com.jallaza.pma.settings.remote.utils

fun <R> Any.cast(): R? {
    return this as? R
}

inline fun <reified R> Any.castTo(): R {
    return this as R
}
