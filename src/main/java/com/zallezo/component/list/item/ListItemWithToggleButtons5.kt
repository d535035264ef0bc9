/*
 * Extends ListItem with a row of five compact ZallezoToggleButtons under the title and summary.
 * onFinishInflate adds a bottom barrier over the text views and links the buttons into a
 * horizontal chain that spans the parent. The first button hangs below the barrier, and the others
 * align to its top. onInterceptTouchEvent lets touches in the button row reach the buttons instead
 * of being taken by the item. applyTheme refreshes each button's colours before the base theming
 * runs.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getViewBounds

class ListItemWithToggleButtons5 : ListItem {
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

        val buttons = listOf(toggleButton1, toggleButton2, toggleButton3, toggleButton4, toggleButton5)
        // Ids are assigned in a separate first pass because each button's params name the next
        // button's id before that button is added.
        buttons.forEach { it.id = View.generateViewId() }
        // For index 0, the start goes to the parent and the end to button 2. For index 4, the
        // start goes to button 4's end and the end to the parent. The middle buttons link to both
        // neighbours.
        buttons.forEachIndexed { index, button ->
            addView(button, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Only buttons 2 to 5 get a top constraint in this loop; button 1's top is set
                // after the loop.
                if (index > 0) topToTop = toggleButton1.id
                if (index == 0) startToStart = ConstraintLayout.LayoutParams.PARENT_ID else startToEnd = buttons[index - 1].id
                if (index == buttons.lastIndex) endToEnd = ConstraintLayout.LayoutParams.PARENT_ID else endToStart = buttons[index + 1].id
            })
        }

        toggleButton1.layoutParams = (toggleButton1.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = barrier.id
            topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_top)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * Each button is created on first access, with the compact style and the segmented cell width
     * as its maximum width.
     */
    val toggleButton1 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_CompactButton).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    val toggleButton2 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_CompactButton).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    val toggleButton3 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_CompactButton).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    val toggleButton4 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_CompactButton).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    val toggleButton5 by lazy {
        ZallezoToggleButton(context, style = com.zallezo.common.R.style.ZallezoButton_CompactButton).apply {
            maxWidth = context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_segmented_cell_width)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 如果是按钮区域不要拦截，触发按钮事件
        val buttonBounds = toggleButton1.getViewBounds()
        // The cut-off starts zallezo_list_top above the first button, the same gap as its top
        // margin. With top 200 and a 24 gap, every event with y ≥ 176 is passed on.
        if (ev.y >= buttonBounds.top - context.getDimenPixelSize(R.dimen.zallezo_list_top)) {
            // Returning false leaves the event with the child under the finger, so a toggle button
            // gets the tap.
            return false
        }
        // Events above the cut-off, over the title and summary, go through the base class
        // interception.
        return super.onInterceptTouchEvent(ev)
    }

    override fun applyTheme() {
        toggleButton1.refreshColors()
        toggleButton2.refreshColors()
        toggleButton3.refreshColors()
        toggleButton4.refreshColors()
        toggleButton5.refreshColors()
        super.applyTheme()
    }
}
