/*
 * A vertical LinearLayoutManager whose scrollToPosition aims beyond the target, so the target
 * lands nearer the middle of the visible range.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallezo.mediawidget.utils.LogHelper
import kotlin.math.max
import kotlin.math.min

/**
 * 垂直滚动列表中心
 */
class ScrollCenterLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    override fun scrollToPosition(position: Int) {
        val firstVisibleItem = findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = findLastCompletelyVisibleItemPosition()
        val visibleItemCount = lastVisibleItem - firstVisibleItem
        LogHelper.printLog(
            Log.VERBOSE,
            "usbLog getScrollPosition1 first$firstVisibleItem last$lastVisibleItem position$position  itemCount$itemCount",
            null
        )
        // Both values are -1 when no item is completely visible. In that case the last item
        // scrolls directly, inner items scroll to the item before them, and position 0 or
        // out-of-range positions do nothing.
        if (firstVisibleItem == -1 && lastVisibleItem == -1) {
            if (position == itemCount - 1) {
                super.scrollToPosition(position)
            } else if (position in 1 until itemCount - 1) {
                super.scrollToPosition(position - 1)
            }
            return
        }

        if (position < firstVisibleItem) {
            // 如果滚动的位置在可见范围的上方，滚动到目标位置向上偏移可见数量一半的位置上
            val scrollTo = max(0, position - visibleItemCount / 2)
            super.scrollToPosition(scrollTo)
        } else if (position > lastVisibleItem) {
            // 如果滚动的位置在可见范围的下方，滚动到目标位置向下偏移可见数量一半的位置上
            val scrollTo = min(itemCount - 1, position + visibleItemCount / 2)
            super.scrollToPosition(scrollTo)
        } else {
            // 计算目标位置距离中心的偏移量
            val middlePosition = (firstVisibleItem + lastVisibleItem) / 2
            // The target is mirrored around the middle: position 4 gives middle 5 and offset 1, so
            // the scroll goes to 2; position 6 gives offset -1, so it goes to min(itemCount-1, 8).
            val offset = middlePosition - position
            // 根据偏移量对第一项,最后一项进行偏移
            super.scrollToPosition(
                if (middlePosition >= position) max(
                    0, firstVisibleItem - offset
                ) else min(itemCount - 1, lastVisibleItem - offset)
            )
        }
    }

}
