/*
 * A LinearLayout fixed to vertical orientation in its init, so its children stack top to bottom in
 * one column.
 */
package com.zallezo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Second level of the left menu: the entries of the selected first-level item, stacked.
 */
class ZallezoMenuSecondView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
