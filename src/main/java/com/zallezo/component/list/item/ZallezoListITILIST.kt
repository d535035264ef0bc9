/*
 * A ConstraintLayout list row that inflates ZallezoListIconTextIconlistLayoutItemBinding into
 * itself once, at construction, and exposes the binding so callers can fill its views. Measuring
 * does nothing beyond rewriting both incoming specs before ConstraintLayout lays out the children.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListIconTextIconlistLayoutItemBinding
import com.zallezo.component.list.itemSpacingSmall
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListITILIST constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val binding: ZallezoListIconTextIconlistLayoutItemBinding

    init {
        // This view is passed as the parent, so the inflated views are added as its children.
        binding = ZallezoListIconTextIconlistLayoutItemBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs go through makeExactMeasureSpecOrDefault, with listHeightMax as the width
        // default and itemSpacingSmall as the height default.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingSmall),
        )
    }
}
