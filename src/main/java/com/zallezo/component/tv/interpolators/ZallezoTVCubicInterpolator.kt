/*
 * A cubic Bézier interpolator whose curve runs from (0,0) to (1,1). getInterpolation searches a
 * 4096-step sampling of the curve's x for the first parameter that reaches the input, then returns
 * the curve's y at that parameter. The constructor supplies three control coordinates, and the
 * second control point's x is fixed at 0.32. searchIndex carries the last match between calls, so
 * a rising input resumes the search where the previous call stopped.
 */
package com.zallezo.component.tv.interpolators

import android.graphics.PointF
import android.view.animation.Interpolator

class ZallezoTVCubicInterpolator : Interpolator {
    private val controlPoint1: PointF
    private val controlPoint2: PointF
    /**
     * Mutable state kept per instance and changed by every getInterpolation call.
     */
    private var searchIndex = 0

    /**
     * 用于平滑进度的贝塞尔曲线插值器。
     */
    constructor(controlX1: Float, controlY1: Float, controlY2: Float) {
        controlPoint1 = PointF()
        controlPoint1.x = controlX1
        controlPoint1.y = controlY1

        controlPoint2 = PointF()
        controlPoint2.x = 0.32f
        controlPoint2.y = controlY2
    }

    /**
     * For input 0, x(0) = 0 is at least 0, so the index resets, the loop breaks at i = 0, and y(0)
     * = 0 is returned.
     */
    override fun getInterpolation(input: Float): Float {
        var percentage = 0F
        var sz = 1.0
        // The search resumes from the last matched index while inputs rise, and restarts from 0
        // otherwise. The curve's x is sampled in steps of 1/4096. If no step reaches input, the last
        // sample, 4095/4096, is used.
        if (cubicBezierFormula(searchIndex * 1.0 / 4096, controlPoint1.x.toDouble(), controlPoint2.x.toDouble()) >= input) {
            searchIndex = 0
        }
        for (i in searchIndex..<4096) {
            percentage = i * 1.0f / 4096
            sz = cubicBezierFormula(percentage.toDouble(), controlPoint1.x.toDouble(), controlPoint2.x.toDouble())
            if (sz >= input) {
                searchIndex = i
                break
            }
        }
        val value = cubicBezierFormula(percentage.toDouble(), controlPoint1.y.toDouble(), controlPoint2.y.toDouble())
        // Outputs above 0.999 snap to exactly 1 and reset the search, so the next run starts again
        // from 0.
        if (value > 0.999) {
            searchIndex = 0
            return 1F
        }
        return value.toFloat()
    }

    /**
     * Evaluates one coordinate of the curve with fixed endpoints 0 and 1. For t = 0.5, p1 = 0.2
     * and p2 = 0.32, the terms are 0.075 + 0.12 + 0.125, which gives 0.32.
     */
    private fun cubicBezierFormula(
        percentage: Double, controlPoint1: Double, controlPoint2: Double
    ): Double {
        val p0 = 0.0
        val p1 = controlPoint1
        val p2 = controlPoint2
        val p3 = 1.0
        val rt = 1 - percentage
        return rt * rt * rt * p0 + 3 * (rt * rt) * percentage * p1 + 3 * rt * (percentage * percentage) * p2 + percentage * percentage * percentage * p3
    }
}
