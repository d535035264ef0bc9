/*
 * Draws the base segment and then, if betaVisible is set and a betaDrawable exists, draws that
 * drawable on top in a betaWidth × betaHeight box at the top-right corner. Colour properties
 * forward to the base: selectedColor to primaryColor, and indicatorColor to the indicator's fill.
 */
package com.zallezo.component.segement

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Horizontal text segment. It can show a "beta" badge at its top end and a flag mark.
 */
class ZallezoSegementHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZallezoTextSegment(context, attrs, defStyleAttr, false) {

    companion object {
        /** Slides the indicator of [segement] from cell [from] to cell [to]. */
        @JvmStatic
        fun animateSelect(segement: ZallezoSegementHorizontal, from: Int, to: Int) {
            segement.select(from, to)
        }
    }

    var betaDrawable: Drawable? = null
    /**
     * Size in px of the beta box; left at 0, the box is empty and nothing shows.
     */
    var betaWidth = 0
    var betaHeight = 0
    var betaVisible = false

    val flagDrawable = MaterialShapeDrawable().apply {
        fillColor = ColorStateList.valueOf(Color.parseColor("#FFF88650"))
    }

    /**
     * Property initialisers bypass the setters, so these defaults do not reach the base until each
     * property is assigned.
     */
    @ColorInt
    var selectedColor: Int = Color.WHITE
        set(value) {
            field = value
            primaryColor = value
        }
    var selectedIndicatorColor: ColorStateList = ColorStateList.valueOf(Color.parseColor("#FF3A7BD5"))
    var indicatorColor: ColorStateList = ColorStateList.valueOf(Color.parseColor("#FF3A7BD5"))
        set(value) {
            field = value
            indicatorDrawable.fillColor = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val beta = betaDrawable
        if (betaVisible && beta != null) {
            // Drawn after super, so it lies on top of the texts; its place is computed from width,
            // so it stays at the right edge whatever the layout direction.
            beta.setBounds(width - betaWidth, 0, width, betaHeight)
            beta.draw(canvas)
        }
    }
}
