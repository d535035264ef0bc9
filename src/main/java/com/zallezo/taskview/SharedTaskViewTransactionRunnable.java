/*
 * Wraps a target and a kind as a SyncTransactionQueue.TransactionRunnable, so the deferred work
 * receives the SurfaceControl.Transaction that the queue supplies when it runs.
 */
package com.zallezo.taskview;

import android.view.SurfaceControl;

import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.pip.PipTaskOrganizer;

public final class SharedTaskViewTransactionRunnable implements SyncTransactionQueue.TransactionRunnable {
   public final int kind;
   public final Object target;

   public SharedTaskViewTransactionRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void runWithTransaction(SurfaceControl.Transaction transaction) {
      // The cast follows kind: kinds 0 and 1 need a SharedTaskView target. Any other kind needs a
      // Runnable, which is passed with the transaction to PipTaskOrganizer.b. A target of the
      // wrong type throws ClassCastException.
      switch (this.kind) {
         case 0:
            SharedTaskView.runVisibilityCallback((SharedTaskView)this.target, transaction);
            break;
         case 1:
            SharedTaskView.setBackgroundColorNow((SharedTaskView)this.target, transaction);
            break;
         default:
            PipTaskOrganizer.b((Runnable)this.target, transaction);
      }

   }
}
