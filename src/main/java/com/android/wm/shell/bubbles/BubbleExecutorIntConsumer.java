/*
 * Adapts an int callback into an IntConsumer whose accept() passes the stored Executor, the stored
 * IntConsumer and the received value together to a static BubblesImpl helper.
 */
package com.android.wm.shell.bubbles;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class BubbleExecutorIntConsumer
implements IntConsumer {
    public final Executor executor;
    public final IntConsumer consumer;

    public BubbleExecutorIntConsumer(Executor executor, IntConsumer intConsumer) {
        this.executor = executor;
        this.consumer = intConsumer;
    }

    @Override
    public final void accept(int n) {
        BubbleController.BubblesImpl.forwardIntOnExecutor(this.executor, this.consumer, n);
    }
}
