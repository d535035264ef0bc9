/*
 * Defers one of two BubbleStackView calls that each take the stored Consumer: kind 0 runs
 * deliverStackBounds, and any other kind runs deliverExpandedBounds.
 */
package com.android.wm.shell.bubbles;

import java.util.function.Consumer;

public final class BubbleStackConsumerRunnable
implements Runnable {
    public final int kind;
    public final BubbleStackView stackView;
    public final Consumer consumer;

    public BubbleStackConsumerRunnable(BubbleStackView bubbleStackView, Consumer consumer, int n) {
        this.kind = n;
        this.stackView = bubbleStackView;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Consumer consumer = this.consumer;
        BubbleStackView bubbleStackView = this.stackView;
        // The consumer is passed on as a raw Consumer, so nothing here checks the type of value it
        // accepts.
        if (n != 0) {
            BubbleStackView.deliverExpandedBounds(bubbleStackView, consumer);
            return;
        }
        BubbleStackView.deliverStackBounds(bubbleStackView, consumer);
    }
}
