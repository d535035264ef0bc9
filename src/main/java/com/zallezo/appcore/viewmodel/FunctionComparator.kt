/*
 * Adapts a two-argument Kotlin function into a Comparator; every kind value calls the same
 * function.
 */
package com.zallezo.appcore.viewmodel

import java.util.Comparator

class FunctionComparator(val kind: Int, val function: (Any?, Any?) -> Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> function(a, b)
        else -> function(a, b)
    }
}
