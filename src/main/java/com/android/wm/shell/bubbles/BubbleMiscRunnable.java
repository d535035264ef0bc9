/*
 * Bundles sixteen deferred two-argument calls across the bubble classes into one Runnable type.
 * The constructor stores the int kind, a receiver and an argument as plain Objects. run() switches
 * on kind and casts both objects to the parameter types of the selected call. Most cases pass a
 * BubblesImpl, BubbleController or view as the receiver, but some use a callback object such as a
 * Consumer or a Function1.
 */
package com.android.wm.shell.bubbles;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class BubbleMiscRunnable
implements Runnable {
    public final int kind;
    /**
     * Receiver and argument are untyped, so the caller must pair them with a kind whose casts
     * match; a mismatch only surfaces as ClassCastException when run() executes.
     */
    public final Object receiver;
    public final Object argument;

    public BubbleMiscRunnable(int n, Object object, Object object2) {
        this.kind = n;
        this.receiver = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.argument;
        Object object2 = this.receiver;
        switch (n) {
            case 0: {
                BubbleController.BubblesImpl.onConfigChanged((BubbleController.BubblesImpl)object2, (Configuration)object);
                return;
            }
            case 1: {
                BubbleController.BubblesImpl.onNotificationLevelsChanged((BubbleController.BubblesImpl)object2, (SparseArray)object);
                return;
            }
            case 2: {
                BubbleController.BubblesImpl.restoreState((BubbleController.BubblesImpl)object2, (Bundle)object);
                return;
            }
            case 3: {
                BubbleController.BubblesImpl.setExpandListenerNow((BubbleController.BubblesImpl)object2, (Bubbles.BubbleExpandListener)object);
                return;
            }
            // Here the receiver is a Consumer, not a BubblesImpl, and the argument is the String
            // passed to it.
            case 4: {
                BubbleController.BubblesImpl.forwardStringResult((Consumer)object2, (String)object);
                return;
            }
            case 5: {
                BubbleController.BubblesImpl.updateBubble((BubbleController.BubblesImpl)object2, (Bubble)object);
                return;
            }
            case 6: {
                BubbleController.BubblesImpl.setSysuiProxyNow((BubbleController.BubblesImpl)object2, (Bubbles.SysuiProxy)object);
                return;
            }
            // The receiver is a Kotlin Function1 and the argument is the List handed to it.
            case 7: {
                BubbleDataRepository$loadBubbles$1.deliverLoadedBubbles((Function1)object2, (List)object);
                return;
            }
            case 8: {
                Bubble.notifyPendingIntentCanceled((Bubble)object2, (Bubbles.PendingIntentCanceledListener)object);
                return;
            }
            case 9: {
                BubbleController.removeBubbleView((BubbleController)object2, (Bubble)object);
                return;
            }
            case 10: {
                BubbleController.onBubblesLoaded((BubbleController)object2, (List)object);
                return;
            }
            case 11: {
                BubbleStackView.onBubbleOrderUpdated((BubbleStackView)object2, (List)object);
                return;
            }
            case 12: {
                BubbleViewInfoTask.applyViewInfo((BubbleViewInfoTask)object2, (BubbleViewInfoTask.BubbleViewInfo)object);
                return;
            }
            case 13: {
                ManageEducationView.positionForExpandedView((ManageEducationView)object2, (BubbleExpandedView)object);
                return;
            }
            // Unlike the other cases, the receiver is a View and the RelativeTouchListener is the
            // argument.
            case 14: {
                RelativeTouchListener.onLongPressTimeout((View)object2, (RelativeTouchListener)object);
                return;
            }
            // Kind 15 and every value outside 0 to 14, such as -1 or 99, end here, so those values
            // still require a StackEducationView receiver and a PointF argument.
            default: {
                StackEducationView.positionAt((StackEducationView)object2, (PointF)object);
                return;
            }
        }
    }
}
