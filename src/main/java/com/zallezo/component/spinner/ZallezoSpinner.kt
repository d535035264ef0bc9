/*
 * A custom View that fills its whole area with a MaterialShapeDrawable track and then draws the
 * default View content over it. Measuring forces an EXACTLY width, which getSpecSizeOrDefault
 * derives from the width spec and the previous value kept in selectedPosition. Height passes
 * through unchanged. One Int listener can be stored through setListener.
 */
package com.zallezo.component.spinner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.google.android.material.R
import com.zallezo.zui_common.ktx.getColorFromResource
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.getThemeColor
import com.zallezo.zui_common.ktx.makeExactMeasureSpec

class ZallezoSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Reported to accessibility services as the class name in place of android.view.View.
     */
    override fun getAccessibilityClassName(): CharSequence = "Dropdown Menu"

    private var listener:((Int) -> Unit)? = null

    /** The spinner's track, drawn behind it; the day/night pass sets its colour. */
    val trackDrawable = com.google.android.material.shape.MaterialShapeDrawable()

    /**
     * Set in onMeasure and then used as the exact measured width. It starts at 0, the same value
     * as NO_POSITION.
     */
    private var selectedPosition: Int = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getSpecSizeOrDefault receives the value stored by the last pass as its second argument,
        // so the result of this pass can depend on the previous measure.
        selectedPosition = getSpecSizeOrDefault(widthMeasureSpec, selectedPosition)
        // Width is EXACTLY selectedPosition; height follows the parent's spec.
        super.onMeasure(makeExactMeasureSpec(selectedPosition), heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        // The bounds are reset on every draw so the track follows the current size after any
        // relayout. It is drawn before super.onDraw so the View content lies on top of it.
        trackDrawable.setBounds(0, 0, width, height)
        trackDrawable.draw(canvas)
        super.onDraw(canvas)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        context.getThemeColor(R.attr.colorPrimary).takeIf { enabled }
            ?: context.getColorFromResource(com.zallezo.theme.R.color.primary_20)
    }

    fun setCallback(cb: ZallezoSpinnerCallback) {
    }

    /**
     * Replaces any earlier listener, so only one is held at a time.
     */
    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        // 刷新自身
        invalidate()
    }

    fun setTouchThrough(isTouchThrough: Boolean) {
    }

    fun setWindowType(windowType: Int) {
    }

    companion object {
        /**
         * Equal to the starting value of selectedPosition.
         */
        const val NO_POSITION: Int = 0
    }
}
