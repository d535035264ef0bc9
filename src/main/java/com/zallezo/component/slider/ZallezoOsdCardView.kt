package com.zallezo.component.slider

import android.graphics.drawable.Drawable
import com.google.android.material.card.MaterialCardView

class ZallezoOsdCardView protected constructor() : MaterialCardView(null, null) {

    /**
     * Plain stored value: setting it does not redraw the card.
     */
    var progressValue: Int = 0

    fun setTipText(string: String) {

    }

    fun setTipDrawable(drawable: Drawable) {
        drawable.setBounds(0, 0, 0, 0)
    }

}
