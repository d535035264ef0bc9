/*
 * Packs a SharedTaskView and a numeric action into one Runnable that can be posted to an executor
 * or handler. run() maps the action to one of SharedTaskView's static steps, such as clearing task
 * info, reacting to surface creation or destruction, reparenting, or switching between the main
 * and secondary task.
 */
package com.zallezo.taskview;

public final class SharedTaskViewDispatcher implements Runnable {
   public final int action;
   public final SharedTaskView view;

   public SharedTaskViewDispatcher(SharedTaskView view, int action) {
      this.action = action;
      this.view = view;
   }

   @Override
   public final void run() {
      // Codes 0 to 8 each pick one step. Every other value, including negatives, falls to
      // switchToSecondaryNow, so an out-of-range code still runs that step instead of throwing.
      switch (this.action) {
         case 0:
            SharedTaskView.clearTaskInfoNow(this.view);
            break;
         case 1:
            SharedTaskView.notifyReleased(this.view);
            break;
         case 2:
            SharedTaskView.surfaceDestroyedNow(this.view);
            break;
         case 3:
            SharedTaskView.notifyInitialized(this.view);
            break;
         case 4:
            SharedTaskView.reparentOnSurfaceCreated(this.view);
            break;
         case 5:
            SharedTaskView.notifyVisibilityChanged(this.view);
            break;
         case 6:
            SharedTaskView.switchToMainTaskNow(this.view);
            break;
         case 7:
            SharedTaskView.hideAndReset(this.view);
            break;
         case 8:
            SharedTaskView.reparentLeashNow(this.view);
            break;
         default:
            SharedTaskView.switchToSecondaryNow(this.view);
      }

   }
}
