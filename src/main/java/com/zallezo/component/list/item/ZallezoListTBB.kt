/*
 * Puts a generated view binding's row layout into this ConstraintLayout when constructed, then
 * reworks both incoming specs with makeExactMeasureSpecOrDefault on each measure pass before
 * ConstraintLayout measures its children.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding
import com.zallezo.component.list.itemWidthXWide
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListTBB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding =
        ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Width gets listHeightMax and height gets itemWidthXWide as the fallback value; super must
     * run because it sets the measured size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthXWide)
        )
    }
}
