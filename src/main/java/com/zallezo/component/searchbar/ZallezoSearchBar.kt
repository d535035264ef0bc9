/*
 * Only sets the orientation to horizontal, so children added to it are laid out in one row.
 */
package com.zallezo.component.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Search bar: a search icon, the text field and a close icon in one row.
 */
class ZallezoSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
