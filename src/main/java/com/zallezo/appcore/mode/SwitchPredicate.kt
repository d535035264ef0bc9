/*
 * Adapts a Kotlin function to a java.util.function.Predicate; every kind, unknown ones included,
 * calls that same function on the argument.
 */
package com.zallezo.appcore.mode

import java.util.function.Predicate

class SwitchPredicate(
    private val kind: Int,
    private val function: Function1<Any?, Boolean>
) : Predicate<Any?> {
    override fun test(carmode: Any?): Boolean = when (kind) {
        0 -> function(carmode)
        1 -> function(carmode)
        else -> function(carmode)
    }
}
