/*
 * A LinearLayout set to horizontal orientation on construction, so the children placed in it sit
 * side by side in one row.
 */
package com.zallezo.component.timer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A time of day as number pickers side by side, as its layout puts them in.
 */
class ZallezoTimerGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }
}
