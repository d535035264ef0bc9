package com.zallezo.zui_common.tv.ktx

import com.zallezo.zui_common.tv.tool.logInfo
import kotlin.math.max

/** Gets a [value] at a position in a [IntRange]. */
internal fun IntRange.valueAtFraction(fraction: Float): Int {
    logInfo("IntRange: value ${fraction * span()} $fraction")
    // Truncates the index: in 0..10, fraction 0.35 picks element 3.
    return elementAt((span() * fraction).toInt().coerceAtMost(last - first))
}

/**
 * Floored at 1, so 5..5 spans 1.
 */
internal fun IntRange.span(): Int = max(last - first, 1)

/** The span of the range, floored at 1, as [span]. */
internal fun rangeSpan(range: IntRange): Int = range.span()
