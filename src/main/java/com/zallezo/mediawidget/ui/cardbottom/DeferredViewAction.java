/*
 * Runs one of two deferred view updates chosen by actionType: 0 re-pins an LrcView's offset to its
 * current line, and any other value hides a UsbListView's loading view.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.view.View;

public final class DeferredViewAction implements Runnable {
    public final int actionType;
    public final View target;

    public DeferredViewAction(View view, int actionType) {
        this.actionType = actionType;
        this.target = view;
    }

    @Override
    public final void run() {
        int actionType = this.actionType;
        View view = this.target;
        // The target is cast without a check, so it must be an LrcView for type 0 and a
        // UsbListView for any other type, or run throws ClassCastException.
        switch (actionType) {
            case 0:
                LrcView lrcView = (LrcView) view;
                if (lrcView.hasLrc()) {
                    lrcView.lineOffset = lrcView.getLineOffset(lrcView.currentLine);
                    lrcView.onOffsetChanged();
                    lrcView.invalidate();
                    return;
                }
                return;
            default:
                UsbListView usbListView = (UsbListView) view;
                if (usbListView.loadingView != null) {
                    usbListView.hideLoading();
                    return;
                }
                return;
        }
    }
}
