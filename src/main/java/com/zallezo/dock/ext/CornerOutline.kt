/*
 * Gives a RelativeLayout an outline with rounded corners and turns on clipping to that outline, so
 * anything drawn outside the rounded rectangle is cut away.
 */
package com.zallezo.dock.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

class CornerOutline(
    private val view: RelativeLayout
    ) : ViewOutlineProvider() {
    /**
     * The radius is in pixels, not dp.
     */
    private val cornerRadius: Float = 8f

    override fun getOutline(view: View, outline: Outline) {
        // The bounds come from the wrapped layout's measured size, not from the view passed in, so
        // before measurement the rectangle is empty.
        outline.setRoundRect(0, 0, this.view.measuredWidth, this.view.measuredHeight, cornerRadius)
    }
}

/** Clips the layout to its rounded outline. */
fun RelativeLayout.setCorner() {
    outlineProvider = CornerOutline(this)
    clipToOutline = true
}
