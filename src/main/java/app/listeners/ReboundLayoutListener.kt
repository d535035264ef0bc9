/*
 * Global-layout listener that, after each layout pass, re-reads the scroll container of the
 * rebound layout's inner scroll helper. It works out the container's current scroll offset and
 * scrollable range and hands both to doInnerScrollTask. The container's first child is stored as
 * the helper's inner view before the branch on container type. Each measurement is posted, so it
 * runs later on the view's message queue rather than inside the layout callback.
 */
package app.listeners

import android.util.Log
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.component.rebound.ZallezoReboundRefreshLayout

class ReboundLayoutListener(private val refreshLayout: ZallezoReboundRefreshLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Log.d("ReboundRefreshLayout", "ViewTreeObserverChange")
        refreshLayout.innerScrollViewHelper?.let { helper ->
            helper.scrollContainer?.let { container ->
                helper.innerScrollView = container.getChildAt(0)
                when (container) {
                    is AbsListView -> {
                        Log.d("ReboundRefreshLayout", "refreshInnerScrollView: scroll is List")
                        (helper.scrollContainer as? AbsListView)?.let { scroll ->
                            scroll.post {
                                // The list offset is estimated from the first child row: its
                                // hidden top part plus firstVisiblePosition rows of its height.
                                // For example, top -20, position 3 and height 100 give 20 + 300 =
                                // 320. A list with no children gives 0.
                                val scrollY = (scroll.getChildAt(0)?.run { -top } ?: 0) + scroll.firstVisiblePosition * (scroll.getChildAt(0)?.height ?: 0)
                                // A null inner view counts as height 0, which makes the range the
                                // negative of the list's own measured height.
                                val bottom = (if (helper.innerScrollView?.measuredHeight == null) 0 else helper.innerScrollView!!.measuredHeight) - scroll.measuredHeight
                                helper.doInnerScrollTask(scrollY, bottom, false)
                            }
                        }
                    }
                    is ScrollView -> {
                        Log.d("ReboundRefreshLayout", "refreshInnerScrollView: scroll is ScrollView")
                        if (helper.scrollContainer !is NestedScrollView) {
                            helper.innerScrollView?.let { getInnerScrollView ->
                                // Measure once the inner content has been laid out
                                getInnerScrollView.post {
                                    val scrollY = container.scrollY
                                    // The range is content height minus viewport height, so 1500 -
                                    // 600 gives 900 px of scroll.
                                    val bottom = getInnerScrollView.measuredHeight - container.measuredHeight
                                    helper.doInnerScrollTask(scrollY, bottom, false)
                                }
                            }
                        }
                    }
                    is NestedScrollView -> {
                        Log.d("ReboundRefreshLayout", "refreshInnerScrollView: scroll is NesScrollView")
                        (helper.scrollContainer as? NestedScrollView)?.let { scrollView ->
                            helper.innerScrollView?.let { inner ->
                                inner.post {
                                    val scrollY = scrollView.scrollY
                                    val bottom = inner.measuredHeight - scrollView.measuredHeight
                                    helper.doInnerScrollTask(scrollY, bottom, false)
                                }
                            }
                        }
                    }
                    is RecyclerView -> {
                        Log.d("ReboundRefreshLayout", "refreshInnerScrollView: scroll is RecyclerView")
                        (helper.scrollContainer as? RecyclerView)?.let { scrollView ->
                            scrollView.post {
                                val scrollY = scrollView.scrollY
                                // The same null-to-zero rule as the list branch applies here.
                                // scrollY is the RecyclerView's own View scroll value, read after
                                // the post runs.
                                val bottom = (if (helper.innerScrollView == null) 0 else helper.innerScrollView!!.measuredHeight) - scrollView.measuredHeight
                                helper.doInnerScrollTask(scrollY, bottom, false)
                            }
                        }
                    }
                    else -> {
                        // Other container types are only logged, and no scroll task runs for them.
                        Log.d("ReboundRefreshLayout", "refreshInnerScrollView: scroll is unknow")
                    }
                }
            }
        }
    }
}
