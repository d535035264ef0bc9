package com.zallezo.scenario.customization.carditem.ext

import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * Both arguments must be Number instances; they are converted with toInt().
 */
internal class MoveSwapLambda : Lambda<Unit>(0), Function2<Any?, Any?, Unit> {
    override fun invoke(
        from: Any?,
        to: Any?,
    ) {
        Collections.swap(null as List<Any?>, (from as Number).toInt(), (to as Number).toInt())
    }
}
