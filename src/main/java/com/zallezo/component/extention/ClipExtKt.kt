@file:JvmName("ClipExtKt")

package com.zallezo.component.extention

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view to a rounded rect whose top and bottom are each inset by half of
 * [ratio] times the view's height.
 */
fun View.clipVertical(ratio: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Truncates before halving: ratio 0.25, height 90 gives 22 / 2 = 11, keeping rows 11
            // to 79.
            val inset = (ratio * view.height).toInt() / 2
            outline.setRoundRect(0, inset, view.width, view.height - inset, 8f)
        }
    }
    // Without this the outline only shapes shadows, not drawing.
    clipToOutline = true
}
