/*
 * Stand-in for the WM shell's ShellExecutor (AOSP WMShell shared library): an executor that can also
 * run work after a delay and drop it again.
 */
package com.android.wm.shell.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public interface ShellExecutor extends Executor {
    void executeDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);

    static void runAndCountDown(Runnable runnable, CountDownLatch latch) {
        runnable.run();
        latch.countDown();
    }

    static <T> void storeResultAndCountDown(Object[] result, Supplier<T> supplier, CountDownLatch latch) {
        result[0] = supplier.get();
        latch.countDown();
    }
}
