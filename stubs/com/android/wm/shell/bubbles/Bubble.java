/*
 * Stand-in for the WM shell's bubbles (Bubble; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

public class Bubble implements BubbleViewProvider {
    /** The bubble's intent was cancelled: its listener hears of it. */
    public static void notifyPendingIntentCanceled(Bubble bubble, Bubbles.PendingIntentCanceledListener listener) {
        listener.onPendingIntentCanceled(bubble);
    }
}
