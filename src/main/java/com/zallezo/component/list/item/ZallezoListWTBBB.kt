/*
 * Inflates its row layout into this ConstraintLayout when constructed and overrides measurement,
 * so both incoming specs pass through makeExactMeasureSpecOrDefault before the children are
 * measured.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonLayoutItemBinding
import com.zallezo.component.list.itemWidthStandard
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListWTBBB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextToggleButtonLayoutItemBinding =
        ZallezoListSwitchTextToggleButtonLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The width spec takes listHeightMax and the height spec takes itemWidthStandard, the same
     * pair used by ZallezoListWTIL and ZallezoListWTIS.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthStandard)
        )
    }
}
