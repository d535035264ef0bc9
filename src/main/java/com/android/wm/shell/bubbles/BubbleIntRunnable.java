/*
 * Defers a call that takes one int: kind 0 forwards the value to an IntConsumer receiver, and any
 * other kind passes it to onUserChanged on a BubblesImpl receiver.
 */
package com.android.wm.shell.bubbles;

import java.util.function.IntConsumer;

public final class BubbleIntRunnable
implements Runnable {
    public final int kind;
    public final Object receiver;
    public final int value;

    /**
     * The parameter order differs from the field names: the first int becomes the value and the
     * second int becomes the kind.
     */
    public BubbleIntRunnable(int n, int n2, Object object) {
        this.kind = n2;
        this.receiver = object;
        this.value = n;
    }

    @Override
    public final void run() {
        int n = this.kind;
        int n2 = this.value;
        Object object = this.receiver;
        if (n != 0) {
            BubbleController.BubblesImpl.onUserChanged((BubbleController.BubblesImpl)object, n2);
            return;
        }
        BubbleController.BubblesImpl.forwardIntResult((IntConsumer)object, n2);
    }
}
