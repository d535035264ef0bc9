/*
 * Builds its child views from a view binding at construction and adjusts both measure specs on
 * each pass before ConstraintLayout measures, so its size rests on the fallbacks passed in
 * onMeasure.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextButtonLayoutItemBinding
import com.zallezo.component.list.itemWidthMax
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListWTBBBB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextButtonLayoutItemBinding =
        ZallezoListSwitchTextButtonLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The height spec falls back to itemWidthMax and the width spec to listHeightMax; super then
     * sets the measured size from those specs.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthMax)
        )
    }
}
