/*
 * Wraps a content view like the base wrapper, but replaces the default vertical boundary with the
 * horizontal one, so a pull may begin at the content's left or right end.
 */
package com.zallezo.component.rebound.content;

import android.view.View;

import com.zallezo.component.refresh.simple.ZallezoScrollBoundaryHorizontal;
import com.zallezo.component.refresh.wrapper.ZallezoRefreshContentWrapper;

/** Content of the horizontal refresh layout: its boundary is the content's left and right ends. */
public class ZallezoRefreshContentHorizontal extends ZallezoRefreshContentWrapper {
    public ZallezoRefreshContentHorizontal(View contentView) {
        super(contentView);
        setScrollBoundary(new ZallezoScrollBoundaryHorizontal());
    }
}
