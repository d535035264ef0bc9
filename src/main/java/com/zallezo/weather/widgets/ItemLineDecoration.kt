/*
 * Draws a thin divider across the bottom edge of each visible RecyclerView child except the last.
 * Each line is inset on both sides by the list_item_padding_horizontal dimension and uses an
 * anti-aliased paint in the constructor's colour.
 */
package com.zallezo.weather.widgets

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.weather.R

class ItemLineDecoration(
    color: Int
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        isAntiAlias = true
        this.color = color
    }

    private val dividerHeight = 1f

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val padding: Float = parent.context.resources.getDimension(R.dimen.list_item_padding_horizontal)
        c.save()
        
        val childCount = parent.childCount
        // Stopping at childCount - 1 leaves the last visible child without a line, and with zero
        // or one child the range is empty, so nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            val startX = padding
            val startY = child.bottom - dividerHeight
            val stopX = child.width - padding
            val stopY = child.bottom.toFloat()
            
            // 绘制分割线
            c.drawLine(startX, startY, stopX, stopY, dividerPaint)
        }
        c.restore()
    }
}
