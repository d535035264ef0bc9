/*
 * Stand-in for the WM shell's PipTaskOrganizer (AOSP WMShell shared library): only the step the launcher
 * reaches, running work once a synced transaction is ready.
 */
package com.android.wm.shell.pip;

import android.view.SurfaceControl;

public class PipTaskOrganizer {
    public static void b(Runnable runnable, SurfaceControl.Transaction transaction) {
        runnable.run();
    }
}
