/*
 * Inflates its row layout at construction and overrides both stages of view sizing: measuring
 * rewrites the parent specs with makeExactMeasureSpecOrDefault, while layout is overridden but
 * left to ConstraintLayout unchanged.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding
import com.zallezo.component.list.itemWidthWide
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListWTPIS @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding =
        ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Forwards every argument to ConstraintLayout untouched, so children are placed exactly by
     * their constraints; any added positioning would need to follow this call to take effect.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The fallbacks are listHeightMax for width and itemWidthWide for height.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemWidthWide)
        )
    }
}
