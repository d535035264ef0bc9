/*
 * Extends ListItem with a ZallezoToggle segment control laid out under the title and summary.
 * onFinishInflate adds the toggle and a bottom barrier over the title and summary, then pins the
 * toggle under that barrier, so the toggle clears whichever text view ends lower. setTitle
 * re-applies the toggle's start and end insets after the text has been laid out. setEnabled and
 * applyTheme pass through to the toggle so it follows the item's state.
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
import com.zallezo.component.extention.applyTheme
import com.zallezo.component.toggle.ZallezoToggle
import com.zallezo.zui_common.ktx.getDimenPixelSize

/**
 * List item that puts a ZallezoToggle (segments) below the title and summary and dims the title when
 * disabled.
 */
class ListItemWithSegments : ListItem {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * The field and the listener handed to segments are set together in
     * setDisabledOnClickListener, so they always hold the same value.
     */
    private var disabledOnClickListener: ((Int) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        title.layoutParams = (title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_segments_item_title_top)
        }

        summary.layoutParams = (summary.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Detaching the summary from the parent bottom lets it keep its natural height, which
            // leaves the space below it for the segments.
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }

        addView(segments)

        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        applyConstraintSet {
            segments.updateLayoutParams<LayoutParams> {
                topToBottom = barrier.id
                topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_top)
            }

            // The left padding becomes the list start inset, and the other three sides are set to
            // zero.
            setPadding(context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_start), 0, 0, 0)
        }
    }

    val segments = ZallezoToggle(context)

    fun setDirection(direction: Int) {
        segments.setDirection(direction)
    }

    fun setDisabledOnClickListener(listener: ((Int) -> Unit)?) {
        disabledOnClickListener = listener
        segments.setDisabledSelectIndexListener(listener)
    }

    override fun setTitle(text: CharSequence?) {
        super.setTitle(text)
        // The check is posted because TextView.lineCount is only known after the text has been
        // laid out. Read right away, it would give the line count of the previous layout, or 0.
        post {
            if (title.lineCount == 1) {
                applyConstraintSet {
                    connect(segments.id, START, PARENT_ID, START, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_start))
                    connect(segments.id, END, PARENT_ID, END, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_end))
                }
            } else {
                applyConstraintSet {
                    clear(segments.id, START)
                    clear(segments.id, END)
                    connect(segments.id, START, PARENT_ID, START, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_start))
                    connect(segments.id, END, PARENT_ID, END, context.getDimenPixelSize(com.zallezo.common.R.dimen.zallezo_list_end))
                }
            }
        }
    }

    override fun applyTheme() {
        super.applyTheme()
        segments.applyTheme()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        segments.setEnabled(enabled)
        if (enabled) {
            title.alpha = 1f
        } else {
            // Only the title is dimmed, to 40% opacity. The segments get the disabled state
            // through their own setEnabled.
            title.alpha = 0.4f
        }
    }
}
