/*
 * Reuses the shared text segment with its vertical flag set, so cells stack top to bottom, and
 * after the base drawing paints a stroked, transparent-filled shape over the whole view. Assigning
 * the selected or unselected text colour list copies its default colour into the base primaryColor
 * or secondaryColor, which the base drawing reads.
 */
package com.zallezo.component.segement

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Vertical text segment: cells stacked top to bottom, with an outline around the whole.
 */
class ZallezoSegementVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZallezoTextSegment(context, attrs, defStyleAttr, true) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    @ColorInt
    var selectedBackgroundColor: Int = Color.parseColor("#33383A3D")
    var selectedTextColor: ColorStateList = ColorStateList.valueOf(Color.WHITE)
        set(value) {
            field = value
            // Only the default colour reaches the drawing; the initial value skips this setter but
            // equals the base default.
            primaryColor = value.defaultColor
        }
    var unselectedTextColor: ColorStateList = ColorStateList.valueOf(Color.GRAY)
        set(value) {
            field = value
            secondaryColor = value.defaultColor
        }
    @ColorInt
    var textColor: Int = Color.GRAY
    @ColorInt
    var disabledTextColor: Int = Color.DKGRAY

    val strokeDrawable = MaterialShapeDrawable().apply {
        fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
        setStroke(2f, Color.parseColor("#FFF88650"))
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn after super so the outline lies over background, indicator and texts; bounds are
        // reset each frame to follow size changes.
        super.onDraw(canvas)
        strokeDrawable.setBounds(0, 0, width, height)
        strokeDrawable.draw(canvas)
    }
}
