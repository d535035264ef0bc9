/*
 * Task stack callbacks with empty default bodies, so implementers override only the events they
 * need.
 */
package com.zallezo.taskviewcompat;

public interface TaskStackListenerCompat {
   default void onActivityRestartAttempt(int taskId, boolean homeTaskVisible, boolean clearedTask, boolean wasVisible) {
   }

   default void onTaskFocusChanged(int taskId, boolean focused) {
   }
}
