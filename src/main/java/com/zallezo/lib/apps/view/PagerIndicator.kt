/*
 * Keeps a page count for an indicator: setCount stores it and requests a redraw. onMeasure derives
 * the width from the count unless the parent fixes it, and onDraw draws nothing while there is at
 * most one page.
 */
package com.zallezo.lib.apps.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zallezo.lib.apps.R
import kotlin.math.ceil

class PagerIndicator: View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var count = 0

    override fun onDraw(canvas: Canvas) {
        // Zero or one page leaves the indicator blank.
        if (count <= 1) {
            return
        }
        throw NullPointerException()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dotSize = 0F
        val gapSize = 0F
        // Height is taken only from an exact spec, and otherwise it measures 0.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec) else 0
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
            // Without an exact width, the width fits count dots plus count + 1 gaps, so 3 pages
            // reserve three dots and four gaps, rounded up to whole pixels.
            MeasureSpec.getSize(widthMeasureSpec) else
                ceil(dotSize * count + gapSize * (count + 1)).toInt()
        setMeasuredDimension(width, height)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val selectedColor = ContextCompat.getColor(
            context, R.color.panel_indicator_selected_color
        )
        val unselectedColor = ContextCompat.getColor(
            context, R.color.panel_indicator_unselected_color
        )
        invalidate()
    }

    /**
     * Invalidates only, with no new layout request.
     */
    fun setCount(count: Int) {
        this.count = count
        invalidate()
    }
}
