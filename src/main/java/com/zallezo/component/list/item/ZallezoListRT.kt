/*
 * A radio list row that inflates ZallezoListRadioLayoutItemBinding into itself and keeps every
 * touch for itself, so its children never receive a gesture. Checking changes only the radio's
 * selected state, and enabling or disabling reaches the children as well as dimming the text.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListRadioLayoutItemBinding
import com.zallezo.component.list.itemSpacingSmall
import com.zallezo.component.list.listHeightMax
import com.zallezo.zui_common.ktx.makeExactMeasureSpecOrDefault
import com.zallezo.zui_common.ktx.setChildrenEnabled

class ZallezoListRT constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: ZallezoListRadioLayoutItemBinding

    init {
        binding = ZallezoListRadioLayoutItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Returning true even for the first down sends the whole gesture to this row's own
     * onTouchEvent, so the radio and text never handle touches themselves.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs go through makeExactMeasureSpecOrDefault, with listHeightMax as the width
        // default and itemSpacingSmall as the height default.
        super.onMeasure(
            widthMeasureSpec.makeExactMeasureSpecOrDefault(listHeightMax),
            heightMeasureSpec.makeExactMeasureSpecOrDefault(itemSpacingSmall),
        )
    }

    /**
     * The checked state is shown only through the radio's selected state.
     */
    fun setChecked(check: Boolean) {
        binding.radioButton.isSelected = check
    }

    /**
     * setChildrenEnabled carries the flag to the children, and only the text's alpha changes here:
     * 0.4 when enabled is false and 1.0 when it is true.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setChildrenEnabled(enabled)
        val alpha = if (enabled) 1.0f else 0.4f
        binding.textView.alpha = alpha
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
