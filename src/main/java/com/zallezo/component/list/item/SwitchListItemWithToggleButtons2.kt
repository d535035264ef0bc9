package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getViewBounds

/**
 * Switch list item with a row of two toggle buttons.
 */
class SwitchListItemWithToggleButtons2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchListItem(context, attrs) {
    val toggleButton1: ZallezoToggleButton by lazy { binding.toggleButtons.toggleButton1 }
    val toggleButton2: ZallezoToggleButton by lazy { binding.toggleButtons.toggleButton2 }
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepts only above a line zallezo_list_top pixels over the first button's top; with a
        // top of 120 and a dimen of 20, only y below 100 is intercepted, and the buttons handle
        // the rest.
        return if (ev.y < toggleButton1.getViewBounds().top - context.getDimenPixelSize(R.dimen.zallezo_list_top
            )
        ) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Both buttons re-read their colors when the theme changes.
     */
    override fun applyTheme() {
        toggleButton1.refreshColors()
        toggleButton2.refreshColors()
    }
}
