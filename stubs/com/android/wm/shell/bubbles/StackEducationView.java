/*
 * Stand-in for the WM shell's bubbles (StackEducationView; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

import android.graphics.PointF;

public class StackEducationView {
    public static void positionAt(StackEducationView view, PointF position) {
    }
}
