/*
 * A touch delegate without bounds or a target view, whose touch handler consumes no event.
 */
package com.zallezo.zui_common.touch

import android.view.MotionEvent
import android.view.TouchDelegate

internal class TouchDelegateComposite protected constructor() : TouchDelegate(null, null) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        return false
    }
}
