/*
 * Returns 1 plus a sine whose amplitude shrinks as 2^(-10·input), so the value rings around 1.
 */
package com.zallezo.component.refresh.util

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * Spring easing: overshoots the end and settles on it in a damped sine of period [period].
 */
class ZallezoSpringInterpolator(private val period: Float = 0.9f) : Interpolator {
    /**
     * Input 0 gives -1 · 1 + 1 = 0, since the sine's argument is -π/2; input 1 gives about 0.999.
     */
    override fun getInterpolation(input: Float): Float =
        (2.0.pow(-10.0 * input) * sin((input - period / 4) * 2 * PI / period) + 1).toFloat()
}
