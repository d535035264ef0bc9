/*
 * Draws a full rounded track, then a same-height fill from the left edge to level times the width,
 * then the light icon on top. Every touch event while enabled sets level from the touch's x,
 * redraws and calls onLevelChangeListener, so a drag updates continuously.
 */
package com.zallezo.component.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Brightness slider: a track filled up to the level (0..1) with a light icon at its start.
 */
class ZallezoBrightnessSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val lightDrawable: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#FFF8C850"))
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33808080") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CCFFFFFF") }
    private val rect = RectF()

    var level = 0.5f
        private set
    var animationProgress = 1f
    var onLevelChangeListener: ((Float) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // E.g. width 300 and level 0.5 end the fill at 150; a radius of half the height rounds
        // both ends.
        rect.right = width * level
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        val icon = height / 2
        // The icon is a square half the height, inset by a quarter of it: height 40 gives bounds
        // 10 to 30.
        lightDrawable.setBounds(icon / 2, icon / 2, icon / 2 + icon, icon / 2 + icon)
        lightDrawable.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches before layout are not consumed, since the level is x divided by width.
        if (!isEnabled || width == 0) return false
        // x outside the view clamps to 0 or 1; the listener is called on every event, even when
        // the level is unchanged.
        level = (event.x / width).coerceIn(0f, 1f)
        invalidate()
        onLevelChangeListener?.invoke(level)
        return true
    }
}
