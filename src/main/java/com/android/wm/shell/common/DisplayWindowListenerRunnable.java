/*
 * Captures a listener and a display id so that a display-added, display-removed or
 * fixed-rotation-finished notification can run later as a Runnable. All three paths hand the same
 * two fields to a static handler on DisplayWindowListenerImpl, and only kind differs between them.
 */
package com.android.wm.shell.common;

public final class DisplayWindowListenerRunnable implements Runnable {
    // Selects which listener callback run() dispatches to.
    public final int kind;
    public final DisplayController.DisplayWindowListenerImpl listener;
    public final int displayId;

    @Override
    public final void run() {
        int kind = this.kind;
        int displayId = this.displayId;
        DisplayController.DisplayWindowListenerImpl listener = this.listener;
        // Kind 0 means added and 1 means removed. Any other value reaches
        // handleFixedRotationFinished, not just 2.
        switch (kind) {
            case 0:
                DisplayController.DisplayWindowListenerImpl.handleDisplayAdded(listener, displayId);
                return;
            case 1:
                DisplayController.DisplayWindowListenerImpl.handleDisplayRemoved(listener, displayId);
                return;
            default:
                DisplayController.DisplayWindowListenerImpl.handleFixedRotationFinished(listener, displayId);
                return;
        }
    }

    public DisplayWindowListenerRunnable(DisplayController.DisplayWindowListenerImpl listener, int displayId, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.displayId = displayId;
    }
}
