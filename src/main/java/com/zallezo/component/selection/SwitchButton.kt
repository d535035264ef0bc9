/*
 * A switch-style control on the shared base checkbox: it sizes itself from the switch dimensions,
 * paints a pill-shaped track each draw, and keeps the base press-scale animation off. Measuring
 * stores the sizes that the deferred state-drawable build later reads back through getButtonWidth
 * and getButtonHeight. A second, internal listener fires after every setChecked call on this
 * class, next to the base listeners.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.makeExactMeasureSpec

/**
 * [HMI3.5Spec]
 *
 * Switch按钮样式
 */
open class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ZallezoInnerBaseCheckBox(context, attrs) {

    /**
     * Called after each setChecked on this class, even when the base returns early because the
     * value did not change.
     */
    private var innerSwitchListener: ((Boolean) -> Unit)? = null

    /** The switch's track, drawn behind its knob; the day/night pass sets its colour. */
    val trackDrawable = com.google.android.material.shape.MaterialShapeDrawable(
        com.google.android.material.shape.ShapeAppearanceModel().withCornerSize(
            com.google.android.material.shape.RelativeCornerSize(0.5f)
        )
    )

    /**
     * Bounds are reset on every draw, so the track follows the current measured size before the
     * inherited content is painted over it.
     */
    override fun onDraw(canvas: android.graphics.Canvas) {
        trackDrawable.setBounds(0, 0, width, height)
        trackDrawable.draw(canvas)
        super.onDraw(canvas)
    }

    /**
     * Runs from the base constructor before this class's fields exist, so it may only use context;
     * a theme without the attribute falls back to R.style.SwitchButton.
     */
    final override fun getChildStyleRes() = context.obtainStyledAttributes(
        intArrayOf(R.attr.zallezo_check_widget_default_style)
    ).use { a -> a.getResourceId(0, R.style.SwitchButton) }

    /**
     * False keeps drawableStateChanged from starting the press scale spring, so the switch keeps
     * its scale.
     */
    final override fun isCheckBoxStyle() = false

    @JvmField
    protected var buttonWidth: Int

    @JvmField
    protected var buttonHeight: Int

    final override fun getButtonHeight() = buttonHeight

    final override fun getButtonWidth() = buttonWidth

    override fun getAccessibilityClassName(): CharSequence {
        return "Switch"
    }

    init {
        buttonWidth = context.getDimenPixelSize(R.dimen.zallezo_switch_button_width)
        buttonHeight = context.getDimenPixelSize(R.dimen.zallezo_switch_button_height)
    }

    /**
     * The resolved size is stored back, so it becomes the default for the next pass, and is then
     * forced as an exact spec.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        buttonWidth = getSpecSizeOrDefault(widthMeasureSpec, buttonWidth)
        buttonHeight = getSpecSizeOrDefault(heightMeasureSpec, buttonHeight)

        super.onMeasure(makeExactMeasureSpec(buttonWidth), makeExactMeasureSpec(buttonHeight))
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        innerSwitchListener?.invoke(checked)
    }

    internal fun setInnerZallezoSwitchListener(listener: (Boolean) -> Unit) {
        innerSwitchListener = listener
    }

    /**
     * 添加Switch状态监听
     * @deprecated HMI3.5 建议使用原生的checked回调
     */
    @Deprecated(
        message = "HMI3.5 建议使用原生的checked回调",
        replaceWith = ReplaceWith("setOnCheckedChangeListener()")
    )
    /**
     * Stores into the base mSwitchListener, which the base setChecked calls only on a real change,
     * before the OnCheckedChangeListener.
     */
    fun setZallezoSwitchListener(listener: (Boolean) -> Unit) {
        mSwitchListener = listener
    }
}
