/*
 * Scrolls a NestedScrollView just far enough that the list section for an AppType ends inside the
 * visible area. The section is looked up by view id from the type's ordinal. Its bottom edge is
 * tested against a window that starts one row below the scroll top and ends at the viewport
 * bottom. scrollAnimator is shared state that the four SmoothScroll listener classes set back to
 * null when their animation stops.
 */
package com.zallezo.lib.apps.view.helper

import android.animation.ValueAnimator
import android.util.Log
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.zallezo.appcore.mode.AppType
import com.zallezo.lib.apps.R

class NestedScrollHelper(@JvmField val scrollView: NestedScrollView) {
    @JvmField
    var scrollAnimator: ValueAnimator? = null

    init {
        scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> }
        )
    }

    /**
     * 通过 [View.getBottom] 和 [androidx.core.view.ScrollingView.getScrollY] 计算
     * ScrollView可视区域是否与将要显示的内容有重叠
     * 如果不重叠则平滑滚动到该区域置底的位置恰好显示
     */
    fun smoothScrollToAppTypeIfNeed(type: AppType) {
        // Ordinals 0, 1 and 3 map to rvApps, rvMini and rvZallezoLab; any other ordinal, 2
        // included, yields null, so nothing scrolls.
        when (type.ordinal) {
            0 -> scrollView.findViewById<ViewGroup>(R.id.rvApps)
            1 -> scrollView.findViewById<ViewGroup>(R.id.rvMini)
            3 -> scrollView.findViewById<ViewGroup>(R.id.rvZallezoLab)
            else -> null
        }?.let {
            val maxY = scrollView.height
            // With no children the row height is 0 and the window becomes the plain viewport,
            // [scrollY, scrollY + height].
            val firstRowHeight = if (it.childCount > 0) {
                it.getChildAt(0).height  // 绝大部分情况下RecyclerView每一行高度是一致的，这里简化处理
            } else {
                0
            }
            val showTop = scrollView.scrollY + firstRowHeight
            // Example: scrollY 500, row 100 and height 1000 give the window [600, 1500]; bottom
            // 550 scrolls by -50, bottom 1700 by +200, and bottom 900 does not scroll.
            val showBottom = maxY + showTop - firstRowHeight  // 要显示的矩形区域，-firstRowHeight 表示展示的最后一行是完整的。
            Log.d(
                "NestedScrollHelper",
                "smoothScrollToAppTypeIfNeed: it.bottom = ${it.bottom}, show rect:[$showTop, $showBottom]"
            )
            if (it.bottom < showTop) {
                scrollView.smoothScrollBy(
                    0,
                    it.bottom - showTop
                )
            } else if (it.bottom > showBottom) {
                scrollView.smoothScrollBy(
                    0,
                    it.bottom - showBottom
                )
            }
        }
    }
}
