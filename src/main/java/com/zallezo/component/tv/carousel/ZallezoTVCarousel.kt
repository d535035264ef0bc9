/*
 * A View that keeps an item count and a clamped selected index, and measures itself at an exact
 * height of 0. Its width is exact too, taken from the width spec through sizeOrDefault with the
 * last measured width as the default.
 */
package com.zallezo.component.tv.carousel

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.zallezo.zui_common.tv.ktx.exactMeasureSpec
import com.zallezo.zui_common.tv.ktx.sizeOrDefault

class ZallezoTVCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var itemCount: Int = 0

    var selectIndex = 0
        /**
         * Clamps the value into 0..itemCount-1, so with itemCount 5 a value of 7 becomes 4 and -3
         * becomes 0. With itemCount 0 the upper clamp stores -1, and the next assignment then
         * requests layout and redraw.
         */
        private set(value) {
            var newValue = value
            if (newValue <= 0) newValue = 0
            if (newValue > itemCount - 1) newValue = itemCount - 1
            if (field == -1) {
                requestLayout()
                invalidate()
            }
            field = newValue
        }

    private var carouselWidth: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The save and restore pair keeps any canvas changes made for items inside the loop from
        // carrying past this draw.
        canvas.save()
        for (index in 0 until itemCount) {

        }
        canvas.restore()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        carouselWidth = widthMeasureSpec.sizeOrDefault(carouselWidth)
        super.onMeasure(
            carouselWidth.exactMeasureSpec,
            0.exactMeasureSpec
        )
    }


    fun setCount(number: Int) {
        // Only stores the count; selectIndex is clamped against it on its next assignment.
        itemCount = number
    }

    fun setIndex(i: Int) {
        invalidate()
    }

}
