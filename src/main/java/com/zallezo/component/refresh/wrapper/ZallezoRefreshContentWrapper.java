/*
 * Holds the content view and its boundary adapter. The layout asks canRefresh and canLoadMore to
 * decide when a pull may begin, and calls moveSpinner to translate the content. setUpComponent
 * stores the kernel and the fixed views, which moveSpinner moves opposite to the content.
 */
package com.zallezo.component.refresh.wrapper;

import android.view.View;

import com.zallezo.component.refresh.api.ZallezoRefreshKernel;
import com.zallezo.component.refresh.api.ZallezoScrollBoundaryDecider;
import com.zallezo.component.refresh.simple.ZallezoScrollBoundaryAdapter;

/**
 * The refresh layout's content: asks its boundary whether a pull may begin and moves with the
 * spinner. Fixed header and footer views stay where they are.
 */
public class ZallezoRefreshContentWrapper {
    public final View contentView;
    /**
     * Created once per wrapper; setScrollBoundary only swaps the decider inside it, so
     * contentBoundaryEnabled survives the swap.
     */
    public final ZallezoScrollBoundaryAdapter boundaryAdapter = new ZallezoScrollBoundaryAdapter();
    public ZallezoRefreshKernel kernel;
    public View fixedHeader;
    public View fixedFooter;

    public ZallezoRefreshContentWrapper(View contentView) {
        this.contentView = contentView;
    }

    public void setScrollBoundary(ZallezoScrollBoundaryDecider boundary) {
        // A null boundary brings back the content's vertical ends.
        boundaryAdapter.boundary = boundary;
    }

    public void setUpComponent(ZallezoRefreshKernel kernel, View fixedHeader, View fixedFooter) {
        this.kernel = kernel;
        this.fixedHeader = fixedHeader;
        this.fixedFooter = fixedFooter;
    }

    public boolean canRefresh() {
        return boundaryAdapter.canRefresh(contentView);
    }

    public boolean canLoadMore() {
        return boundaryAdapter.canLoadMore(contentView);
    }

    public void moveSpinner(int spinner) {
        contentView.setTranslationY(spinner);
        // A fixed view is translated by -spinner. When it lies inside the content, spinner 50
        // moves the content down 50 and the fixed view up 50 within it, so the fixed view keeps
        // its place on screen.
        if (fixedHeader != null) {
            fixedHeader.setTranslationY(-spinner);
        }
        if (fixedFooter != null) {
            fixedFooter.setTranslationY(-spinner);
        }
    }
}
