/*
 * Adds an extension to the toggle button that, once layout has given the button a width, pins a
 * drawable to its right edge on the view overlay so that the button's own layout stays as it is.
 */
package com.zallezo.component.toggle

import android.util.Log
import androidx.core.content.ContextCompat
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getViewBounds
import com.zallezo.zui_common.ktx.waitForWidth

/**
 * Once the button has a width, draws an icon vertically centred at its right edge as an overlay.
 */
fun ZallezoToggleButton.addRightIcon() {
    waitForWidth {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_toggle_button_right)?.mutate()!!
        val rect = getViewBounds()
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val offset = 0
        // The icon is placed flush against the right edge. For example, with a 200-wide view and a
        // 24-wide icon, left is 176 and right is 200; the vertical centring below gives top 12 for
        // a 48-high view and a 24-high icon.
        val left = rect.width() - (width + offset)
        val right = rect.width() - offset
        val top: Int = (rect.height() - height) / 2
        Log.i("rect","left ${this.left} top ${this.top} bottom${this.bottom}  right${this.right} ")
        drawable.setBounds(left, top, right, top + height)
        overlay.add(drawable)
    }
}
