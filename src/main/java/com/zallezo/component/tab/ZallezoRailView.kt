/*
 * A LinearLayout switched to vertical orientation on construction, stacking its children top to
 * bottom.
 */
package com.zallezo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Vertical rail of navigation entries.
 */
class ZallezoRailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
