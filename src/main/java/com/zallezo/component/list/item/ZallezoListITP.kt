/*
 * A ConstraintLayout list row that inflates ZallezoListIconTextParatextLayoutItemBinding into
 * itself once, at construction, and exposes the binding so callers can fill its views. Measuring
 * only rewrites both incoming specs, with a medium height default, before ConstraintLayout lays
 * out the children.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListIconTextParatextLayoutItemBinding
import com.zallezo.component.list.itemSpacingMedium
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListITP constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: ZallezoListIconTextParatextLayoutItemBinding

    init {
        // This view is passed as the parent, so the inflated views become its children.
        binding =
            ZallezoListIconTextParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs go through makeExactMeasureSpecOrDefault, with listHeightMax as the width
        // default and itemSpacingMedium as the height default.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingMedium),
        )
    }
}
