/*
 * Queues one of three BubblesImpl actions on a single BubbleEntry: kind 0 calls onEntryAdded, kind
 * 1 calls onEntryRemoved, and any other value calls expandBubbleForEntry.
 */
package com.android.wm.shell.bubbles;

public final class BubbleEntryRunnable
implements Runnable {
    public final int kind;
    public final BubbleController.BubblesImpl bubblesImpl;
    public final BubbleEntry entry;

    public BubbleEntryRunnable(BubbleController.BubblesImpl bubblesImpl, BubbleEntry bubbleEntry, int n) {
        this.kind = n;
        this.bubblesImpl = bubblesImpl;
        this.entry = bubbleEntry;
    }

    @Override
    public final void run() {
        int n = this.kind;
        BubbleEntry bubbleEntry = this.entry;
        BubbleController.BubblesImpl bubblesImpl = this.bubblesImpl;
        // The checks test 0 and then 1, so a value such as 2 or -1 falls through to the expand
        // call rather than being rejected.
        if (n != 0) {
            if (n != 1) {
                BubbleController.BubblesImpl.expandBubbleForEntry(bubblesImpl, bubbleEntry);
                return;
            }
            BubbleController.BubblesImpl.onEntryRemoved(bubblesImpl, bubbleEntry);
            return;
        }
        BubbleController.BubblesImpl.onEntryAdded(bubblesImpl, bubbleEntry);
    }
}
