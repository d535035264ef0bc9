/*
 * An AppCompatImageButton whose touch events go to TouchClickHelper first. The button's own touch
 * handling runs only when the helper does not consume the event, and window focus changes are
 * logged.
 */
package com.zallezo.dock.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton
import com.zallezo.common.widgets.helper.TouchClickHelper

class DockEditButton : AppCompatImageButton {

    private val tag = "DockEditButton"
    private val touchHelper = TouchClickHelper(tag)

    /**
     * Only the inflation constructor exists, so this button is built from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (touchHelper.handleTouch(event, this)) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.i(tag, "window focus changed--->$hasWindowFocus")
    }
}
