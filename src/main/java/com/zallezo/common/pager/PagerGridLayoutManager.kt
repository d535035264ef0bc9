/*
 * Lays out a RecyclerView's items in a paged grid that scrolls sideways. The only scroll state is
 * the pixel offset offsetX. onLayoutChildren and scrollHorizontallyBy clamp that offset to the
 * last page and call fill, which places every item whose cell shows and recycles the rest. The
 * current page is worked out from offsetX after each layout and when scrolling goes idle, and
 * setPage reports each change to the optional listener. PagerScrollHelper asks nearestPageOffset
 * how far to snap; scrollToPage jumps by relayout, while smoothScrollToPage needs the attached
 * RecyclerView.
 */
package com.zallezo.common.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out horizontally in pages of [rows] x [columns]: items fill a page row by row, and
 * the next page starts one list width to the right.
 */
class PagerGridLayoutManager @JvmOverloads constructor(
    private val rows: Int = 3,
    private val columns: Int = 6,
) : RecyclerView.LayoutManager() {

    interface PagerChangedListener {
        fun onPageChanged(currentPage: Int) {}

        fun onPageSelected(currentPage: Int) {}

        fun onPageCountChanged(pageCount: Int) {}
    }

    var pagerChangedListener: PagerChangedListener? = null

    /**
     * Starts at 0, so a first layout that lands on page 0 fires no page callbacks; only setPage
     * changes it.
     */
    var mCurPageIndex = 0
        private set

    val currentPage: Int
        get() = mCurPageIndex

    /**
     * Equal to the ceiling of itemCount divided by rows times columns; it sets maxOffset and
     * bounds both scrollToPage methods.
     */
    private var pageCount = 0
    /**
     * Pixels scrolled from the start of page 0, always kept between 0 and maxOffset by layout and
     * scrolling.
     */
    private var offsetX = 0
    /**
     * Held only while attached; while it is null, smoothScrollToPage does nothing.
     */
    private var recyclerView: RecyclerView? = null

    private val pageWidth: Int
        get() = width - paddingLeft - paddingRight

    private val pageHeight: Int
        get() = height - paddingTop - paddingBottom

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun canScrollHorizontally(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val perPage = rows * columns
        // Ceiling division: with the default 3 x 6 grid, 18 items give 1 page, 19 give 2 and 0
        // give 0.
        val count = (state.itemCount + perPage - 1) / perPage
        if (count != pageCount) {
            pageCount = count
            pagerChangedListener?.onPageCountChanged(count)
        }
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            setPage(0)
            return
        }
        // Clamped again because the page count or page width may have shrunk since the last
        // layout, for example after the last page's items are removed.
        offsetX = offsetX.coerceIn(0, maxOffset())
        fill(recycler, state)
        // Floor division: with pageWidth 1000 and offsetX 1999, page 1 is selected.
        setPage(if (pageWidth > 0) offsetX / pageWidth else 0)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // Clamping stops the list at page 0 and at the last page; the method returns only the part
        // actually applied, so RecyclerView sees the rest as unconsumed.
        val target = (offsetX + dx).coerceIn(0, maxOffset())
        val consumed = target - offsetX
        if (consumed == 0) return 0
        offsetX = target
        fill(recycler, state)
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageWidth > 0) {
            // Rounds to the nearest page: with pageWidth 1000, offsetX 1499 gives page 1 and 1500
            // gives page 2.
            setPage((offsetX + pageWidth / 2) / pageWidth)
        }
    }

    override fun scrollToPosition(position: Int) {
        // Goes to the page that holds the item; with 18 items a page, position 20 goes to page 1.
        scrollToPage(position / (rows * columns))
    }

    fun scrollToPage(page: Int) {
        if (page < 0 || page >= pageCount) return
        // The offset is set directly and requestLayout makes fill lay out from it; no scroll
        // callbacks run.
        offsetX = page * pageWidth
        setPage(page)
        requestLayout()
    }

    fun smoothScrollToPage(page: Int) {
        if (page < 0 || page >= pageCount) return
        // Scrolls by the distance from the current offset to the page's start; RecyclerView then
        // feeds that distance to scrollHorizontallyBy.
        recyclerView?.smoothScrollBy(page * pageWidth - offsetX, 0)
    }

    /** The page the list settles on when a scroll ends, or the nearest page to [offsetX]. */
    internal fun nearestPageOffset(): Int {
        if (pageWidth <= 0) return 0
        // Returns the signed distance to the nearest page in range: with pageWidth 1000, offsetX
        // 1600 gives page 2 and 400, and offsetX 1400 gives page 1 and -400.
        val page = ((offsetX + pageWidth / 2) / pageWidth).coerceIn(0, maxOf(pageCount - 1, 0))
        return page * pageWidth - offsetX
    }

    private fun setPage(page: Int) {
        // Callbacks fire only on a real change, with onPageSelected before onPageChanged.
        if (page == mCurPageIndex) return
        mCurPageIndex = page
        pagerChangedListener?.onPageSelected(page)
        pagerChangedListener?.onPageChanged(page)
    }

    /**
     * The start of the last page; 0 when there is at most one page.
     */
    private fun maxOffset(): Int = maxOf(pageCount - 1, 0) * pageWidth

    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every attached view is scrapped first so the loop can reuse it; scrap left over after
        // the loop was not placed and is recycled at the end.
        detachAndScrapAttachedViews(recycler)
        val cellWidth = pageWidth / columns
        val cellHeight = pageHeight / rows
        // Nothing is placed while the area is too small to give a cell one pixel.
        if (cellWidth <= 0 || cellHeight <= 0) return
        val perPage = rows * columns
        for (position in 0 until state.itemCount) {
            val page = position / perPage
            val index = position % perPage
            // With the 3 x 6 grid, pageWidth 1200 and no padding, position 25 is page 1, index 7,
            // column 1, so left is 1200 + 200 - offsetX.
            val left = paddingLeft + page * pageWidth + (index % columns) * cellWidth - offsetX
            // Cells that lie wholly off either side get no view, so only visible items are bound.
            if (left + cellWidth <= 0 || left >= width) continue
            val top = paddingTop + (index / columns) * cellHeight
            val child: View = recycler.getViewForPosition(position)
            addView(child)
            // The used-space arguments leave each child just its cell's width and height to
            // measure against.
            measureChildWithMargins(child, pageWidth - cellWidth, pageHeight - cellHeight)
            // Each item is centred in its cell.
            val childLeft = left + (cellWidth - getDecoratedMeasuredWidth(child)) / 2
            val childTop = top + (cellHeight - getDecoratedMeasuredHeight(child)) / 2
            layoutDecoratedWithMargins(
                child,
                childLeft,
                childTop,
                childLeft + getDecoratedMeasuredWidth(child),
                childTop + getDecoratedMeasuredHeight(child),
            )
        }
        // The scrap list is copied first because removeAndRecycleView changes it while it is being
        // walked.
        recycler.scrapList.toList().forEach { removeAndRecycleView(it.itemView, recycler) }
    }
}
