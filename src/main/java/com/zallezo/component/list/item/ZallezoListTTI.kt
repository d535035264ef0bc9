/*
 * Constructs its row children once through a view binding and customises only measuring, where
 * both incoming specs are rewritten by makeExactMeasureSpecOrDefault before ConstraintLayout
 * resolves its constraints.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListTextTiptextIconLayoutItemBinding
import com.zallezo.component.list.itemSpacingSmall
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListTTI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListTextTiptextIconLayoutItemBinding =
        ZallezoListTextTiptextIconLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Width uses listHeightMax as its fallback and height uses itemSpacingSmall; removing the
     * super call would leave no measured dimension set.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingSmall)
        )
    }
}
