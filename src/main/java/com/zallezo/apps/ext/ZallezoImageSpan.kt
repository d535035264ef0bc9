/*
 * An ImageSpan that draws its drawable centered vertically within the line and reserves extra
 * horizontal space. getSize widens the span by both margins, and draw positions the image using
 * the line's top and bottom.
 */
package com.zallezo.apps.ext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class ZallezoImageSpan(
    drawable: Drawable,
    private val marginLeft: Int,
    private val marginRight: Int
) : ImageSpan(drawable) {

    /**
     * Holds the drawable weakly, so it is looked up again only after the reference has been
     * collected.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    init {
        // Bounds are set to the intrinsic size, which is what getSize and the centering in draw
        // measure.
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        var b = cachedDrawable?.get()
        if (b == null) {
            b = drawable
            cachedDrawable = WeakReference(b)
        }
        if (b == null) {
            return
        }

        // Centers within the line using integer division. With top = 0, bottom = 40 and a 20 px
        // image, the middle is 20 and yPos is 10.
        val lineMiddleY = (bottom - top) / 2 + top
        canvas.save()
        val yPos = lineMiddleY - b.bounds.height() / 2
        // Only x is used horizontally, so the image starts at x and both margins add empty width
        // after it.
        canvas.translate(x, yPos.toFloat())
        b.draw(canvas)
        // restore undoes the translate, so text drawn after the span is not shifted.
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Margins are added to the width computed by ImageSpan. For example, a 24 px image with
        // margins 4 and 6 takes 34 px.
        return super.getSize(paint, text, start, end, fm) + marginLeft + marginRight
    }
}
