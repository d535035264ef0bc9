/*
 * Clips the canvas to a path covering the dragged view's full width and height, then draws that
 * view as the system drag shadow.
 */
package com.zallezo.apps.widgets

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View

class RoundCornerShadow : View.DragShadowBuilder() {

    override fun onDrawShadow(canvas: Canvas) {
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        val corner = 0f
        val clipPath = Path()
        val rectF = RectF(
            0f,
            0f,
            w,
            h
        )
        // Both radii come from corner.
        clipPath.addRoundRect(rectF, corner, corner, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDrawShadow(canvas)
    }
}
