/*
 * Two-argument function that swaps the list entries at the given indices. It throws
 * ClassCastException if either argument is not a Number.
 */
package com.zallezo.scenario.customization.carditem.ext

import java.util.Collections
import kotlin.jvm.internal.Lambda

internal class MoveSwapLambda(private val list: List<Any?>) : Lambda<Unit>(0), Function2<Any?, Any?, Unit> {
    override fun invoke(
        from: Any?,
        to: Any?,
    ) {
        Collections.swap(list, (from as Number).toInt(), (to as Number).toInt())
    }
}
