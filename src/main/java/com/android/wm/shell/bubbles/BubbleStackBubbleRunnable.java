/*
 * Defers adding or removing one Bubble in a BubbleStackView: kind 0 calls onBubbleAdded, and any
 * other kind calls onBubbleRemoved, each with the stored stack view and bubble.
 */
package com.android.wm.shell.bubbles;

public final class BubbleStackBubbleRunnable
implements Runnable {
    public final int kind;
    public final BubbleStackView stackView;
    public final Bubble bubble;

    public BubbleStackBubbleRunnable(BubbleStackView bubbleStackView, Bubble bubble, int n) {
        this.kind = n;
        this.stackView = bubbleStackView;
        this.bubble = bubble;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Bubble bubble = this.bubble;
        BubbleStackView bubbleStackView = this.stackView;
        if (n != 0) {
            BubbleStackView.onBubbleRemoved(bubbleStackView, bubble);
            return;
        }
        BubbleStackView.onBubbleAdded(bubbleStackView, bubble);
    }
}
