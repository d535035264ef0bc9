/*
 * Styles one condition row: sets the row's text color and shows a pass or fail icon on its left,
 * chosen by whether the condition is satisfied.
 */
package com.zallezo.dock.widgets

import androidx.core.content.ContextCompat
import com.zallezo.dock.R
import com.zallezo.dock.databinding.DriftConditionItemBinding
import com.zallezo.dock.model.condition.base.BaseCondition

internal class DriftConditionItemRenderer() : Function3<DriftConditionItemBinding, Int, BaseCondition, Unit> {
    override fun invoke(binding: DriftConditionItemBinding, position: Int, item: BaseCondition): Unit {
        binding.tvCondition.apply {
            text = null
            val textColor: Int = ContextCompat.getColor(context, R.color.drift_condition_item_txt_color)
            setTextColor(textColor)
            val iconDrawableId = if (item.satisfied) {
                R.drawable.ic_drift_condition_pass
            } else {
                R.drawable.ic_drift_condition_fail
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the icon's intrinsic size. A null drawable leaves the left slot empty.
            setCompoundDrawables(ContextCompat.getDrawable(context, iconDrawableId)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }, null, null, null)
            // getDimension returns a float that is truncated here, so 8.75 px becomes 8.
            setCompoundDrawablePadding(context.resources.getDimension(R.dimen.drift_condition_item_icon_padding).toInt())
        }
    }
}
