/*
 * Defers a no-argument BubblesImpl action chosen by kind: 0 calls collapseStack, 1 calls
 * expandStack, 2 calls onUserUnlocked, and any other value calls onNotificationPanelExpanded.
 */
package com.android.wm.shell.bubbles;

public final class BubblesImplRunnable
implements Runnable {
    public final int kind;
    public final BubbleController.BubblesImpl bubblesImpl;

    public BubblesImplRunnable(BubbleController.BubblesImpl bubblesImpl, int n) {
        this.kind = n;
        this.bubblesImpl = bubblesImpl;
    }

    @Override
    public final void run() {
        int n = this.kind;
        BubbleController.BubblesImpl bubblesImpl = this.bubblesImpl;
        // Only 0, 1 and 2 are tested, so a kind such as 3 or -1 still runs the panel-expanded
        // call.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    BubbleController.BubblesImpl.onNotificationPanelExpanded(bubblesImpl);
                    return;
                }
                BubbleController.BubblesImpl.onUserUnlocked(bubblesImpl);
                return;
            }
            BubbleController.BubblesImpl.expandStack(bubblesImpl);
            return;
        }
        BubbleController.BubblesImpl.collapseStack(bubblesImpl);
    }
}
