/*
 * Task view lifecycle callbacks, all empty defaults, so a listener overrides only what it uses;
 * onTaskCreated may receive a null component name.
 */
package com.zallezo.taskviewcompat;

import android.content.ComponentName;

import androidx.annotation.Nullable;

public interface TaskViewListenerCompat {
   default void onInitialized() {
   }

   default void onReleased() {
   }

   default void onTaskCreated(int taskId, @Nullable ComponentName name) {
   }

   default void onTaskRemovalStarted(int taskId) {
   }

   default void onTaskVisibilityChanged(int taskId, boolean visible) {
   }
}
