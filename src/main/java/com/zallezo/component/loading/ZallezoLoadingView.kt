/*
 * Shows a ZallezoCircleLoading as the view's content. The view is the drawable's callback, so each
 * animator frame redraws it. The drawable is sized to the view, and its animator starts on attach
 * and is cancelled on detach.
 */
package com.zallezo.component.loading

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * The turning circle of ZallezoCircleLoading as a view: it turns while attached and shown.
 */
class ZallezoLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val loading = ZallezoCircleLoading(context).also { it.callback = this }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        loading.setBounds(0, 0, w, h)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loading.startTurning()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super, so the endless animator stops driving redraws once the view
        // leaves the window.
        loading.renderAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Accepting the spinner lets its invalidations reach this view.
     */
    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who === loading || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        loading.draw(canvas)
    }
}
