package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListTextTiptextIconLayoutItemBinding
import com.zallezo.component.list.itemSpacingSmall
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

/**
 * Row view whose width fallback is listHeightMax and whose height fallback is itemSpacingSmall.
 */
class ZallezoListTTI protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListTextTiptextIconLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ConstraintLayout sizes itself and its children from these adjusted specs instead of the
        // incoming ones.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingSmall)
        )
    }
}
