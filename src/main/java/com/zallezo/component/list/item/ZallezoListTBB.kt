package com.zallezo.component.list.item

import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding
import com.zallezo.component.list.itemWidthXWide
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

/**
 * Row view whose measured width falls back to listHeightMax and whose height falls back to
 * itemWidthXWide.
 */
class ZallezoListTBB protected constructor() : ConstraintLayout(null, null) {

    val binding: ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding
        get() = throw null!!

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ConstraintLayout measures itself and its children against these adjusted specs, not the
        // raw parent specs.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthXWide)
        )
    }
}
