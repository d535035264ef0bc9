/*
 * Holds a target and an argument as Object, and lets kind pick one of four static handlers; run()
 * casts both fields to the types that handler takes. Kinds 0 and 1 deliver insets or a
 * focused-window name to a DisplayWindowInsetsControllerImpl. Kind 2 passes a RemoteCallable to
 * SingleInstanceRemoteListener$1.handleCallbackDied, and any other kind runs a Runnable and counts
 * down a latch through ShellExecutor.
 */
package com.android.wm.shell.common;

import android.view.InsetsState;

import java.util.concurrent.CountDownLatch;

public final class InsetsStateRunnable implements Runnable {
    // Selects which callback run() dispatches to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public InsetsStateRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl.handleInsetsChanged((DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl) target, (InsetsState) argument);
                return;
            case 1:
                // For kind 1 the argument is cast to String, so a null argument passes the cast
                // and reaches the handler as null.
                DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl.handleTopFocusedWindowChanged((DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl) target, (String) argument);
                return;
            case 2:
                SingleInstanceRemoteListener$1.handleCallbackDied((SingleInstanceRemoteListener$1) target, (RemoteCallable) argument);
                return;
            default:
                ShellExecutor.runAndCountDown((Runnable) target, (CountDownLatch) argument);
                return;
        }
    }
}
