/*
 * Draws a straight track with a dot at each of sectionCount evenly spaced stops and a thumb, as
 * wide as the view is high, centred on the stop for section. Every touch event while enabled snaps
 * x to the nearest stop and, only when that differs from section, stores it, redraws and calls
 * onSectionChangeListener.
 */
package com.zallezo.component.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Slider in sections: the thumb stops on one of [sectionCount] positions; a tap or drag moves it
 * to the nearest one.
 */
class ZallezoSectionSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val thumbDrawable: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.WHITE)
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66808080") }

    var sectionCount = 5
    var section = 0
        private set
    var animationProgress = 1f
    var onSectionChangeListener: ((Int) -> Unit)? = null

    /**
     * Dividing by at least 1 puts a single stop at paddingLeft instead of dividing by zero. E.g.
     * 400 px between the paddings, five stops: 100 px apart, index 2 at paddingLeft + 200.
     */
    private fun xOf(index: Int): Float =
        paddingLeft + (width - paddingLeft - paddingRight).toFloat() * index / (sectionCount - 1).coerceAtLeast(1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        trackPaint.strokeWidth = height / 6f
        canvas.drawLine(paddingLeft.toFloat(), cy, (width - paddingRight).toFloat(), cy, trackPaint)
        for (i in 0 until sectionCount) canvas.drawCircle(xOf(i), cy, height / 6f, trackPaint)
        val x = xOf(section).roundToInt()
        thumbDrawable.setBounds(x - height / 2, 0, x + height / 2, height)
        thumbDrawable.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val step = (width - paddingLeft - paddingRight).toFloat() / (sectionCount - 1).coerceAtLeast(1)
        // Rounding picks the nearest stop: step 100 and x 240 past paddingLeft give 2.4, so stop
        // 2; positions off the track clamp to the first or last stop.
        val index = ((event.x - paddingLeft) / step).roundToInt().coerceIn(0, sectionCount - 1)
        if (index != section) {
            section = index
            invalidate()
            onSectionChangeListener?.invoke(index)
        }
        return true
    }
}
