package com.zallezo.common.widgets.helper

import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View

class TouchClickHelper constructor(tagView: String) {
    private val tag = "[TouchClickHelper-$tagView]"
    private var clickPrepared = false
    private val hitRect = Rect()

    /**
     * Returns true for down, move and up so this view keeps getting the rest of the gesture. Any
     * other action returns false and leaves the state unchanged.
     */
    fun handleTouch(event: MotionEvent, view: View): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i(tag, "touch down--->[${event.x}, ${event.y}]")
                view.isPressed = true
                hitRect.set(0, 0, 0, 0)
                // The rect is moved into screen coordinates, so MOVE tests rawX/rawY and not the
                // view-local x/y. It is cleared first so a view with no visible part gets an empty
                // rect, and the first move then cancels the click.
                view.getGlobalVisibleRect(hitRect)
                val onScreen = IntArray(2)
                val inWindow = IntArray(2)
                view.getLocationOnScreen(onScreen)
                view.getLocationInWindow(inWindow)
                hitRect.offset(onScreen[0] - inWindow[0], onScreen[1] - inWindow[1])
                clickPrepared = true
            }
            MotionEvent.ACTION_MOVE -> {
                val pointInRect =
                    hitRect.contains(event.rawX.toInt(), event.rawY.toInt())
                // Once the finger leaves the rect the click stays cancelled, even if it comes back
                // in.
                clickPrepared = clickPrepared && pointInRect
                if (!pointInRect) {
                    view.isPressed = false
                }
            }
            MotionEvent.ACTION_UP -> {
                Log.i(tag, "touch up--->[${event.x}, ${event.y}], prepareClick = $clickPrepared")
                if (clickPrepared) {
                    view.isPressed = false
                    view.performClick()
                    clickPrepared = false
                }
            }
            else -> return false
        }
        return true
    }
}
