/*
 * Wraps a one-argument Kotlin function as a Predicate; kind 0, 1, 2 and any other value all call
 * that same function.
 */
package com.zallezo.appcore.viewmodel

import java.util.function.Predicate

class FunctionPredicate(val kind: Int, val function: (Any?) -> Boolean) : Predicate<Any?> {

    override fun test(t: Any?): Boolean = when (kind) {
        0 -> function(t)
        1 -> function(t)
        2 -> function(t)
        else -> function(t)
    }
}
