/*
 * Stand-in for the WM shell's ShellExecutor (AOSP WMShell shared library): an executor that can also
 * run work after a delay and drop it again.
 */
package com.android.wm.shell.common;

import java.util.concurrent.Executor;

public interface ShellExecutor extends Executor {
    void executeDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);
}
