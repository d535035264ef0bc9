/*
 * Holds three untyped slots whose meaning depends on kind, and casts them in run(). Kind 0
 * forwards an InsetsState and an InsetsSourceControl array to a DisplayWindowInsetsControllerImpl.
 * Any other kind treats target as an Object array, argument as a Supplier and extra as a
 * CountDownLatch for ShellExecutor.storeResultAndCountDown.
 */
package com.android.wm.shell.common;

import android.view.InsetsSourceControl;
import android.view.InsetsState;

import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

public final class InsetsSourceStateRunnable implements Runnable {
    // Selects which callback run() dispatches to.
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public InsetsSourceStateRunnable(int kind, Object target, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The casts happen only here, so passing the wrong types for a kind fails with a
        // ClassCastException when the task runs, not when it is built.
        switch (this.kind) {
            case 0:
                DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl.handleInsetsControlChanged((DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl) this.target, (InsetsState) this.argument, (InsetsSourceControl[]) this.extra);
                return;
            default:
                ShellExecutor.storeResultAndCountDown((Object[]) this.target, (Supplier) this.argument, (CountDownLatch) this.extra);
                return;
        }
    }
}
