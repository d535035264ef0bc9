/*
 * Callbacks for an activity view becoming ready, being destroyed, or its task moving to the front,
 * each an empty default that implementers may override.
 */
package com.zallezo.taskviewcompat;

public interface TaskViewStateCallbackCompat {
   default void onActivityViewDestroyed(TaskViewCompat taskView) {
   }

   default void onActivityViewReady(TaskViewCompat taskView) {
   }

   default void onTaskMovedToFront(ActivityStackInfoCompat stackInfo) {
   }
}
