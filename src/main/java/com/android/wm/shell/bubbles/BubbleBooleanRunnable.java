/*
 * Packs a receiver, a boolean and an int selector into a Runnable; run() chooses one of three
 * static calls by the selector and hands each the receiver and the boolean.
 */
package com.android.wm.shell.bubbles;

public final class BubbleBooleanRunnable
implements Runnable {
    public final int kind;
    public final Object receiver;
    public final boolean flag;

    public BubbleBooleanRunnable(int n, boolean bl, Object object) {
        this.kind = n;
        this.receiver = object;
        this.flag = bl;
    }

    @Override
    public final void run() {
        int n = this.kind;
        boolean bl = this.flag;
        Object object = this.receiver;
        if (n == 0) {
            BubbleController.BubblesImpl.applyStatusBarVisibility((BubbleController.BubblesImpl)object, bl);
            return;
        }
        // Every selector other than 0 and 1 lands here, for example 2 or -1, so the receiver must
        // then be a BubbleStackView or the cast throws ClassCastException.
        if (n != 1) {
            BubbleStackView.updateForExpansion((BubbleStackView)object, bl);
            return;
        }
        BubbleController.BubblesImpl.applyImeVisibility((BubbleController.BubblesImpl)object, bl);
    }
}
