package com.zallezo.scenario.customization.carditem.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 统计触摸点数量，用于判断是否多指触摸
 */
internal class CustomizeConstraintLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val logTag = "CustomizeConstraintLayout"

    /**
     * Starts at 1 for the primary pointer. Secondary pointer down and up change it, and a new
     * gesture or a cancel resets it to 1, so it tracks how many fingers are on the layout.
     */
    private var touchPointerCount = 1

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val actionMasked = ev?.actionMasked
        //5:ACTION_POINTER_1_DOWN 非主触摸点按下
        if (actionMasked != null && actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            touchPointerCount++
        } else if (actionMasked != null && actionMasked == MotionEvent.ACTION_POINTER_UP) {//6: ACTION_POINTER_1_UP 非主触摸点抬起
            touchPointerCount--
        } else if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_CANCEL) {
            touchPointerCount = 1
        }
        // The count is updated before super dispatches, so children handling this event already
        // see the new value.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True while more than one pointer is down, as counted in dispatchTouchEvent.
     */
    fun isMultiFinger(): Boolean {
        Log.d(logTag, "isMultiFinger: touchPointer = $touchPointerCount")
        return touchPointerCount > 1
    }
}
