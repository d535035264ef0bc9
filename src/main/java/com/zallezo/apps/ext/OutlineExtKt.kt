/*
 * Makes a view clip its drawing to a rounded rectangle covering its measured size.
 */
package com.zallezo.apps.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

fun View.applyRoundCorner(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            // The measured size is read on each outline request, so the outline follows later
            // re-measures and is 0×0 before the first measure.
            outline.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
        }
    }
}
