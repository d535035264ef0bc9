/*
 * Sizes a row from two dimension resources instead of shared constants and inflates nothing
 * itself; each measure pass reads both dimensions through getDimenPixelSize and passes the
 * rewritten specs to ConstraintLayout.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import com.zallezo.component.R
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault

class ZallezoListTL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val mainText: TextView
        get() = throw null!!

    val slider: ZallezoHorizontalSlider
        get() = throw null!!

    /**
     * Both resources are looked up on every pass; zallezo_list_tl_width feeds the width spec and
     * zallezo_list_height_220 feeds the height spec.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(context.getDimenPixelSize(R.dimen.zallezo_list_tl_width)),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(context.getDimenPixelSize(R.dimen.zallezo_list_height_220))
        )
    }
}
