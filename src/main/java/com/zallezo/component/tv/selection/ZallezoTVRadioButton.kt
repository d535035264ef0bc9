/*
 * A MaterialButton used as a radio button. It measures itself to exact sizes like the check box,
 * calls checkedChangeCallback only when the checked state really flips, and shows the state
 * through its stroke width.
 */
package com.zallezo.component.tv.selection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zallezo.zui_common.tv.ktx.exactMeasureSpec
import com.zallezo.zui_common.tv.ktx.px
import com.zallezo.zui_common.tv.ktx.sizeOrDefault

open class ZallezoTVRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {
    private var widthValue: Int = 0
    private var heightValue: Int = 0
    var checkedChangeCallback: ((View, Boolean) -> Unit)? = null

    override fun getAccessibilityClassName(): CharSequence {
        return ZallezoTVRadioButton::class.java.name
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each axis keeps the spec's size or, failing that, the previous pass's value, starting at
        // 0. The button is then measured with exact specs of those sizes.
        widthValue = widthMeasureSpec.sizeOrDefault(widthValue)
        heightValue = heightMeasureSpec.sizeOrDefault(heightValue)
        super.onMeasure(widthValue.exactMeasureSpec(), heightValue.exactMeasureSpec())
    }

    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        checkedChangeCallback = listener
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * The stroke is 12 px when checked and 2 px otherwise. Here it changes only when the button is checkable and
     * the button is enabled, so a disabled button keeps its old stroke.
     */
    override fun setChecked(checked: Boolean) {
        val wasChecked = isChecked
        super.setChecked(checked)
        // Super may leave the state unchanged, so the test reads isChecked after it.
        if (wasChecked != isChecked) {
            checkedChangeCallback?.invoke(this, isChecked)
        }
        if (isCheckable && isEnabled) {
            strokeWidth = if (isChecked) 12.px else 2.px
        }
    }

    /**
     * The stroke is set here without the checkable or enabled test, so any enable or disable call
     * brings it back in line with the current isChecked.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        strokeWidth = if (isChecked) 12.px else 2.px
    }


}
