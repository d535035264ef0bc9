/*
 * A linear container of segment views that keeps one child marked as selected, by index.
 * setSelectPosition posts the swap of the selected flag and mSelectView to the message queue.
 * Separately, 100 ms later, it lets descendants take focus again, which undoes
 * blockDescendantFocus. In horizontal orientation the height spec goes through
 * exactMeasureSpecOrDefault with the horizontal segment height dimension.
 */
package com.zallezo.component.tv.segment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.shape.MaterialShapeDrawable
import com.zallezo.component.tv.R
import com.zallezo.component.tv.ZallezoTVRememberFocusLocationLinearContainerView
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpecOrDefault

open class ZallezoTVSegmentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVRememberFocusLocationLinearContainerView(context, attrs) {
    private val items: ArrayList<ZallezoTVSegmentItemModel> by lazy(SegmentItemsInitializer())
    private val segmentDrawable: MaterialShapeDrawable = MaterialShapeDrawable()
    var segmentChangedListener: ((Int) -> Unit)? = null
    var selectedPosition: Int = 0

    fun setSelectPosition(position: Int) {
        post {
            // With an empty list nothing is reselected, but the delayed focus reset below still
            // runs.
            if (items.size != 0) {
                // Both positions are indexed before any child is touched, so an out-of-range index
                // throws before any child state changes.
                items[selectedPosition]
                items[position]
                getChildAt(selectedPosition).isSelected = false
                getChildAt(position).isSelected = true
                mSelectView = getChildAt(position)
                // This is recorded only after the swap, so the next call clears this child's
                // selected flag.
                selectedPosition = position
            }
        }

        postDelayed({
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }, 100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == HORIZONTAL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec.exactMeasureSpecOrDefault(context.dimenPixelSize(R.dimen.zallezo_tv_segement_hor_height)))
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnSegmentChangedListener(listener: (Int) -> Unit) {
        segmentChangedListener = listener
    }

    companion object {
        /** Keeps focus off the segments until setSelectPosition restores it. */
        @JvmStatic
        fun blockDescendantFocus(layout: ZallezoTVSegmentLayout) {
            layout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    open class ZallezoTVSegmentItemModel
}
