package com.zallezo.zui_common.ktx

import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.IntRange

/**
 * 根据 [f] 的比例在 [IntRange] 中获取对应的元素值。
 * @param f 用于计算获取元素的比例值，有效范围为 [0.0, 1.0]。
 * @return [IntRange] 中对应比例下的元素值；比例为 NaN 或计算结果不在范围内时返回 first。
 */
fun IntRange.getElementAtFraction(f: Float): Int {
    // For 0..10 with f = 0.25, this gives 2.5, which rounds to 3.
    val index = f * rangeSpan
    return when {
        index.isNaN() -> this.first
        // Fractions of 1 or more clamp to last.
        index >= rangeSpan -> this.last
        this.first < 0 -> this.elementAt(((f * rangeSpan).roundToInt()))
        (f * rangeSpan).roundToInt().let { index ->
            index <= this.last - this.first && 0 <= index
        } -> this.elementAt((f * rangeSpan).roundToInt())
        else -> this.first
    }
}

/**
 * Kept at least 1, so the range 5..5 has a span of 1.
 */
val IntRange.rangeSpan
    get() =  max(this.last - this.first, 1)

/** The span of the range, floored at 1, as [rangeSpan]. */
@JvmName("spanOfRange")
fun IntRange.getRangeSpan(): Int = rangeSpan

@JvmName("rangeSpanOf")
fun getRangeSpan(range: IntRange): Int = range.rangeSpan
