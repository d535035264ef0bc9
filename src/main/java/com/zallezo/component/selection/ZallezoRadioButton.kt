/*
 * A radio-style control on the shared base, sized from the same check-box dimensions as
 * ZallezoCheckBox and forced to that exact size when measured. It reports itself to accessibility
 * as a radio. The deprecated lambda listener is reached through a bridge registered in init.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.makeExactMeasureSpec

/**
 * [HMI3.5Spec]
 *
 * RadioButton单选按钮样式
 */
open class ZallezoRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoInnerBaseCheckBox(context, attrs) {
    /**
     * Stays null until the deprecated setter runs; until then the bridge skips the call.
     */
    private var checkedListener: ((View, Boolean) -> Unit)? = null

    /**
     * Runs in the base constructor before this class's init, so it returns a constant style.
     */
    final override fun getChildStyleRes() = R.style.ZallezoRadioButton

    /**
     * True turns on the press scale spring; because the base toggle is final and flips the state,
     * clicking a checked radio unchecks it unless a click controller is set.
     */
    final override fun isCheckBoxStyle() = true

    @JvmField
    protected var buttonWidth: Int

    @JvmField
    protected var buttonHeight: Int

    final override fun getButtonHeight() = buttonHeight
    final override fun getButtonWidth() = buttonWidth

    override fun getAccessibilityClassName(): CharSequence {
        return "Radio"
    }

    /**
     * Uses the check-box dimensions, so a radio starts at the same size as ZallezoCheckBox.
     */
    init {
        buttonWidth = context.getDimenPixelSize(R.dimen.zallezo_check_box_width)
        buttonHeight = context.getDimenPixelSize(R.dimen.zallezo_check_box_height)
        // The bridge is stored in the base mInnerSupperSwitchListener; registering an
        // OnCheckedChangeListener later replaces it.
        super.setOnCheckedChangeListener { view, checked ->
            checkedListener?.invoke(view, checked)
        }
    }

    /**
     * The resolved size is stored back as the next default and then measured as exact.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        buttonWidth = getSpecSizeOrDefault(widthMeasureSpec, buttonWidth)
        buttonHeight = getSpecSizeOrDefault(heightMeasureSpec, buttonHeight)

        super.onMeasure(makeExactMeasureSpec(buttonWidth), makeExactMeasureSpec(buttonHeight))
    }

    /**
     * @deprecated HMI3.5 建议使用原生的checked回调
     */
    @Deprecated(
        message = "HMI3.5 建议使用原生的checked回调",
        replaceWith = ReplaceWith("setOnCheckedChangeListener()")
    )
    /**
     * Replaces any earlier lambda, which then fires only on real changes, since the base
     * setChecked filters out repeats.
     */
    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        checkedListener = listener
    }

    companion object {
        const val DEFAULT_STATE3 = 0
    }
}
