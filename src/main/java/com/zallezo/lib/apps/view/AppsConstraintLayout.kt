/*
 * Lays out children like a ConstraintLayout but keeps touch handling to a single pointer: when a
 * second finger goes down or lifts, the children receive a cancel instead, and the event is
 * reported as unhandled.
 */
package com.zallezo.lib.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class AppsConstraintLayout(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN
            || ev.actionMasked == MotionEvent.ACTION_POINTER_UP
        ) { // 多指触控事件，只接受第一指
            val originAction = ev.action
            // The recursive call takes the else branch as a cancel, and the action is then
            // restored so the caller's event object is unchanged.
            ev.action = MotionEvent.ACTION_CANCEL
            dispatchTouchEvent(ev)
            ev.action = originAction
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }
}
