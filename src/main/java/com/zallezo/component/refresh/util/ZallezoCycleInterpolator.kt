/*
 * Returns sin(2·cycles·π·input), which ranges from -1 to 1.
 */
package com.zallezo.component.refresh.util

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Swings the animated value to both sides of its path and back, [cycles] times over the run:
 * a sine over the input, so the run starts and ends where it began.
 */
class ZallezoCycleInterpolator(private val cycles: Float = 3f) : Interpolator {
    /**
     * With cycles 3, input 1/12 gives sin(π/2) = 1, the first peak, and input 1 gives sin(6π) = 0.
     */
    override fun getInterpolation(input: Float): Float = sin(2 * cycles * PI * input).toFloat()
}
