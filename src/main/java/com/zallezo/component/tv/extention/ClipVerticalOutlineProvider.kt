/*
 * Gives a view a rounded-rectangle outline with 8-pixel corners spanning its full width.
 */
package com.zallezo.component.tv.extention

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class ClipVerticalOutlineProvider : ViewOutlineProvider() {
    private val CORNER_RADIUS = 8f // 上下边缘裁剪直径/2

    @Override
    override fun getOutline(view: View, outline: Outline) {
        // Multiplying by 0.0f makes clipPadding 0, so the rectangle covers the full height.
        val clipPadding = (0.0f * view.height).toInt() / 2 // 上下边缘各裁剪的高度
        outline.setRoundRect(0, clipPadding, view.width, view.height - clipPadding, CORNER_RADIUS)
    }
}
