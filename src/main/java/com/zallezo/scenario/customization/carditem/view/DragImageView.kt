/*
 * Image view that records where, in its own coordinates, the current touch gesture went down, and
 * can also report its own center point. onTouchEvent stores the down position and zeroes it once
 * the gesture ends, is cancelled or falls outside the view. Either way, the event is then passed
 * on to the normal image view handling.
 */
package com.zallezo.scenario.customization.carditem.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.zallezo.scenario.customization.carditem.utils.SELog

class DragImageView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var touchDownX = 0f
    private var touchDownY = 0f
    fun getTouchDownPoint(): PointF {
        SELog.logDebug("DragImageView","getTouchDownPoint" + "  dx = $touchDownX" + " ;  dy = $touchDownY")
        return PointF(touchDownX, touchDownY)
    }

    /**
     * Half the current size: a 120×80 view gives (60, 40).
     */
    fun getViewCenterPoint(): PointF {
        val centerX = width / 2f
        val centerY = height / 2f
        SELog.logDebug("DragImageView","getViewCenterPoint" + "  x = $centerX" + " ;  y = $centerY")
        return PointF(centerX, centerY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }

            // Outside a gesture, getTouchDownPoint therefore returns (0, 0).
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_OUTSIDE -> {
                touchDownX = 0f
                touchDownY = 0f
            }
        }
        return super.onTouchEvent(event)
    }
}
