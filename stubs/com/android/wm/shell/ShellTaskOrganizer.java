/*
 * Stand-in for the WM shell's ShellTaskOrganizer (AOSP WMShell shared library, host code of the car's
 * SystemUI): only its TaskListener contract, which the launcher's task views implement.
 */
package com.android.wm.shell;

import android.app.ActivityManager;
import android.view.SurfaceControl;

import java.io.PrintWriter;

public class ShellTaskOrganizer {

    public interface TaskListener {
        default void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        }

        default void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        }

        default void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        }

        default void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo) {
        }

        default void attachChildSurfaceToTask(int taskId, SurfaceControl.Builder b) {
            throw new IllegalArgumentException("Not implemented");
        }

        default void dump(PrintWriter pw, String prefix) {
        }
    }
}
