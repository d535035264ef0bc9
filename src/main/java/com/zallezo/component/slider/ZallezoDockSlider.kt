/*
 * Draws a full rounded track and, over it, a fill from the left edge to value times the width.
 * value has a private setter, so applyValue in the companion is the only way to change it from
 * outside.
 */
package com.zallezo.component.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The dock's slider: a rounded track filled from the start up to [value] (0..1). The value is
 * handed over from other threads through SliderActionRunnable, which calls [applyValue] on the
 * view's thread.
 */
class ZallezoDockSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /** Stores the value, kept within 0..1, and redraws. */
        @JvmStatic
        fun applyValue(slider: ZallezoDockSlider, value: Float) {
            // E.g. 1.3 is stored as 1 and -0.2 as 0, so the fill never passes either end of the
            // track.
            slider.value = value.coerceIn(0f, 1f)
            slider.invalidate()
        }
    }

    var value = 0f
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33808080") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF3A7BD5") }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Width 200 and value 0.25 give a fill 50 px long.
        rect.right = width * value
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
