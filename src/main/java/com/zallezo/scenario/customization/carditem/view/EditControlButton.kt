/*
 * Button that logs its touch down and up positions and its window focus changes, and lets one
 * caller hook the moment a finger lifts.
 */
package com.zallezo.scenario.customization.carditem.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class EditControlButton(context: Context, attrs: AttributeSet) : AppCompatButton(context,attrs) {

    private val logTag = "EditControlButton"
    private var touchUpCallback: ((View) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i(logTag, "touch down--->[${event.x}, ${event.y}]")
            }

            // The hook runs on every up, inside or outside the button. It runs before super
            // processes the up, which is where a button's click is triggered.
            MotionEvent.ACTION_UP -> {
                Log.i(logTag, "touch up--->[${event.x}, ${event.y}]")
                touchUpCallback?.invoke(this)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.i(logTag, "window focus changed--->$hasWindowFocus")
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setOnTouchUpCallback(action: (View) -> Unit) {
        touchUpCallback = action
    }
}
