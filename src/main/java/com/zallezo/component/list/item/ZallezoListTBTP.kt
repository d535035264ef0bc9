/*
 * Builds its row children from a view binding when constructed and overrides measurement, handing
 * ConstraintLayout specs rewritten by makeExactMeasureSpecOrDefault instead of the parent's raw
 * ones.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListTextbuttonParatextLayoutItemBinding
import com.zallezo.component.list.itemSpacingMedium
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListTBTP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ZallezoListTextbuttonParatextLayoutItemBinding =
        ZallezoListTextbuttonParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This widens View's protected onMeasure to public; width falls back to listHeightMax and
     * height to itemSpacingMedium.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingMedium)
        )
    }
}
