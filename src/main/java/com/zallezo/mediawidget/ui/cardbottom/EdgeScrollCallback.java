/*
 * Bridges two callbacks to an EdgeTransparentView's top and bottom fades; each callback casts the
 * held layout to a different view type, so an instance serves only the callback matching the
 * layout it was given.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.widget.FrameLayout;

import com.zallezo.mediawidget.ui.EdgeTransparentView;

public final class EdgeScrollCallback implements LrcView.OnEdgeVisibleCallback, EdgeTransparentView.RvCheckOverlayCallback {
    public final FrameLayout layout;

    public EdgeScrollCallback(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final void onEdgeVisibleChanged(boolean visible) {
        EdgeTransparentView edgeTransparentView = ((LrcListView) this.layout).edgeLayout;
        if (edgeTransparentView.showTop != visible) {
            edgeTransparentView.setShowTop(visible);
        }
    }

    @Override
    public final void onOverlaySizeChange(int current, int total) {
        EdgeTransparentView edgeTransparentView = ((RadioListView) this.layout).edgeView;
        // Example: with total 10, current 1 gives showTop false and showBottom true, and current 9
        // gives showTop true and showBottom false because 9 > 8.
        if (total == 0 || current > total) {
            return;
        }
        edgeTransparentView.showTop = current >= 2;
        edgeTransparentView.showBottom = current <= total - 2;
        edgeTransparentView.invalidate();
    }
}
