/*
 * Splits its width into thirds: a minus cell drawn with strokeDrawable on the left, the value in
 * the middle and a plus cell drawn with addDrawable on the right. A lift in the left or right
 * third moves value by stepLength within minValue..maxValue, and the listener hears only real
 * changes. Each sign switches to primary20Color once value reaches its limit.
 */
package com.zallezo.component.stepper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt

/**
 * Stepper: a minus cell, the value and a plus cell. Tapping the left third steps down, the right
 * third steps up, within [minValue]..[maxValue].
 */
class ZallezoStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    var themeColor: Int = Color.parseColor("#FF3A7BD5")
    @ColorInt
    var primary20Color: Int = Color.parseColor("#33383A3D")
    var strokeDrawable: Drawable = GradientDrawable().apply { setStroke(2, Color.GRAY) }
    var addDrawable: Drawable = GradientDrawable().apply { setColor(Color.parseColor("#FF3A7BD5")) }
    var colorStateList: ColorStateList = ColorStateList.valueOf(Color.parseColor("#33808080"))

    var minValue = 0
        private set
    var maxValue = 10
        private set
    var stepLength = 1
    var value = 0
        private set
    var onValueChangeListener: ((Int) -> Unit)? = null

    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = 28f
    }

    fun setMinValue(min: Int) {
        minValue = min
        // Raising the minimum pulls value up without calling onValueChangeListener: value 0 with a
        // new minimum of 5 becomes 5; setMaxValue pulls it down the same way.
        if (value < min) value = min
        invalidate()
    }

    fun setMaxValue(max: Int) {
        maxValue = max
        if (value > max) value = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer thirds: width 300 gives cells 0..100 and 200..300, with the signs centred at 50
        // and 250.
        val third = width / 3
        strokeDrawable.setBounds(0, 0, third, height)
        strokeDrawable.draw(canvas)
        addDrawable.setBounds(width - third, 0, width, height)
        addDrawable.draw(canvas)
        // One baseline for all three texts, centring glyphs vertically since ascent is negative.
        val cy = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        textPaint.color = if (value > minValue) themeColor else primary20Color
        canvas.drawText("-", third / 2f, cy, textPaint)
        textPaint.color = themeColor
        canvas.drawText(value.toString(), width / 2f, cy, textPaint)
        textPaint.color = if (value < maxValue) Color.WHITE else primary20Color
        canvas.drawText("+", width - third / 2f, cy, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Only the lift acts, but every event is consumed so the lift is delivered; a tap in the
        // middle third changes nothing.
        if (event.action == MotionEvent.ACTION_UP) {
            // The clamp caps large steps: value 8, step 5, maximum 10 gives 10; at a limit next
            // equals value and nothing happens.
            val next = when {
                event.x < width / 3f -> value - stepLength
                event.x > width * 2 / 3f -> value + stepLength
                else -> value
            }.coerceIn(minValue, maxValue)
            if (next != value) {
                value = next
                invalidate()
                onValueChangeListener?.invoke(next)
            }
        }
        return true
    }
}
