/*
 * Turns list scroll positions into fading-edge strengths on the helper's refresh layout. The top
 * edge is hidden while the first row sits flush at the top, and the bottom edge is hidden while
 * the last row touches the list's bottom. Every other position sets both strengths to 1.
 */
package com.zallezo.component.rebound

import android.widget.AbsListView

class ZallezoReboundAbsListScrollListener(private val helper: ZallezoReboundInnerScrollViewHelper) :
    AbsListView.OnScrollListener {


    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // 在滚动状态改变时不需要执行操作
    }

    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        val layout = helper.refreshLayout

        when {
            // Checked before the bottom case, so a list whose rows all fit is treated as at the
            // top; an empty list also lands here, finds no child, and gets both strengths set to
            // 1.
            firstVisibleItem == 0 -> {
                // 列表滚动到顶部
                val child = view.getChildAt(0)
                if (child != null && child.top == 0) {
                    layout?.setTopFadingEdgeStrength(0F)
                    layout?.setBottomFadingEdgeStrength(1F)
                } else {
                    layout?.setTopFadingEdgeStrength(1F)
                    layout?.setBottomFadingEdgeStrength(1F)
                }

                layout?.invalidate()
            }
            firstVisibleItem + visibleItemCount == totalItemCount -> {
                // 列表滚动到底部
                val lastChild = view.getChildAt(view.childCount - 1)
                if (lastChild != null && lastChild.bottom == view.height) {
                    layout?.setTopFadingEdgeStrength(1F)
                    layout?.setBottomFadingEdgeStrength(0F)
                } else {
                    layout?.setTopFadingEdgeStrength(1F)
                    layout?.setBottomFadingEdgeStrength(1F)
                }
                layout?.invalidate()
            }
            else -> {
                // Mid-list positions update the strengths without calling invalidate.
                layout?.setTopFadingEdgeStrength(1F)
                layout?.setBottomFadingEdgeStrength(1F)
            }

        }
    }
}
