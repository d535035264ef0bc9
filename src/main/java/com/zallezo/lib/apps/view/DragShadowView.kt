/*
 * An image view for drag shadows that draws its image clipped to a rounded rectangle the size of
 * the view. onSizeChanged rebuilds the clip path whenever the size changes, and onDraw applies it
 * before the image is drawn. dismiss hides the view and resets its alpha and position.
 */
package com.zallezo.lib.apps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zallezo.common.R

class DragShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
): AppCompatImageView(context, attrs) {

    val logTag = "DragShadowView"
    val scale = 1.2F
    val cornerRadius = resources.getDimension(R.dimen.app_view_corner)
    val rect = RectF()
    val path = Path()

    fun dismiss() {
        // Returns early when already hidden, so repeated calls neither log nor reset anything.
        if (visibility == View.GONE) return
        Log.d(logTag, "dismiss: ")
        alpha = 1.0F
        x = 0F
        y = 0F
        visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        // The clip must come before super.onDraw so the image is cut to the corners. The path
        // stays empty until the first size change.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        path.reset()
        // All four corners use the same radius, given as x and y pairs.
        path.addRoundRect(rect, floatArrayOf(
            cornerRadius, cornerRadius, // top-left
            cornerRadius, cornerRadius, // top-right
            cornerRadius, cornerRadius, // bottom-right
            cornerRadius, cornerRadius  // bottom-left
        ), Path.Direction.CW)
    }
}
