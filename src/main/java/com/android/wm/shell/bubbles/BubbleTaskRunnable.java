/*
 * Defers one of four calls that take a receiver and two arguments; all three are stored as Objects
 * and cast in run() according to kind.
 */
package com.android.wm.shell.bubbles;

import android.app.ActivityOptions;
import android.graphics.Rect;
import android.service.notification.NotificationListenerService;

import java.util.HashMap;

public final class BubbleTaskRunnable
implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public BubbleTaskRunnable(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.receiver = object;
        this.firstArg = object2;
        this.secondArg = object3;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.secondArg;
        Object object2 = this.firstArg;
        Object object3 = this.receiver;
        if (n == 0) {
            // The arguments are reordered here: the stored second argument goes first as the
            // Bubble, the receiver goes second and the first argument goes third.
            BubbleController$4.onBubbleInflated((Bubble)object, (BubbleController$4)object3, (BubbleEntry)object2);
            return;
        }
        if (n == 1) {
            BubbleController.BubblesImpl.applyRankingUpdate((BubbleController.BubblesImpl)object3, (NotificationListenerService.RankingMap)object2, (HashMap)object);
            return;
        }
        // The checks run one after another, so kind 3 and any value outside 0 to 2 fall through to
        // switchExpandedBubble.
        if (n == 2) {
            BubbleExpandedView$1.startActivityInBounds((BubbleExpandedView$1)object3, (ActivityOptions)object2, (Rect)object);
            return;
        }
        // On this path the receiver must be a BubbleStackView and both arguments must be
        // BubbleViewProviders, passed in first-then-second order.
        BubbleStackView.switchExpandedBubble((BubbleStackView)object3, (BubbleViewProvider)object2, (BubbleViewProvider)object);
    }
}
