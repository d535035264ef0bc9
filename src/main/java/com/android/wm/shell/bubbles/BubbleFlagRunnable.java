/*
 * Holds a receiver, an argument and a boolean; run() calls one of three static methods chosen by
 * kind and casts the receiver and the argument to that method's types.
 */
package com.android.wm.shell.bubbles;

import android.graphics.PointF;

public final class BubbleFlagRunnable
implements Runnable {
    public final int kind;
    public final Object receiver;
    public final boolean flag;
    public final Object argument;

    public BubbleFlagRunnable(Object object, Object object2, boolean bl, int n) {
        this.kind = n;
        this.receiver = object;
        this.argument = object2;
        this.flag = bl;
    }

    /**
     * Fixes kind at 1, which run() routes to the badge animation, so callers of this constructor
     * need not pass a selector.
     */
    public BubbleFlagRunnable(BadgedImageView object, boolean bl, Runnable runnable) {
        this.kind = 1;
        this.receiver = object;
        this.flag = bl;
        this.argument = runnable;
    }

    @Override
    public final void run() {
        int n = this.kind;
        boolean bl = this.flag;
        Object object = this.argument;
        Object object2 = this.receiver;
        // Kind 0 needs a BubblesImpl and a BubbleEntry, kind 1 needs a BadgedImageView and a
        // Runnable, and any other value needs a BubbleFlyoutView and a PointF.
        if (n != 0) {
            if (n != 1) {
                BubbleFlyoutView.showAtPosition((BubbleFlyoutView)object2, (PointF)object, bl);
                return;
            }
            BadgedImageView.animateBadge((BadgedImageView)object2, bl, (Runnable)object);
            return;
        }
        BubbleController.BubblesImpl.onEntryUpdated((BubbleController.BubblesImpl)object2, (BubbleEntry)object, bl);
    }
}
