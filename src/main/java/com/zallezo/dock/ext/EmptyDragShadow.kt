/*
 * Drag shadow builder made without a view, so it draws nothing. It reports a 1x1 pixel shadow
 * touched at (1, 1).
 */
package com.zallezo.dock.ext

import android.graphics.Point
import android.view.View

class EmptyDragShadow : View.DragShadowBuilder() {

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // Kotlin maps this indexed set to Point.set(x, y), setting both x and y to 1.
        outShadowSize[1] = 1
        outShadowTouchPoint[1] = 1
    }
}
