package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListRadioButtonLayoutBinding
import com.zallezo.component.list.itemSpacingSmall
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.getViewBounds
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault
import com.zallezo.zui_common.ktx.setChildrenEnabled

class ZallezoListRTBB constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: ZallezoListRadioButtonLayoutBinding

    init {
        binding = ZallezoListRadioButtonLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs go through makeExactMeasureSpecOrDefault, with listHeightMax as the width
        // default and itemSpacingSmall as the height default.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingSmall),
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touches above the card's top are never intercepted and stay with the children; at
        // or below it, interception happens only if the base class also asks for it.
        return (ev.y >= binding.zallezoListItemCard.getViewBounds().top) && super.onInterceptTouchEvent(ev)
    }

    fun setChecked(check: Boolean) {
        // The card and the radio are set together so their selected states always match.
        binding.zallezoListItemCard.isSelected = check
        binding.zallezoListItemRadio.isSelected = check
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children follow the row's enabled state, and the title dims to 40% when disabled.
        setChildrenEnabled(enabled)
        val alpha = if (enabled) 1.0f else 0.4f
        binding.zallezoListItemText.alpha = alpha
    }
}
