/*
 * Stand-in for the WM shell's bubbles (BubbleViewInfoTask; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

public class BubbleViewInfoTask {
    public static class BubbleViewInfo {
    }

    public static void applyViewInfo(BubbleViewInfoTask task, BubbleViewInfo info) {
    }
}
