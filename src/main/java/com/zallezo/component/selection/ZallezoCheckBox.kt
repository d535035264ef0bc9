/*
 * A checkbox built on the shared base class, sized from the check-box dimensions and forced to
 * that exact size on measure. Because it is checkbox style, it gets the base press scale spring.
 * The deprecated lambda listener is reached through a bridge listener registered in init, which
 * the base class holds and calls from setChecked.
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
 * CheckBox勾选框组件
 */
class ZallezoCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ZallezoInnerBaseCheckBox(context, attrs) {
    /**
     * Null until the deprecated setter runs; until then the bridge in init simply skips the call.
     */
    private var checkedListener: ((View, Boolean) -> Unit)? = null
    override fun getChildStyleRes() = R.style.ZallezoCheckBox

    override fun isCheckBoxStyle() = true

    @JvmField
    protected var buttonWidth: Int

    @JvmField
    protected var buttonHeight: Int

    override fun getButtonHeight() = buttonHeight
    override fun getButtonWidth() = buttonWidth

    override fun getAccessibilityClassName(): CharSequence {
        return "Checkbox"
    }

    init {
        buttonWidth = context.getDimenPixelSize(R.dimen.zallezo_check_box_width)
        buttonHeight = context.getDimenPixelSize(R.dimen.zallezo_check_box_height)
        // This goes to the base override, so the bridge sits in mInnerSupperSwitchListener; a
        // later call with an OnCheckedChangeListener replaces it, and checkedListener is then no
        // longer reached.
        super.setOnCheckedChangeListener { view, checked ->
            checkedListener?.invoke(view, checked)
        }
    }

    /**
     * The resolved size replaces the stored default and is then measured as exact.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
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
    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        checkedListener = listener
    }

    companion object {
        const val DEFAULT_STATE2 = 0
    }
}
