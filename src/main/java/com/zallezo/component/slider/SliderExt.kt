/*
 * Slider drawing helpers: one tints every layer of a Lottie drawable with a single colour, the
 * other gives an integer range's width with a floor of 1.
 */
package com.zallezo.component.slider

import android.graphics.ColorFilter

import androidx.annotation.ColorInt

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

import kotlin.math.max
import kotlin.ranges.IntRange

internal fun applyColorFilter(
    drawable: LottieDrawable,
    @ColorInt color: Int
) {
    val simpleColorFilter = SimpleColorFilter(color)
    // The "**" key path matches all layers.
    val keyPath = KeyPath("**")
    val colorFilterValue = LottieValueCallback<ColorFilter>(simpleColorFilter)
    drawable.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, colorFilterValue)
}

internal fun IntRange.rangeSpan(): Int {
    // The floor of 1 keeps the span usable as a divisor, e.g. 5..5 gives 1 rather than 0, and
    // 0..10 gives 10.
    return max(endInclusive - start, 1)
}
