/*
 * Stand-in for the WM shell's ExecutorUtils (AOSP WMShell shared library): runs a binder call against
 * its controller.
 */
package com.android.wm.shell.common;

import java.util.function.Consumer;

public class ExecutorUtils {
    /**
     * Runs the callback at once on the caller's thread and ignores the controller's remote-call
     * executor, which the WM shell runs it on.
     */
    public static <T extends RemoteCallable> void runRemoteCall(Consumer<T> callback, T controller) {
        callback.accept(controller);
    }

    public static <T extends RemoteCallable> void runRemoteCallBlocking(Consumer<T> callback, T controller) {
        callback.accept(controller);
    }
}
