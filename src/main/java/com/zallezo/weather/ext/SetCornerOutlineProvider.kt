/*
 * Outline provider that rounds the full measured size of the layout given at construction, not the
 * view passed to getOutline; before measurement, both sizes are 0.
 */
package com.zallezo.weather.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

class SetCornerOutlineProvider(
    view: RelativeLayout,
    val radius: Float
) : ViewOutlineProvider() {
    private val view: View = view
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, this.view.measuredWidth, this.view.measuredHeight, radius)
    }
}
