/*
 * Builds a View drag shadow from a prepared bitmap. The shadow is exactly the bitmap's size, and
 * the touch point is given in bitmap pixels. Drawing clips the bitmap to a rounded rectangle.
 */
package com.zallezo.lib.apps.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

class DragShadow(
    val bitmap: Bitmap,
    val touchX: Number,
    val touchY: Number,
    val bounds: RectF,
    val cornerRadius: Float,
    val paint: Paint,
    val bitmapRect: Rect
) : View.DragShadowBuilder() {
    // Draws the rounded background, then the bitmap masked to it with SRC_IN
    override fun onDrawShadow(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        // SRC_IN keeps bitmap pixels only where the rounded rectangle has already painted, so the
        // bitmap's corners are cut to that shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, bitmapRect, bitmapRect, paint)
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(bitmap.width, bitmap.height)
        // The touch coordinates arrive as Number and are truncated to Int pixels; for example,
        // 40.7 becomes 40.
        outShadowTouchPoint.set(touchX.toInt(), touchY.toInt())
    }
}
