/*
 * Uses View.canScrollHorizontally, so a pull may begin once the content stands at its left end
 * (canRefresh) or its right end (canLoadMore).
 */
package com.zallezo.component.refresh.simple;

import android.view.View;

import com.zallezo.component.refresh.api.ZallezoScrollBoundaryDecider;

/** Boundary of a horizontally scrolling content: its left and right ends. */
public class ZallezoScrollBoundaryHorizontal implements ZallezoScrollBoundaryDecider {
    @Override
    public boolean canRefresh(View content) {
        return !content.canScrollHorizontally(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return !content.canScrollHorizontally(1);
    }
}
