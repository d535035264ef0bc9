/*
 * Stand-in for the WM shell's bubbles (BubbleController; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

import android.content.res.Configuration;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.util.SparseArray;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * Every method here is static and receives the controller or BubblesImpl as an ordinary argument.
 * Steps such as expandStack, onEntryAdded or removeBubbleView have empty bodies, so they change
 * nothing. The lookup and forward helpers pass a null or the given value to the caller's consumer,
 * going through the executor whenever one is supplied.
 */
public class BubbleController {

    public static void onBubblesLoaded(BubbleController controller, List bubbles) {
    }

    public static void removeBubbleView(BubbleController controller, Bubble bubble) {
    }

    public class BubblesImpl implements Bubbles {
        public static void applyImeVisibility(BubblesImpl a0, boolean a1) {
        }

        public static void applyRankingUpdate(BubblesImpl a0, NotificationListenerService.RankingMap a1, HashMap a2) {
        }

        public static void applyStatusBarVisibility(BubblesImpl a0, boolean a1) {
        }

        public static void collapseStack(BubblesImpl a0) {
        }

        public static void dumpOnMainThread(BubblesImpl a0, FileDescriptor a1, PrintWriter a2, String[] a3) {
        }

        public static void expandBubbleForEntry(BubblesImpl a0, BubbleEntry a1) {
        }

        public static void expandStack(BubblesImpl a0) {
        }

        public static void onConfigChanged(BubblesImpl a0, Configuration a1) {
        }

        public static void onEntryAdded(BubblesImpl a0, BubbleEntry a1) {
        }

        public static void onEntryRemoved(BubblesImpl a0, BubbleEntry a1) {
        }

        public static void onEntryUpdated(BubblesImpl a0, BubbleEntry a1, boolean a2) {
        }

        public static void onNotificationLevelsChanged(BubblesImpl a0, SparseArray a1) {
        }

        public static void onNotificationPanelExpanded(BubblesImpl a0) {
        }

        public static void onUserChanged(BubblesImpl a0, int a1) {
        }

        public static void onUserUnlocked(BubblesImpl a0) {
        }

        public static void restoreState(BubblesImpl a0, Bundle a1) {
        }

        public static void setExpandListenerNow(BubblesImpl a0, Bubbles.BubbleExpandListener a1) {
        }

        public static void setSysuiProxyNow(BubblesImpl a0, Bubbles.SysuiProxy a1) {
        }

        public static void updateBubble(BubblesImpl a0, Bubble a1) {
        }

        /** The bubble with this key; none on this host. */
        public static void lookUpBubble(BubblesImpl impl, Consumer consumer, Executor executor, String key) {
            executor.execute(() -> consumer.accept(null));
        }

        public static void forwardIntOnExecutor(Executor executor, IntConsumer consumer, int value) {
            executor.execute(() -> consumer.accept(value));
        }

        public static void forwardIntResult(IntConsumer consumer, int value) {
            consumer.accept(value);
        }

        public static void forwardStringResult(Consumer consumer, String value) {
            consumer.accept(value);
        }
    }
}
