/*
 * Stand-in for the WM shell's SyncTransactionQueue (AOSP WMShell shared library): queues window container
 * transactions for the window manager and runs work once they are applied. Queued work runs on the
 * executor with a pooled transaction.
 */
package com.android.wm.shell.common;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

public final class SyncTransactionQueue {
    private final TransactionPool mTransactionPool;
    private final ShellExecutor mMainExecutor;

    public SyncTransactionQueue(TransactionPool pool, ShellExecutor mainExecutor) {
        mTransactionPool = pool;
        mMainExecutor = mainExecutor;
    }

    /**
     * No window organizer runs on this host, so the transaction has nothing to reach.
     */
    public void queue(WindowContainerTransaction wct) {
    }

    public void runInSync(TransactionRunnable runnable) {
        // Always defers to the main executor, while the WM shell runs the runnable at once on the
        // caller's thread when no transaction is in flight.
        mMainExecutor.execute(() -> {
            SurfaceControl.Transaction t = mTransactionPool.acquire();
            runnable.runWithTransaction(t);
            t.apply();
            mTransactionPool.release(t);
        });
    }

    public interface TransactionRunnable {
        void runWithTransaction(SurfaceControl.Transaction t);
    }

    public class SyncCallback {
        private final TransactionRunnable mRunnable;

        public SyncCallback(TransactionRunnable runnable) {
            mRunnable = runnable;
        }

        public static void handleTransactionReady(SyncCallback callback, int id, SurfaceControl.Transaction t) {
            callback.mRunnable.runWithTransaction(t);
            t.apply();
        }
    }
}
