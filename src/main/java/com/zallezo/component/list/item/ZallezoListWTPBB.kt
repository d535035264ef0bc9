package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
import com.zallezo.component.list.itemWidthWide
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

/**
 * Row view whose width fallback is listHeightMax and whose height fallback is itemWidthWide.
 */
class ZallezoListWTPBB protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each axis is adjusted separately; the height uses a width constant, so changing
        // itemWidthWide alters this row's height.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthWide)
        )
    }
}
