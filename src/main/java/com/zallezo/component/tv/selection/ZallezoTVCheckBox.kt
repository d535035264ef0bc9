/*
 * A MaterialButton used as a check box that measures itself to exact sizes and reports real
 * check-state changes to a Kotlin callback. Each measure pass keeps one size per axis, falling
 * back to the previous pass's value. It then re-measures with exact specs built from those sizes.
 */
package com.zallezo.component.tv.selection

import android.util.AttributeSet
import android.content.Context
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zallezo.zui_common.tv.ktx.exactMeasureSpec
import com.zallezo.zui_common.tv.ktx.sizeOrDefault
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {
    private var widthValue: Int = 0
    private var heightValue: Int = 0
    var checkedChangeCallback: ((View, Boolean) -> Unit)? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ZallezoTVCheckBox::class.java.name
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The fallback is 0 before the first measure pass.
        widthValue = widthMeasureSpec.sizeOrDefault(widthValue)
        heightValue = heightMeasureSpec.sizeOrDefault(heightValue)
        logInfo("tv check box: $widthValue ===== $heightValue")
        super.onMeasure(widthValue.exactMeasureSpec(), heightValue.exactMeasureSpec())
    }

    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        checkedChangeCallback = listener
    }

    override fun setChecked(checked: Boolean) {
        // The callback is decided by comparing with isChecked read after super, so it is skipped
        // for calls that repeat the current state or that super does not apply.
        val wasChecked = isChecked
        super.setChecked(checked)
        if (wasChecked != isChecked) {
            checkedChangeCallback?.invoke(this, isChecked)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }


}
