/*
 * Passed from the refresh layout to its content wrapper on attach; the layout's implementation
 * returns the layout itself and forwards moveSpinner to it.
 */
package com.zallezo.component.refresh.api;

import com.zallezo.component.refresh.ZallezoRefreshLayout;

/** What a refresh layout hands its content wrapper: the layout itself and the spinner it moves. */
public interface ZallezoRefreshKernel {
    ZallezoRefreshLayout getRefreshLayout();

    /** Moves the content (and header or footer) by spinner pixels; 0 is the rest position. */
    void moveSpinner(int spinner);
}
