package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonLayoutItemBinding
import com.zallezo.component.list.itemWidthStandard
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

/**
 * Row view whose width fallback is listHeightMax and whose height fallback is itemWidthStandard.
 */
class ZallezoListWTBBB protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListSwitchTextToggleButtonLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each axis is adjusted separately; the height uses a width constant, so changing
        // itemWidthStandard alters this row's height.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthStandard)
        )
    }
}
