/*
 * Draws value-1, value and value+1 in three rows of itemHeight, white in the middle and grey
 * around it, and steps value when a touch lifts in the top or bottom row. Every change goes
 * through the value setter, which clamps to minValue..maxValue and only notifies
 * valueChangeListener and redraws when the result differs.
 */
package com.zallezo.component.tv.timer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * TV number picker: three rows, the selected value in the middle between its neighbours. A tap on
 * the upper row steps down, on the lower row up, within minValue..maxValue.
 */
class ZallezoTVNumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Height of one row in pixels. */
    var itemHeight = (60 * resources.displayMetrics.density).toInt()

    var minValue = 0
    var maxValue = 59
    var value = 0
        set(v) {
            // With 0..59, value 59 then += 1 gives 60, clamped back to 59, equal to the field, so
            // there is no callback and no redraw.
            val clamped = v.coerceIn(minValue, maxValue)
            if (clamped != field) {
                field = clamped
                valueChangeListener?.invoke(clamped)
                invalidate()
            }
        }

    var valueChangeListener: ((Int) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 32 * resources.displayMetrics.density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for three rows of height, 180 px at density 1 with the default itemHeight, though
        // an exact or smaller parent size still wins through resolveSize.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(itemHeight * 3, heightMeasureSpec)
        )
    }

    /** Picks the tapped row on the lift: row 0 steps down, row 2 up, the middle row stays. */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && itemHeight > 0) {
            when ((event.y / itemHeight).toInt()) {
                0 -> value -= 1
                2 -> value += 1
            }
        }
        // Always true, so the view keeps the gesture from ACTION_DOWN on and receives the
        // ACTION_UP it acts on.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = handleTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (row in 0..2) {
            val shown = value - 1 + row
            if (shown !in minValue..maxValue) continue
            paint.color = if (row == 1) Color.WHITE else Color.GRAY
            // Centres the baseline in the row: with ascent -30 and descent 8 the text sits 11 px
            // below the row's middle.
            val y = itemHeight * row + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(shown.toString(), width / 2f, y, paint)
        }
    }
}
