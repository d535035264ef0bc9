/*
 * Carries a SharedTaskView and an int argument so that two notifications needing that argument can
 * be deferred as a Runnable.
 */
package com.zallezo.taskview;

public final class SharedTaskViewIndexRunnable implements Runnable {
   public final int kind;
   public final SharedTaskView view;
   public final int value;

   public SharedTaskViewIndexRunnable(SharedTaskView view, int value, int kind) {
      this.kind = kind;
      this.view = view;
      this.value = value;
   }

   @Override
   public final void run() {
      // Kind 0 reports the start of a removal with value; any other kind reports a back press on
      // the root with the same value.
      switch (this.kind) {
         case 0:
            SharedTaskView.notifyRemovalStarted(this.view, this.value);
            break;
         default:
            SharedTaskView.notifyBackPressedOnRoot(this.view, this.value);
      }

   }
}
