/*
 * Inflates its row layout straight into this horizontal LinearLayout and binds to the resulting
 * children, so callers reach the inflated views through binding.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoSwitchLayoutBinding

/**
 * A switch with its text, an info icon and a tip, in one row.
 */
class ZallezoSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ZallezoSwitchLayoutBinding

    init {
        orientation = HORIZONTAL
        // The two-argument inflate attaches the layout to this view; bind looks its views up here,
        // so it must come after.
        LayoutInflater.from(context).inflate(R.layout.zallezo_switch_layout, this)
        binding = ZallezoSwitchLayoutBinding.bind(this)
    }
}
