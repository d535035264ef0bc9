package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextIconSliderLayoutItemBinding
import com.zallezo.component.list.itemWidthStandard
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

/**
 * Row view whose width fallback is listHeightMax and whose height fallback is itemWidthStandard.
 */
class ZallezoListWTIL protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListSwitchTextIconSliderLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against the adjusted specs, so both fallbacks also bound their
        // constraints.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthStandard)
        )
    }
}
