/*
 * Defers one of two actions as a Runnable, with the target cast by kind. Kind 0 needs a
 * TaskStackChangeListeners.Impl and any other kind a TaskViewCompat; otherwise run throws
 * ClassCastException.
 */
package com.zallezo.taskviewcompat;

public final class TaskViewCompatRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public TaskViewCompatRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            TaskStackChangeListeners.Impl.runDeferred((TaskStackChangeListeners.Impl)this.target);
            break;
         default:
            TaskViewCompat.runHideRunable((TaskViewCompat)this.target);
      }

   }
}
