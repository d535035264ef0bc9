/*
 * Registers itself on the list when built and records on each state change whether a scroll is
 * under way. When the list goes idle it smooth-scrolls by the PagerGridLayoutManager's distance to
 * the nearest page; that ends idle again with distance 0, so the snapping stops there.
 */
package com.zallezo.common.pager

import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the list's scrolling to whole pages of its [PagerGridLayoutManager] and tells whether a
 * scroll is running.
 */
class PagerScrollHelper(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    var isScrolling = false
        private set

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = recyclerView.layoutManager as? PagerGridLayoutManager ?: return
            val dx = manager.nearestPageOffset()
            if (dx != 0) recyclerView.smoothScrollBy(dx, 0)
        }
    }
}
