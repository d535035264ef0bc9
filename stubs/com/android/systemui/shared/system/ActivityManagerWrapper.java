/*
 * Stand-in for SystemUI's shared library class ActivityManagerWrapper (host code of the car's SystemUI,
 * not served): the three task calls the recent-task screen makes, passed on to the platform's activity
 * task manager.
 */
package com.android.systemui.shared.system;

import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.util.Log;
import android.window.TaskSnapshot;

import com.android.systemui.shared.recents.model.ThumbnailData;

public class ActivityManagerWrapper {
    private static final String TAG = "ActivityManagerWrapper";
    private static final ActivityManagerWrapper sInstance = new ActivityManagerWrapper();

    private ActivityManagerWrapper() {
    }

    public static ActivityManagerWrapper getInstance() {
        return sInstance;
    }

    public boolean removeTask(int taskId) {
        try {
            return ActivityTaskManager.getService().removeTask(taskId);
        } catch (Exception e) {
            Log.w(TAG, "Failed to remove task=" + taskId, e);
            return false;
        }
    }

    public boolean startActivityFromRecents(int taskId, ActivityOptions options) {
        try {
            return ActivityTaskManager.getService().startActivityFromRecents(taskId,
                    options == null ? null : options.toBundle()) == 0;
        } catch (Exception e) {
            Log.w(TAG, "Failed to start task=" + taskId, e);
            return false;
        }
    }

    /**
     * The task's last snapshot; an empty ThumbnailData when the platform has none.
     */
    public ThumbnailData getTaskThumbnail(int taskId, boolean isLowResolution) {
        TaskSnapshot snapshot = null;
        try {
            snapshot = ActivityTaskManager.getService().getTaskSnapshot(taskId, isLowResolution);
        } catch (Exception e) {
            Log.w(TAG, "Failed to retrieve task snapshot", e);
        }
        return snapshot != null ? new ThumbnailData(snapshot) : new ThumbnailData();
    }
}
