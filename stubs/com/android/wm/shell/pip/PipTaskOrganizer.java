/*
 * Stand-in for the WM shell's PipTaskOrganizer (AOSP WMShell shared library): only the step the launcher
 * reaches, running work once a synced transaction is ready, and moving the pip task's leash to new
 * bounds.
 */
package com.android.wm.shell.pip;

import android.graphics.Rect;
import android.view.SurfaceControl;

public class PipTaskOrganizer {
    public static void b(Runnable runnable, SurfaceControl.Transaction transaction) {
        runnable.run();
    }

    public static void applyBounds(PipTaskOrganizer organizer, Rect bounds, SurfaceControl leash) {
        new SurfaceControl.Transaction()
                .setPosition(leash, bounds.left, bounds.top)
                .setWindowCrop(leash, bounds.width(), bounds.height())
                .apply();
    }
}
