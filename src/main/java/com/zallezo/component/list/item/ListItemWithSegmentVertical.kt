/*
 * Extends the shared list item with a vertical segment bar. The bar sits below the title and
 * summary when a title is present. A bottom barrier tracks whichever of the two text views ends
 * lower. The summary's bottom pin is removed so that the segments can take the space beneath.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.zui_common.ktx.getDimenPixelSize

/**
 * Vertical segment bar with optional title and/or summary
 */
class ListItemWithSegmentVertical(context: Context, attrs: AttributeSet?) : ListItem(context, attrs) {
    /**
     * Created in code without an ID; addView gives it ConstraintLayout default layout params,
     * which makes the later cast hold.
     */
    val segments: ZallezoSegementVertical = ZallezoSegementVertical(context)

    override fun onFinishInflate() {
        super.onFinishInflate()

        var layoutParams = title.layoutParams as LayoutParams
        layoutParams.topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_segments_item_title_top)
        title.layoutParams = layoutParams

        layoutParams = summary.layoutParams as LayoutParams
        // Without this, the summary would stay pinned to the parent bottom from the base chain and
        // leave no room below it.
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        summary.layoutParams = layoutParams

        addView(segments)
        // The barrier needs a generated ID so the segments can be constrained to it.
        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(title.id, summary.id)
        }
        addView(barrier)

        // Place the segments below the title and summary when there is a title
        if (!title.text.isNullOrBlank()) {
            layoutParams = segments.layoutParams as LayoutParams
            layoutParams.topToBottom = barrier.id
            segments.layoutParams = layoutParams
        }
    }

    /**
     * Only calls super; the segments receive no theme handling here.
     */
    override fun applyTheme() {
        super.applyTheme()
    }
}
