/*
 * Forwards each RecyclerView scroll to the helper, passing the current vertical offset and the
 * maximum offset. The maximum is the scroll range minus the measured height, so range 2000 and
 * height 800 give 1200. It passes false for invalidate and reads from the view given at
 * construction rather than the callback argument.
 */
package com.zallezo.component.rebound

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

class ZallezoReboundRecyclerViewScrollListener(
    private val recyclerView: RecyclerView,
    private val helper: ZallezoReboundInnerScrollViewHelper
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        Log.d(
            "ReboundRefreshLayout",
            "onScrollStateChanged: ${this.recyclerView.computeVerticalScrollOffset()}  -- ${this.recyclerView.computeVerticalScrollRange()} -- ${this.recyclerView.measuredHeight}"
        )
        helper.doInnerScrollTask(
            this.recyclerView.computeVerticalScrollOffset(),
            this.recyclerView.computeVerticalScrollRange() - this.recyclerView.measuredHeight,
            false
        )
    }
}
