/*
 * Stand-in for the WM shell's bubbles (BubbleExpandedView$1, its task view listener; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

import android.app.ActivityOptions;
import android.graphics.Rect;

public class BubbleExpandedView$1 {
    public static void startActivityInBounds(BubbleExpandedView$1 listener, ActivityOptions options, Rect launchBounds) {
    }
}
