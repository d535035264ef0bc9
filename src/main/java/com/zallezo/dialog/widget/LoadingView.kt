/*
 * Draws a spinner of 12 rounded line segments around the view centre, colouring them with a
 * gradient from colorPrimary to colorOnPrimary that shifts one segment per step. A Runnable posted
 * on attach bumps tick every 80 ms and invalidates the full view, and detaching removes it.
 * onSizeChanged works out the segment geometry from the measured size, and onDraw reuses one
 * horizontal segment by rotating the canvas between draws.
 */
package com.zallezo.dialog.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.android.material.R
import com.zallezo.zui_common.ktx.dpToPixels
import com.zallezo.zui_common.ktx.getThemeColor
import kotlin.math.abs

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    companion object

    private var strokeWidth = 2F

    private var startX = 0F
    private var endX = 0F
    private var centerX = 0F
    private var centerY = 0F
    private var radius = 0F
    private var halfWidth = 0F

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var tick = 0
    private val argbEvaluator = ArgbEvaluator()

    private val primaryColor = context.getThemeColor(R.attr.colorPrimary)
    private val onPrimaryColor = context.getThemeColor(R.attr.colorOnPrimary)
    private val segmentCount = 12
    private val angleStep = 360f / segmentCount

    init {
        // Rounds 2 dp to whole pixels: at density 2.75, 2*2.75+0.5 = 6.0, giving 6 px.
        strokeWidth = (strokeWidth * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        paint.strokeWidth = strokeWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes any pending post first so that attaching again does not start a second 80 ms
        // loop.
        removeCallbacks(increaseTask)
        postDelayed(increaseTask, 80)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(increaseTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each segment is tinted by its position relative to the current tick, then the canvas turns to the next one.
        for (i in segmentCount - 1 downTo 0) {
            // Fraction runs from 1/12 to 1: with tick 0, i=11 gives (1+11)/12 = 1 (pure onPrimary)
            // and i=0 gives 1/12, close to primary; raising tick moves each colour one slot.
            val fraction = (1f + (abs(tick + i) % segmentCount)) * 1f / segmentCount
            paint.color = argbEvaluator.evaluate(fraction, primaryColor, onPrimaryColor) as Int
            canvas.drawLine(startX, centerY, endX, centerY, paint)
            canvas.drawCircle(startX, centerY, strokeWidth / 2, paint)
            canvas.drawCircle(endX, centerY, strokeWidth / 2, paint)
            // Twelve turns of 30 degrees add up to 360, so the canvas ends where it started.
            canvas.rotate(angleStep, centerX, centerY)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        halfWidth = (measuredWidth / 2).toFloat()
        // Width 120 gives halfWidth 60 and radius 24, so a segment runs from x=84 to x=104 beside
        // the centre.
        radius = halfWidth / 2.5f

        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()

        strokeWidth = (2F * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        paint.strokeWidth = strokeWidth

        startX = centerX + radius
        endX = startX + halfWidth / 3f
    }

    // Advances the animation by one step and redraws every 80 ms.
    private val increaseTask = object : Runnable {
        override fun run() {
            tick += 1
            this@LoadingView.postInvalidate(0, 0, measuredWidth, measuredHeight)
            postDelayed(this, 80)
        }
    }

}
