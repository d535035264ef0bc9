/*
 * A View.DragShadowBuilder created without a source view. Providing shadow metrics throws
 * NullPointerException, and drawing the shadow ends by throwing NullPointerException.
 */
package com.zallezo.apps.ext

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View

class DragShadow : View.DragShadowBuilder() {

    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        throw NullPointerException()
    }

    override fun onDrawShadow(canvas: Canvas) {
        canvas.drawRoundRect(
            null,
            0f, 0f, null
        )
        PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        throw NullPointerException()
    }
}
