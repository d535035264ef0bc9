package com.zallezo.component.refresh.api;

import android.view.View;

/** Tells whether the content stands at the end where a pull may begin. */
public interface ZallezoScrollBoundaryDecider {
    /** True when the content can scroll no further back, so a pull past its start may begin. */
    boolean canRefresh(View content);

    /** True when the content can scroll no further on, so a pull past its end may begin. */
    boolean canLoadMore(View content);
}
