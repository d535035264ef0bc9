/*
 * Holds a progress bar and an icon view in a ConstraintLayout; both are built lazily on first
 * access. While this layout has focus, D-pad left and right key-downs step the bar's
 * progressValue. That setter posts the update, so the bar clamps the result to its range.
 */
package com.zallezo.component.tv.slider

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVOSDProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    context, attrs
) {

    val mOSDProgressBar: ZallezoTVProgressBar by lazy { ZallezoTVProgressBar(context) }
    val mOSDIconView: ShapeableImageView by lazy {
        ShapeableImageView(context, null).apply {
            id = generateViewId()
        }
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN && hasFocus()) {
            logInfo("OSD 减少: ${mOSDProgressBar.progressValue}")
            // Reads the last applied value and posts that value minus one. Presses made before
            // that post runs all read the same value.
            mOSDProgressBar.progressValue --
            true
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN && hasFocus()) {
            logInfo("OSD 增加: ${mOSDProgressBar.progressValue}")
            mOSDProgressBar.progressValue ++
            true
        } else super.dispatchKeyEvent(event)
    }
}
