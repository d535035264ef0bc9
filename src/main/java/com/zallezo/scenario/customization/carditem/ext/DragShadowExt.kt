package com.zallezo.scenario.customization.carditem.ext

import android.graphics.Point
import android.graphics.PointF
import android.view.View

/**
 * Drag shadow drawn from this view, held at touchPoint (view coordinates), e.g. the view's centre.
 */
fun View.createDragShadow(touchPoint: PointF): View.DragShadowBuilder {
    return object : View.DragShadowBuilder(this) {
        override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint)
            outShadowTouchPoint.set(touchPoint.x.toInt(), touchPoint.y.toInt())
        }
    }
}
