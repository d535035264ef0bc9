/*
 * Draws a rounded thumb sized to the visible share of a NestedScrollView's first child and placed
 * by its scrollY. Nothing is drawn until attachTo is called; after that, every scroll change
 * invalidates this view.
 */
package com.zallezo.component.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A thin bar beside a scroll view: its thumb shows which part of the content is in view. Hidden
 * while the content fits.
 */
open class ZallezoScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val thumbRect = RectF()
    private var scrollView: NestedScrollView? = null

    /** Follows the scroll view's position from now on. */
    fun attachTo(scrollView: NestedScrollView) {
        this.scrollView = scrollView
        // Replaces any scroll-change listener already set on that scroll view.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            invalidate()
        })
        // Draws once right after attaching, without waiting for the first scroll.
        scrollView.post { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val scroll = scrollView ?: return
        val content = scroll.getChildAt(0)?.height ?: return
        val visible = scroll.height
        // Requiring content to exceed visible also keeps the divisor in the top calculation above
        // zero.
        if (content <= visible || visible == 0) {
            return
        }
        // With a bar 300 px tall, visible 500 and content 2000, the thumb is 75 px; at scrollY
        // 750, top = 225 × 750 / 1500 = 112.5.
        val thumbHeight = height.toFloat() * visible / content
        val top = (height - thumbHeight) * scroll.scrollY / (content - visible)
        // A radius of half the width gives the thumb round ends.
        val radius = width / 2f
        thumbRect.set(0f, top, width.toFloat(), top + thumbHeight)
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint)
    }
}
