/*
 * Draws the circle spinner under the text, as a square as tall as the view at its left edge, and
 * only while the spinner's render animator runs.
 */
package com.zallezo.component.rebound.header

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zallezo.component.loading.ZallezoCircleLoading

/**
 * Pull-to-refresh header: the circle spinner in front of the state text.
 */
class ZallezoRefreshCircleLoadingTextHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val loading = ZallezoCircleLoading(context)

    init {
        // Making this view the drawable's callback, together with verifyDrawable accepting it,
        // lets the spinner's own invalidations redraw this view between frames.
        loading.callback = this
    }

    /** Starts the spinner (again), as after a theme change. */
    fun startLoading() {
        loading.startTurning()
        invalidate()
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who === loading || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        if (loading.renderAnimator.isRunning) {
            loading.setBounds(0, 0, height, height)
            loading.draw(canvas)
        }
        super.onDraw(canvas)
    }
}
