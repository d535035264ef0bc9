/*
 * Draws a rounded scroll-bar thumb as two layers: a dimmed filled shape, then a focus-border
 * drawable painted over it in the same rectangle. The rectangle's height comes from a dimension
 * resource and stays fixed. Its width starts from another resource and then follows the view's
 * laid-out width. Both drawables are built lazily, so their colours and corner sizes are fixed at
 * the first onDraw. With a null context, all three dimensions fall back to zero.
 */
package com.zallezo.component.tv.scroll

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.component.tv.R
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable
import com.zallezo.component.tv.extention.dimmedSecondaryContainerColor
import com.zallezo.component.tv.getFocusBorderPadding
import com.zallezo.component.tv.interfaces.IZallezoTVComponentAnimate
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.px
import com.zallezo.zui_common.tv.tool.ZuiAppTool

open class ZallezoTVScrollBar(context: Context?, attrs: AttributeSet?) :
    View(context, attrs), IZallezoTVComponentAnimate {
    /**
     * onSizeChanged replaces this with the laid-out width, so the resource value only applies to
     * draws before the first layout.
     */
    private var barWidth: Int =
        if (context != null) {
            context.dimenPixelSize(R.dimen.zallezo_dialog_scroll_bar_width)
        } else {
            0
        }

    /**
     * Never updated, so a taller or shorter view still draws a bar of this height from its top
     * edge.
     */
    private val barHeight: Int =
        if (context != null) {
            context.dimenPixelSize(R.dimen.zallezo_dialog_scroll_bar_height)
        } else {
            0
        }

    private val cornerRadius: Float =
        if (context != null) {
            context.dimenPixelSize(R.dimen.zallezo_dialog_scroll_bar_raidus).toFloat()
        } else {
            0F
        }

    /**
     * A rounded fill inset by getFocusBorderPadding on every side, which leaves room for the
     * border drawn over it.
     */
    private val backgroundBarDrawable: InsetDrawable? by lazy {
        val drawable = MaterialShapeDrawable()
        drawable.setCornerSize(cornerRadius)
        drawable.setFillColor(ColorStateList.valueOf(dimmedSecondaryContainerColor()))
        InsetDrawable(drawable, getFocusBorderPadding())
    }

    private val edgeBarDrawable by lazy {
        val drawable = ZallezoTVFocusedBorderDrawable(this)
        // The border radius is the bar radius plus this distance, e.g. 8 + 4 = 12, so the border's
        // corners are wider than the fill's. 4.px is used when no current application is
        // available.
        val padding: Float =
            (ZuiAppTool.currentApplication()?.dimenPixelSize(com.zallezo.theme.tv.R.dimen.zallezo_tv_inner_outer_distance)
                ?: 4.px).toFloat()

        drawable.cornerRadius = cornerRadius + padding
        drawable.hostView.invalidate()
        drawable
    }

    init {
        ViewActionRunnable(this, 4)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backgroundBarDrawable?.setBounds(0, 0, barWidth, barHeight)
        backgroundBarDrawable?.draw(canvas)

        edgeBarDrawable.setBounds(0, 0, barWidth, barHeight)
        edgeBarDrawable.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        barWidth = w
    }

    companion object
}
