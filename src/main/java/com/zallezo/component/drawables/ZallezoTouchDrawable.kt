/*
 * This StateListDrawable subclass has empty draw, setAlpha and setColorFilter methods, so it never
 * paints anything. State and bounds changes still reach StateListDrawable, the other overrides
 * only call super, and getOpacity returns 0.
 */
package com.zallezo.component.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable

class ZallezoTouchDrawable: StateListDrawable() {

    override fun draw(canvas: Canvas) {
    }

    override fun getIntrinsicHeight(): Int = super.getIntrinsicHeight()

    override fun getIntrinsicWidth(): Int = super.getIntrinsicWidth()

    override fun getMinimumHeight(): Int = super.getMinimumHeight()

    override fun getMinimumWidth(): Int = super.getMinimumWidth()

    override fun getOpacity(): Int = 0

    /**
     * This override is widened from protected to public, like onStateChange, so code outside the
     * class can call it.
     */
    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }

    public override fun onStateChange(state: IntArray): Boolean = super.onStateChange(state)

    override fun setAlpha(alpha: Int) {
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    interface OnTouchChangeListener

    }
