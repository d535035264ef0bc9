/*
 * Converts a scroll offset and the maximum scroll offset into top and bottom fading-edge strengths
 * on the refresh layout, then redraws it. The fading edge length is read once at construction and
 * sets the ramp near each end: a strength runs from 0 at the end up to 1 one edge length away. The
 * RecyclerView scroll listener calls doInnerScrollTask on each onScrolled.
 */
package com.zallezo.component.rebound

import android.util.Log
import android.view.View
import android.view.ViewGroup

class ZallezoReboundInnerScrollViewHelper(refreshLayout: ZallezoReboundRefreshLayout) {


    var innerScrollView: View? = null
    var scrollContainer: ViewGroup? = null

    val refreshLayout: ZallezoReboundRefreshLayout? = refreshLayout

    private val verticalFadingEdgeLength = refreshLayout.verticalFadingEdgeLength

    init {
        Log.d("ReboundRefreshLayout", "VerticalFadingEdgeLength: $verticalFadingEdgeLength")
    }

    fun doInnerScrollTask(scrollY: Int, totalHeight: Int, invalidate: Boolean) {
        val layout = refreshLayout

        when (totalHeight > 0) {
            true -> {
                when {
                    // Near the bottom: e.g. edge length 60, totalHeight 500 and scrollY 470 leave
                    // 30 px, giving a bottom strength of 30 / 60 = 0.5 with the top at 1. Fewer
                    // than 10 px left, or the exact end, gives 0.
                    scrollY >= totalHeight - verticalFadingEdgeLength -> {

                        val alpha = when {
                            scrollY == totalHeight ||
                            scrollY == 0 ||
                            totalHeight - scrollY > 0 && totalHeight - scrollY < 10 -> 0F
                            else -> (totalHeight - scrollY).toFloat() / verticalFadingEdgeLength
                        }

                        when (scrollY) {
                            // scrollY 0 reaches this branch only when totalHeight is no more than
                            // the edge length, e.g. 40 with length 60, and then the top fade is 0
                            // and the bottom 1.
                            0 -> {
                                Log.d("ReboundRefreshLayout", "scrollY== 0 TopFade: $alpha")
                                layout?.setTopFadingEdgeStrength(alpha)
                                layout?.setBottomFadingEdgeStrength(1F)
                                layout?.invalidate()
                            }
                            else -> {
                                Log.d(
                                    "ReboundRefreshLayout",
                                    "scrollY >= totalHeight - mVerticalFadingEdgeLength: TopFade: $alpha"
                                )
                                layout?.setBottomFadingEdgeStrength(alpha)
                                layout?.setTopFadingEdgeStrength(1F)
                                layout?.invalidate()
                            }
                        }

                    }
                    // Near the top: scrollY 30 with edge length 60 gives a top strength of 0.5.
                    scrollY <= verticalFadingEdgeLength -> {
                        val alpha = scrollY.toFloat() / verticalFadingEdgeLength
                        layout?.setTopFadingEdgeStrength(alpha)
                        layout?.setBottomFadingEdgeStrength(1F)
                        layout?.invalidate()
                        Log.d(
                            "ReboundRefreshLayout",
                            "scrollY <= mVerticalFadingEdgeLength: TopFade: $alpha"
                        )
                    }
                    else -> {
                        layout?.setTopFadingEdgeStrength(1F)
                        layout?.setBottomFadingEdgeStrength(1F)
                        // Only this middle branch honours the invalidate flag; the other branches
                        // always redraw.
                        if (invalidate){
                            layout?.invalidate()
                        }
                        Log.d("ReboundRefreshLayout", "上下都为1")
                    }
                }

            }
            // A totalHeight of 0 or less means the content cannot scroll, so both edges are
            // hidden.
            false -> {
                Log.d("ReboundRefreshLayout", "doInnerScrollTask: 不可滚动，需要设置阴影不显示")
                layout?.setBottomFadingEdgeStrength(0F)
                layout?.setTopFadingEdgeStrength(0F)
                layout?.invalidate()
            }
        }

    }
}
