package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextButtonLayoutItemBinding
import com.zallezo.component.list.itemWidthMax
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

/**
 * Row view whose width fallback is listHeightMax and whose height fallback is itemWidthMax.
 */
class ZallezoListWTBBBB protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListSwitchTextButtonLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ConstraintLayout measures itself and its children against these adjusted specs, not the
        // raw parent specs.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthMax)
        )
    }
}
