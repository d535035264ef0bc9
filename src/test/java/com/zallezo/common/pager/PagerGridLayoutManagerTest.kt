/*
 * Checks PagerGridLayoutManager's paging on a real RecyclerView: ten fixed-size items fill two
 * pages of six. The manager reports the page count and the selected page through its listener, and
 * scrollToPage changes which items are laid out. Measure and layout are driven by hand so that
 * each layout pass runs before its checks.
 */
package com.zallezo.common.pager

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagerGridLayoutManagerTest {

    /** Ten items in pages of 2 x 3 make two pages; turning to the second shows items 6 to 9. */
    @Test
    fun itemsAreLaidOutInPagesAndTheManagerTurnsThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        // Six items per page, so ten items need ceil(10 / 6) = 2 pages.
        val manager = PagerGridLayoutManager(2, 3)
        var pages = 0
        var selected = -1
        // The listener is set before the manager is attached, so the first layout's page count
        // reaches it.
        manager.pagerChangedListener = object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPageCountChanged(pageCount: Int) { pages = pageCount }
            override fun onPageSelected(currentPage: Int) { selected = currentPage }
        }
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    // Every item has a fixed 10 x 10 size, so the item views' own sizes do not
                    // vary the layout.
                    layoutParams = RecyclerView.LayoutParams(10, 10)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(list, ViewGroup.LayoutParams(300, 200))
        // Measure and layout are called directly with exact 300 x 200 specs, so the layout pass
        // runs at once instead of waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 200)

        assertEquals(2, pages)
        // Only the first page's six items are attached as children.
        assertEquals(6, list.childCount)

        manager.scrollToPage(1)
        // The list is laid out again so the scroll's result is in place before the checks.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 200)

        assertEquals(1, selected)
        assertEquals(1, manager.currentPage)
        // Page 1 covers positions 6 to 11, but only 6 to 9 exist, so four children remain. Sorting
        // removes any dependence on child order.
        assertEquals((6..9).toList(), (0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) }.sorted())
    }
}
