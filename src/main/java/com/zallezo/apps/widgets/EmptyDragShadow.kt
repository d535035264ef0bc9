/*
 * Gives the system drag a one-pixel shadow with no view to draw, so practically nothing is shown.
 */
package com.zallezo.apps.widgets

import android.graphics.Point
import android.view.View

class EmptyDragShadow : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(1, 1)
        outShadowTouchPoint.set(1, 1)
    }
}
