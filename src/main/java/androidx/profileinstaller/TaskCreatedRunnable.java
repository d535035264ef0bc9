/*
 * Defers a task-created report to the shared task view, carrying the target, the base activity
 * name and the task id.
 */
package androidx.profileinstaller;

import android.content.ComponentName;

import com.zallezo.taskview.SharedTaskView;

/**
 * Runnable carrying a task id and its base activity to the shared task view's listener. Kind 3
 * reports the task as created.
 */
public final class TaskCreatedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final ComponentName name;
    public final int taskId;

    public TaskCreatedRunnable(Object target, ComponentName name, int taskId, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind, not just 3, dispatches task
        // creation. target must be a SharedTaskView.
        switch (this.kind) {
            default:
                SharedTaskView.runDispatchTaskCreated((SharedTaskView) this.target, this.taskId, this.name);
        }
    }
}
