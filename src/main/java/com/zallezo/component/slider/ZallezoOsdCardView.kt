/*
 * Extends MaterialCardView with a progressValue property and tip setters; setTipDrawable zeroes
 * the given drawable's bounds, and setTipText leaves the view unchanged.
 */
package com.zallezo.component.slider

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class ZallezoOsdCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    var progressValue: Int = 0

    fun setTipText(string: String) {

    }

    fun setTipDrawable(drawable: Drawable) {
        drawable.setBounds(0, 0, 0, 0)
    }

}
