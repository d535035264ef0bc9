/*
 * A FrameLayout that paints a rounded MaterialShapeDrawable with 24-pixel corners behind its
 * content, filled with a colour resolved from a theme attribute.
 */
package com.zallezo.component.card

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.zui_common.ktx.getThemeColorStateList

/**
 * A frame drawn on a rounded card whose colour comes from the theme attribute [cardColorAttr].
 */
class ZallezoFrameCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @AttrRes
    var cardColorAttr: Int = com.google.android.material.R.attr.colorSurface

    /**
     * The fill is resolved once, here, while the view is being built, from the value cardColorAttr
     * holds at that moment.
     */
    val cardDrawable = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(24f))
        .apply { fillColor = context.getThemeColorStateList(cardColorAttr) }

    init {
        // A ViewGroup skips onDraw by default, and this call is what lets the card be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are reset on every draw, so the card follows the view's current size, and drawing
        // before super.onDraw puts it beneath the rest.
        cardDrawable.setBounds(0, 0, width, height)
        cardDrawable.draw(canvas)
        super.onDraw(canvas)
    }
}
