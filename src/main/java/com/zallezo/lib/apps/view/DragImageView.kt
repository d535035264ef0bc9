/*
 * An app icon view that records where, in its own coordinates, the current touch went down. Drag
 * code can read it through getTouchDownPoint, and the point is reset to (0, 0) once the gesture
 * ends.
 */
package com.zallezo.lib.apps.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import com.zallezo.common.widgets.AppIconView

class DragImageView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : AppIconView(context, set, 0) {

    private var touchDownX = 0F
    private var touchDownY = 0F

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Matches the raw action, so secondary pointer events change nothing and the first
        // finger's down point is kept.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP,
            MotionEvent.ACTION_OUTSIDE -> {
                touchDownX = 0f
                touchDownY = 0f
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns a new PointF on each call. It reads (0, 0) when no gesture is in progress.
     */
    fun getTouchDownPoint(): PointF {
        return PointF(touchDownX, touchDownY)
    }
}
