package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextLayoutItemBinding

/**
 * The sibling rows pass fallback sizes to ConstraintLayout in onMeasure; this one passes no such
 * values.
 */
class ZallezoListWTP protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListSwitchTextParatextLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        throw null!!
    }
}
