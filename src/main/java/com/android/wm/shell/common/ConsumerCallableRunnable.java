/*
 * Wraps a RemoteCallable and a Consumer in a Runnable so the pair can be posted to an executor and
 * later passed to one of two ExecutorUtils helpers. The final kind field, set at construction,
 * fixes which helper each instance calls.
 */
package com.android.wm.shell.common;

import java.util.function.Consumer;

public final class ConsumerCallableRunnable implements Runnable {
    // Selects which ExecutorUtils helper run() dispatches to.
    public final int kind;
    public final RemoteCallable callable;
    public final Consumer callback;

    @Override
    public final void run() {
        int kind = this.kind;
        RemoteCallable callable = this.callable;
        Consumer callback = this.callback;
        // Only kind 0 selects runRemoteCall. Every other value, including negatives, falls through
        // to runRemoteCallBlocking.
        switch (kind) {
            case 0:
                ExecutorUtils.runRemoteCall(callback, callable);
                return;
            default:
                ExecutorUtils.runRemoteCallBlocking(callback, callable);
                return;
        }
    }

    public ConsumerCallableRunnable(Consumer callback, RemoteCallable callable, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.callable = callable;
    }
}
