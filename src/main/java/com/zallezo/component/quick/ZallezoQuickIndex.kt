/*
 * Draws a vertical column of letter labels and reports which one is touched. onMeasure halves the
 * offered width, and onLayout splits the padded height into one equal row per label. Both onDraw
 * and onTouchEvent rely on the resulting lineHeight, so rows line up with touches only after a
 * layout pass. The labels come from one shared companion array, and the only output is the
 * callback set through setSelectLetterListener.
 */
package com.zallezo.component.quick

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class ZallezoQuickIndex @JvmOverloads constructor(
    context: Context
) : View(context) {

    /**
     * Anti-aliased black paint; the 12sp text size is converted to pixels with the display
     * metrics.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    private var lineHeight   = 0f

    var distanceX = 0
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        distanceX  = measuredWidth / 2 - paint.measureText(letters[0]).toInt() / 2
        // Height of each letter row along the vertical index
        lineHeight = (measuredHeight - paddingTop - paddingBottom).toFloat() / letters.size
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height comes straight from the spec, and width is half the width given by the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = letters.size
        if (count > 0) {
            for (i in 0 until count) {
                canvas.apply {
                    // The y value is the middle of row i plus half the text size; e.g. paddingTop
                    // 0, lineHeight 40 and textSize 36 give 20 + 18 = 38 for the first row.
                    drawText(
                        letters[i],
                        when (i) {
                            // With 25 labels count / 2 is 12, so letters[12] is right-aligned
                            // against paddingRight while every other label is centered.
                            count / 2 -> {
                                measuredWidth - paint.measureText(letters[i]) - paddingRight
                            }
                            else -> {
                                width / 2 -  paint.measureText(letters[i]) / 2
                            }
                        },
                        paddingTop + (i + 1) * lineHeight - lineHeight / 2 + paint.textSize / 2
                        , paint.apply {

                        }
                    )
                }
            }
        }

    }

    private var selectLetterListener: ((String) -> Unit)? = null

    fun setSelectLetterListener(listener: (String) -> Unit) {
        selectLetterListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 获取手指所触摸字母的索引值
        var index: Int
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // Rows are counted from y = 0 and the quotient is truncated; e.g. y 95 with
                // lineHeight 40 gives row 2, which is "C".
                index = ((event.y /  lineHeight).toInt())

                // The clamps keep the index in 0..24 for touches outside the view, and before
                // layout when lineHeight is 0 and the float division yields an infinity or NaN,
                // which toInt maps to an Int extreme or 0.
                if (index < 0) {
                    index = 0
                }

                if (index > letters.size - 1) {
                    index = letters.size - 1
                }
                var selectLetter = letters[index]

                selectLetterListener?.invoke(selectLetter)

                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                index = (event.y /  lineHeight).toInt()
                if (index < 0) {
                    index = 0
                }

                if (index > letters.size - 1) {
                    index = letters.size - 1
                }
                var selectLetter = letters[index]
                invalidate()
            }
            MotionEvent.ACTION_UP -> {

            }
        }
        // Returning true for every event keeps this view receiving the MOVE and UP events that
        // follow a DOWN.
        return true
    }

    companion object {
        private val letters = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "J",
            "K",
            "L",
            "M",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#",
        )
    }
}
