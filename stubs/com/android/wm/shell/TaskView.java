/*
 * Stand-in for the WM shell's TaskView (AOSP WMShell shared library): only its Listener contract, which
 * the launcher's own SharedTaskView reports to.
 */
package com.android.wm.shell;

import android.content.ComponentName;

public class TaskView {

    public interface Listener {
        default void onInitialized() {
        }

        default void onReleased() {
        }

        default void onTaskCreated(int taskId, ComponentName name) {
        }

        default void onTaskVisibilityChanged(int taskId, boolean visible) {
        }

        default void onTaskRemovalStarted(int taskId) {
        }

        default void onBackPressedOnTaskRoot(int taskId) {
        }
    }
}
