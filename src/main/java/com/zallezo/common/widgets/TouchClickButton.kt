/*
 * Button that hands each touch event to a TouchClickHelper first. It falls back to normal button
 * handling only when the helper does not consume the event, and it logs window focus changes.
 */
package com.zallezo.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import com.zallezo.common.widgets.helper.TouchClickHelper

/**
 * classDescribe：点击触摸类Button，
 */
class TouchClickButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    /**
     * Serves both as the log tag and as the helper's constructor argument.
     */
    private val tag = "EditControlButton"

    val touchHelper = TouchClickHelper(tag)
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(touchHelper.handleTouch(event,this)){
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.i(tag, "window focus changed--->$hasWindowFocus")
    }

}
