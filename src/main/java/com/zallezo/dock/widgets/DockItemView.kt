/*
 * A RelativeLayout for dock items that lets TouchClickHelper consume touches first and falls back
 * to RelativeLayout's handling otherwise. It logs each window focus change.
 */
package com.zallezo.dock.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.zallezo.common.widgets.helper.TouchClickHelper

class DockItemView : RelativeLayout {
    private val tag = "DockItemView"
    private val touchHelper = TouchClickHelper(tag)

    /**
     * Declares only the (context, attrs) constructor used when inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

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
