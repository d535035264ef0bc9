/*
 * Extends ListItem with a ZallezoRadioButton whose checked state is copied to the item's selected
 * state.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.zallezo.component.selection.ZallezoRadioButton

class RadioListItem : ListItem {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(radio)
        radio.setOnCheckedChangeListener { _, selected ->
            this@RadioListItem.setSelected(selected)
        }
    }

    val radio by lazy {
        ZallezoRadioButton(context).apply {
            // With the left and right sides both bound to the parent and a wrap_content width, the
            // radio is centred horizontally. A height of 0 makes it follow its constraints.
            layoutParams = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0).apply {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
            }
        }
    }
}
