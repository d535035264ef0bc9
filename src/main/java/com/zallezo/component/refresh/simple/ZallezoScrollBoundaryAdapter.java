/*
 * Answers first from contentBoundaryEnabled, then from the boundary set on it, then from
 * View.canScrollVertically. A null boundary selects the default check rather than causing an
 * error.
 */
package com.zallezo.component.refresh.simple;

import android.view.View;

import com.zallezo.component.refresh.api.ZallezoScrollBoundaryDecider;

/**
 * The boundary a content wrapper asks: the one set on it, else the content's vertical ends. With
 * contentBoundaryEnabled false the content counts as standing at both ends.
 */
public class ZallezoScrollBoundaryAdapter implements ZallezoScrollBoundaryDecider {
    public ZallezoScrollBoundaryDecider boundary;
    public boolean contentBoundaryEnabled = true;

    @Override
    public boolean canRefresh(View content) {
        // When disabled, a pull may begin at any scroll position.
        if (!contentBoundaryEnabled) {
            return true;
        }
        // canScrollVertically(-1) is false once the content is at its top.
        return boundary != null ? boundary.canRefresh(content) : !content.canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (!contentBoundaryEnabled) {
            return true;
        }
        return boundary != null ? boundary.canLoadMore(content) : !content.canScrollVertically(1);
    }
}
