/*
 * Interpolates each edge on its own, linearly, and rounds it to whole pixels before setting the
 * drawable's bounds; a null drawable makes the call a no-op.
 */
package com.zallezo.component.segement

import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * Moves a segment's indicator between two rects: the drawable's bounds are set to the rect that
 * lies [fraction] of the way from start to end. A fraction outside 0..1 (an overshooting
 * interpolator) goes past the ends.
 */
object ZallezoSegmentIndicatorInterpolator {

    @JvmStatic
    fun interpolate(start: RectF, end: RectF, fraction: Float, drawable: Drawable?) {
        drawable ?: return
        drawable.setBounds(
            lerp(start.left, end.left, fraction).roundToInt(),
            lerp(start.top, end.top, fraction).roundToInt(),
            lerp(start.right, end.right, fraction).roundToInt(),
            lerp(start.bottom, end.bottom, fraction).roundToInt()
        )
    }

    /**
     * E.g. from 0 to 100: fraction 0.5 gives 50, fraction 1.2 gives 120.
     */
    private fun lerp(from: Float, to: Float, fraction: Float): Float = from + (to - from) * fraction
}
