/*
 * A switch list item with a row of four toggle buttons, all taken from the inherited binding. The
 * item may intercept only touches well above the button row, so gestures on or near the buttons
 * reach them, and applyTheme passes a color refresh to all four.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getViewBounds

class SwitchListItemWithToggleButtons4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchListItem(context, attrs) {
    /**
     * Passes every event on unchanged; where a gesture ends up is still decided by the
     * interception rule below.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        return super.dispatchTouchEvent(event)
    }
    /**
     * Each button is looked up in the binding on first access and then cached for the life of the
     * view.
     */
    val toggleButton1: ZallezoToggleButton by lazy { binding.toggleButtons.toggleButton1 }
    val toggleButton2: ZallezoToggleButton by lazy { binding.toggleButtons.toggleButton2 }
    val toggleButton3: ZallezoToggleButton by lazy { binding.toggleButtons.toggleButton3 }
    val toggleButton4: ZallezoToggleButton by lazy { binding.toggleButtons.toggleButton4 }
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * With the first button's top at 200 and zallezo_list_top at 24, a touch at y 170 may be
     * intercepted, while one at y 176 or lower goes to the buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The first button's top marks the row; only touches more than zallezo_list_top above it may
        // be intercepted, and everything below goes to the buttons.
        return if (ev.y < toggleButton1.getViewBounds().top - context.getDimenPixelSize(R.dimen.zallezo_list_top
            )
        ) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * A button that has not been read yet is created by its lazy delegate here before its colors
     * are refreshed.
     */
    override fun applyTheme() {
        toggleButton1.refreshColors()
        toggleButton2.refreshColors()
        toggleButton3.refreshColors()
        toggleButton4.refreshColors()
    }
}
