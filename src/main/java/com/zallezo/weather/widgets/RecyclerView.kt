/*
 * A RecyclerView that claims and drops every touch event while it is shifted vertically, so it
 * can't scroll until translationY returns to zero.
 */
package com.zallezo.weather.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class RecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : androidx.recyclerview.widget.RecyclerView(context, attrs) {

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (translationY != 0f) {
            return true
        }
        return super.onTouchEvent(e)
    }
}
