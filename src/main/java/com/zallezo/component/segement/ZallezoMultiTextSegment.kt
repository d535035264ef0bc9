/*
 * Extends ZallezoTextSegment and maps its own colour properties onto the base's primaryColor,
 * secondaryColor, indicatorDrawable fill and backgroundDrawable stroke; numberTextBgColor is only
 * held.
 */
package com.zallezo.component.segement

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt

/**
 * Horizontal segment whose cells carry a number badge beside the text.
 */
class ZallezoMultiTextSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZallezoTextSegment(context, attrs, defStyleAttr, false) {

    companion object {
        @JvmStatic
        fun animateSelect(segment: ZallezoMultiTextSegment, from: Int, to: Int) {
            segment.select(from, to)
        }
    }

    var numberTextBgColor: ColorStateList = ColorStateList.valueOf(Color.GRAY)
    /**
     * Property initialisers bypass the setters, so these defaults do not reach the base until each
     * property is assigned.
     */
    @ColorInt
    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            primaryColor = value
        }
    @ColorInt
    var primaryTextColor: Int = Color.GRAY
        set(value) {
            field = value
            secondaryColor = value
        }
    @ColorInt
    var selectedBgColor: Int = Color.parseColor("#FF3A7BD5")
        set(value) {
            field = value
            indicatorDrawable.fillColor = ColorStateList.valueOf(value)
        }
    var borderColor: ColorStateList = ColorStateList.valueOf(Color.GRAY)
        set(value) {
            field = value
            // Each assignment strokes the background 2 px wide in the new colour.
            backgroundDrawable.setStroke(2f, value)
        }
}
