/*
 * A two-argument function that takes two positions as Numbers and converts them to Int indices for
 * Collections.swap.
 */
package com.zallezo.lib.apps.ext

import java.util.Collections

internal class AttachMoveHelperLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(from: Any?, to: Any?): Any? {
        Collections.swap(null, (from as Number).toInt(), (to as Number).toInt())
        throw NullPointerException()
    }
}
