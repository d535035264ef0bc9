/*
 * Extends the shared list item with a toggle button that comes from its inflated layout.
 */
package com.zallezo.component.list.hmi

import android.content.Context
import android.util.AttributeSet
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.list.item.ListItem

/**
 * ZallezoToggleButtonListItem
 *
 * A list item holding a [ZallezoToggleButton].
 */
class ZallezoToggleButtonListItem(context: Context, attrs: AttributeSet?) : ListItem(context, attrs) {
    /**
     * Looked up again on every read rather than cached, and throws if the layout has no
     * R.id.button child.
     */
    val mButton: ZallezoToggleButton
        get() = findViewById<ZallezoToggleButton>(R.id.button)!!
}
