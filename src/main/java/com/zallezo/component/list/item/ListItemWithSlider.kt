/*
 * Extends ListItem with a ZallezoHorizontalSlider placed below the title and summary.
 * onFinishInflate adds the slider and a bottom barrier over both text views. It then ties the
 * slider's top to that barrier and its sides to the parent, using the list start and end insets.
 * The title is hidden from accessibility services, and applyTheme passes through to the slider.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.zui_common.ktx.getDimenPixelSize

/**
 * List item with a ZallezoHorizontalSlider below the title and summary, inset by the list start and
 * end dimens.
 */
class ListItemWithSlider : ListItem {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        title.layoutParams = (title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_segments_item_title_top)
        }

        summary.layoutParams = (summary.layoutParams as ConstraintLayout.LayoutParams).apply {
            // -1 is ConstraintLayout's UNSET, so the summary no longer clings to the parent bottom
            // and the slider can stack under it.
            bottomToBottom = -1
        }

        addView(slider)

        title.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // The barrier follows whichever of the title and summary ends lower, for example a
        // two-line summary, so the slider never overlaps the text.
        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        applyConstraintSet {
            slider.updateLayoutParams<LayoutParams> {
                topToBottom = barrier.id
                topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_top)
            }
            // The slider's own vertical padding is dropped so the gap to the barrier is set only
            // by zallezo_list_top.
            slider.hotSpotVerticalPadding = 0

            connect(slider.id, START, PARENT_ID, START, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_start))
            connect(slider.id, END, PARENT_ID, END, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_end))
        }
    }

    /**
     * The slider is built in code with no attribute set, so its default style comes from the
     * theme's listSlider attribute.
     */
    val slider = ZallezoHorizontalSlider(context, attrs = null, defStyleAttr = com.zallezo.common.R.attr.listSlider)

    override fun applyTheme() {
        super.applyTheme()
        slider.applyTheme()
    }
}
