/*
 * Extends ListItem with two ZallezoToggleButtons in a row under the title and summary.
 * onFinishInflate adds a bottom barrier over both text views and places the first button below it,
 * aligned with the title's start. The second button sits right after the first, on the same top
 * line. setEnabled passes the enabled state to both buttons and dims the title.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimenPixelSize

class ListItemWithToggleButtons2 : ListItem {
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

        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        // The id must be set before the second button's params below refer to it. Otherwise
        // topToTop and startToEnd would point at no view.
        toggleButton1.id = View.generateViewId()
        addView(toggleButton1, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = title.id
        })
        // The vertical constraint is added after addView by replacing the params, so the button's
        // top follows the barrier with a zallezo_list_top gap.
        toggleButton1.layoutParams = (toggleButton1.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = barrier.id
            topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_top)
        }

        toggleButton2.id = View.generateViewId()
        addView(toggleButton2, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = toggleButton1.id
            startToEnd = toggleButton1.id
        })
    }

    val toggleButton1 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_Transparency).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    val toggleButton2 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_Transparency).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        toggleButton1.isEnabled = enabled
        toggleButton2.isEnabled = enabled
        // A disabled title drops to 40% opacity, while the buttons only have isEnabled changed.
        title.alpha = if (enabled) 1f else 0.4f
    }
}
