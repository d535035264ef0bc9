/*
 * Stand-in for the death recipient of the WM shell's SingleInstanceRemoteListener (AOSP WMShell shared
 * library): when the remote listener dies, the listener is dropped on the controller's executor.
 */
package com.android.wm.shell.common;

import android.os.IBinder;

public class SingleInstanceRemoteListener$1 implements IBinder.DeathRecipient {
    private final Runnable onDied;

    public SingleInstanceRemoteListener$1(Runnable onDied) {
        this.onDied = onDied;
    }

    @Override
    public void binderDied() {
        onDied.run();
    }

    /**
     * Ignores callable and runs onDied at once on the caller's thread rather than on the
     * controller's executor.
     */
    public static void handleCallbackDied(SingleInstanceRemoteListener$1 recipient, RemoteCallable callable) {
        recipient.onDied.run();
    }
}
