/*
 * Draws one menu entry: a rounded background drawable that fills the view, with the text centred
 * on it. The text colour is chosen on each draw: pressedColor while pressed, else hoverColor while
 * hovered, else selectedTextColor. The wanted size is the text width plus 48 px by twice the text
 * size, plus padding. Setting text measures and draws again; hover events and drawable-state
 * changes only redraw, because onDraw reads the colour.
 */
package com.zallezo.component.menu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A menu entry of the spinner: its text over a rounded background that shows pressed and hover
 * states in their colours.
 */
class ZallezoMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    var text: CharSequence = ""
        set(value) {
            field = value
            // The width depends on the text, so a new text needs a new measure and not just a
            // redraw.
            requestLayout()
            invalidate()
        }

    @ColorInt
    var selectedTextColor: Int = Color.WHITE
    @ColorInt
    var pressedColor: Int = Color.parseColor("#CC383A3D")
    @ColorInt
    var hoverColor: Int = Color.parseColor("#33383A3D")

    /**
     * The corner size is a fixed fraction of the drawable's bounds, so it scales with the view.
     */
    val menuDrawable = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.25f)))
        .apply { fillColor = ColorStateList.valueOf(Color.parseColor("#33808080")) }

    var animationProgress = 0f
    private var hovered = false
    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = 24f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A text 100 px wide at size 24 with no padding wants 148 × 48 px.
        val w = textPaint.measureText(text.toString()).toInt() + 48 + paddingLeft + paddingRight
        val h = (textPaint.textSize * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        menuDrawable.setBounds(0, 0, width, height)
        menuDrawable.draw(canvas)
        textPaint.color = when {
            isPressed -> pressedColor
            hovered -> hoverColor
            else -> selectedTextColor
        }
        // Ascent is negative, so subtracting half of descent plus ascent puts the middle of the
        // glyphs at height / 2.
        canvas.drawText(text.toString(), width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    override fun onHoverEvent(event: MotionEvent): Boolean {
        // Every hover event other than exit, such as enter or move, counts as hovering.
        hovered = event.action != MotionEvent.ACTION_HOVER_EXIT
        invalidate()
        return super.onHoverEvent(event)
    }

    /**
     * A pressed-state change arrives here; invalidating lets onDraw pick the matching text colour.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }
}
