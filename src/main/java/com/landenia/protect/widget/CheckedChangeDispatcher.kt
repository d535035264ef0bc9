package com.landenia.protect.widget

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.zallezo.component.selection.ZallezoCheckBox
import com.zallezo.component.selection.ZallezoRadioButton

/**
 * kind picks the cast of target: 0 fragment, 1 Chip, 2 ZallezoCheckBox, any other value
 * ZallezoRadioButton. A mismatched target throws ClassCastException.
 */
class CheckedChangeDispatcher(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> ChildProtectWidgetCardFragment.dispatchExpandedChange(
                target as ChildProtectWidgetCardFragment,
                button,
                isChecked
            )
            1 -> {
                val chip = target as Chip
                // The chip's setChecked tells its own listeners, the internal one first, when
                // the state changes.
                chip.isChecked = isChecked
            }
            2 -> (target as ZallezoCheckBox).run {
                ZallezoCheckBox.DEFAULT_STATE2
                setChecked(isChecked)
            }
            else -> (target as ZallezoRadioButton).run {
                ZallezoRadioButton.DEFAULT_STATE3
                setChecked(isChecked)
            }
        }
    }
}
