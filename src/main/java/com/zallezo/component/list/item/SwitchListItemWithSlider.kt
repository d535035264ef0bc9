/*
 * A switch list item that also holds a horizontal slider and leaves every touch that lands inside
 * the slider's bounds to the slider. Interception and the item's own touch handling test the same
 * slider rectangle, so the item reacts only to touches outside it.
 */
package com.zallezo.component.list.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getViewBounds

class SwitchListItemWithSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchListItem(context, attrs) {

    /**
     * Read from the inherited binding on every access rather than stored in a field.
     */
    val slider: ZallezoHorizontalSlider
        get() = binding.slider
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (slider.getViewBounds().contains(ev.x.toInt(), ev.y.toInt())) {
            // Touches inside the slider are left to the slider
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false reports the event as unhandled, so the base class's click and
        // pressed-state handling never runs for touches on the slider.
        if (slider.getViewBounds().contains(event.x.toInt(), event.y.toInt())) {
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun applyTheme() {
    }
}
