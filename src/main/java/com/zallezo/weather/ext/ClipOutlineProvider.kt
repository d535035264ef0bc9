/*
 * Outline provider that gives a view a fixed rounded rectangle in its own coordinates, whatever
 * the view's size; for example, 0, 0, 100, 50 with radius 8 rounds a 100×50 box.
 */
package com.zallezo.weather.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class ClipOutlineProvider(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val radius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(left, top, right, bottom, radius)
    }
}
