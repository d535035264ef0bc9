/*
 * Stand-in for the WM shell's bubbles (BubbleController$4, its inflation callback; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

public class BubbleController$4 {
    public static void onBubbleInflated(Bubble bubble, BubbleController$4 callback, BubbleEntry entry) {
    }
}
