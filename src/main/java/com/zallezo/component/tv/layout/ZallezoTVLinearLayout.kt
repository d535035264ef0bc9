/*
 * A LinearLayout that draws a static, non-animated focus border at full opacity whenever focus is
 * on it or any descendant, with an adjustable corner radius.
 */
package com.zallezo.component.tv.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable

class ZallezoTVLinearLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {

    /* 焦点动画边框填充值 */
    private val focusBorderDrawable = lazy {
        // Disables animation, cancels any running alpha animators and sets the alpha to 0xFF, so
        // the border is always fully visible when drawn.
        ZallezoTVFocusedBorderDrawable(this).apply {
            animationEnabled = false
            if (alphaAddAnim.isRunning) {
                alphaAddAnim.cancel()
            }
            if (alphaSubAnim.isRunning) {
                alphaSubAnim.cancel()
            }

            alpha = 0xFF
            hostView.invalidate()
        }
    }
    private val focusDrawable: ZallezoTVFocusedBorderDrawable by focusBorderDrawable

    init {
        setWillNotDraw(false)
        setDefaultFocusHighlightEnabled(false)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The border has no focus listener; it depends on hasFocus at draw time.
        if (hasFocus()) {
            focusDrawable.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        focusDrawable.setBounds(0, 0, w, h)
    }

    /**
     * Invalidating the host makes the new radius appear on the next draw.
     */
    fun setOuterRadius(radius: Float) {
        focusDrawable.cornerRadius = radius
        focusDrawable.hostView.invalidate()
    }
}
