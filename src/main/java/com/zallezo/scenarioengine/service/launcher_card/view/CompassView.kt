/*
 * Draws a compass dial: a ring of tick marks around the view centre and a filled centre disc, all
 * tinted from the secondary text colour. Alpha levels depend on dark mode. onMeasure and
 * onSizeChanged keep the centre point current for onDraw. Paint colours are set once at
 * construction, so updateColors must be called after a theme change to recolour them.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.scenarioengine.service.launcher_card.R
import com.zallezo.scenarioengine.service.launcher_card.utils.colorWithAlpha
import com.zallezo.scenarioengine.service.launcher_card.utils.isDarkMode
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class CompassView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * This is the outer end of every tick; each tick runs inward from this radius by its own
     * length.
     */
    private val dialRadius = context.resources.getDimension(R.dimen.dp94)

    private val minorTickLength = context.resources.getDimension(R.dimen.dp6)

    private val majorTickLength = context.resources.getDimension(R.dimen.dp10)

    private val centerDotRadius = context.resources.getDimension(R.dimen.dp36)

    /**
     * Each colour getter reads the secondary text colour again, so a call always reflects the
     * current theme.
     */
    private fun getMDialColor() = colorWithAlpha(0.06f, getSecondaryTextColor())

    private fun getMDialDefaultTickColor() = colorWithAlpha(0.1f, getSecondaryTextColor())

    private fun getMDialSpeciallyTickColor(): Int {
        return if (context.isDarkMode()) colorWithAlpha(0.4f, getSecondaryTextColor())
        else getSecondaryTextColor()
    }

    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getMDialColor()
        style = Paint.Style.FILL
    }

    private fun getMDirectionTextColor(): Int {
        return if (context.isDarkMode()) colorWithAlpha(0.8f, getSecondaryTextColor())
        else getSecondaryTextColor()
    }

    private val cardinalTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getSecondaryTextColor()
        textSize = context.resources.getDimension(R.dimen.sp26)
        isFakeBoldText = true
    }

    private val directionTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getMDirectionTextColor()
        textSize = context.resources.getDimension(R.dimen.sp16)
        isFakeBoldText = true
    }

    private val center = PointF()

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getMDialDefaultTickColor()
        strokeWidth = context.resources.getDimension(R.dimen.dp2)
    }

    /**
     * Resets every paint from the theme and requests a redraw. onDraw overwrites tickPaint's
     * colour on each tick, so this reset only matters until the next draw.
     */
    fun updateColors() {
        tickPaint.color = getMDialDefaultTickColor()
        dialPaint.color = getMDialColor()
        cardinalTextPaint.color = getSecondaryTextColor()
        directionTextPaint.color = getMDirectionTextColor()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        (0 until (360 * 10).toInt() step (2 * 3.75 * 10).toInt()).forEach {
            // Converts tenths of a degree to radians. For example, 900 gives 900 * PI / 1800 = PI
            // / 2.
            val angle = it * PI / (10 * 180f)
            // Steps divisible by 450 are major, which gives 8 long ticks at every 45 degrees,
            // starting from 0.
            val isMajor = (it % (10 * 45f) == 0f)
            val tickLength = if (isMajor) majorTickLength else minorTickLength
            // Major tick colour is worked out on each draw, so it follows dark mode even if
            // updateColors was not called.
            val tickColor = if (isMajor) getMDialSpeciallyTickColor() else getMDialDefaultTickColor()
            // Angle 0 points to the right, and because canvas y grows downward, larger angles go
            // clockwise.
            val startX = center.x + dialRadius * cos(angle)
            val startY = center.y + dialRadius * sin(angle)
            val stopX = center.x + (dialRadius - tickLength) * cos(angle)
            val stopY = center.y + (dialRadius - tickLength) * sin(angle)
            tickPaint.color = tickColor
            canvas.drawLine(startX.toFloat(),
                startY.toFloat(),
                stopX.toFloat(),
                stopY.toFloat(),
                tickPaint)
        }
        // The disc is drawn after the ticks, so it covers any tick part inside its radius.
        canvas.drawCircle(center.x, center.y, centerDotRadius, dialPaint)
    }

    fun setCurrentAngle(angle: Int) {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the centre here as well as in onSizeChanged, so onDraw has a centre even before the
        // size-change callback runs.
        center.x = measuredWidth / 2f
        center.y = measuredHeight / 2f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        center.x = w / 2f
        center.y = h / 2f
    }

    companion object {

    }
}
