/*
 * Extends ListItem with a ZallezoHorizontalSlider under the title and summary and a
 * ZallezoToggleButton at the end of the row. onFinishInflate adds the slider, a bottom barrier
 * over the two text views, and the toggle button, then constrains them. The slider hangs from the
 * barrier, and the slider and button are linked end to start in both directions between the
 * parent's start and end insets. The button is centred vertically over the whole item, not only
 * over the slider row.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimenPixelSize

class ListItemWithSliderAndToggleButton : ListItem {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        title.layoutParams = (title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_segments_item_title_top)
        }

        summary.layoutParams = (summary.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = -1
        }

        addView(slider)

        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        // The lazy toggleButton is first created here, and it has to be a child before the
        // constraints below refer to it.
        addView(toggleButton)

        applyConstraintSet {
            slider.updateLayoutParams<LayoutParams> {
                // There is no top margin here, unlike the single-slider item, so the slider starts
                // right at the barrier.
                topToBottom = barrier.id
            }

            connect(slider.id, START, PARENT_ID, START, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_start))
            // The slider's end and the button's start point at each other with the same gap, which
            // forms a horizontal chain that shares the width between the parent insets.
            connect(slider.id, END, toggleButton.id, START, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_horizontal_slider_toggle_button_gap))

            connect(toggleButton.id, START, slider.id, END, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_horizontal_slider_toggle_button_gap))
            connect(toggleButton.id, TOP, PARENT_ID, TOP)
            connect(toggleButton.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(toggleButton.id, END, PARENT_ID, END, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_end))
        }
    }

    val slider = ZallezoHorizontalSlider(context, attrs = null, defStyleAttr = com.zallezo.common.R.attr.listSlider)

    val toggleButton by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_Transparency).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }
}
